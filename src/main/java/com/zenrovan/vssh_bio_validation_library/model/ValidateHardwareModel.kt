/*
 * Pairs an integer status code and a message with an EnumBioAuthenticationResult; every field is
 * mutable.
 */
package com.zenrovan.vssh_bio_validation_library.model

import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult

data class ValidateHardwareModel(
    var statusCode : Int,
    var message: String,
    var result: EnumBioAuthenticationResult
)
