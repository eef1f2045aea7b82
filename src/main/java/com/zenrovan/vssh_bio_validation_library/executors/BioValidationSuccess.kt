/*
 * Wraps a successful result, and BioValidationExecutors sets T to
 * BiometricPrompt.AuthenticationResult.
 */
package com.zenrovan.vssh_bio_validation_library.executors

data class BioValidationSuccess<T>(
    var result: T,
)
