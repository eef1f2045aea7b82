/*
 * Holds the message sent to callers when a biometric is rejected.
 */
package com.zenrovan.vssh_bio_validation_library.executors

data class BioValidationFailed(var errorMessage: String)
