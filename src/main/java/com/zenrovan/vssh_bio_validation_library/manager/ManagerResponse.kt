package com.zenrovan.vssh_bio_validation_library.manager

import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult
import com.zenrovan.vssh_bio_validation_library.utils.model.EnumAction

/**
 *
 * Manager response Up biometric
 *
 * @property enumBioAuthenticationResult Status response
 *
 * @property enumAction Action the response refers to
 *
 * @property statusCode Status code
 * @property message Response message
 *
 * @constructor
 * data class
 *
 * @see equals
 * @see hashCode
 * @see toString
 *
 */
data class ManagerResponse(
    var enumBioAuthenticationResult: EnumBioAuthenticationResult,
    var enumAction: EnumAction,
    var statusCode: Int,
    var message: String
)
