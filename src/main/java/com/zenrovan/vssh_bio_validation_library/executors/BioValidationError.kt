/*
 * Carries the biometric error code and message passed to callers.
 */
package com.zenrovan.vssh_bio_validation_library.executors

data class BioValidationError(
    var errorCode: Int,
    var errorMessage: CharSequence,
)
