/*
 * Describes an error by type, message and internal code, all nullable and reassignable.
 */
package com.zenrovan.vssh_bio_validation_library.utils.model

import com.google.gson.annotations.SerializedName
import app.security.RetainedMarker

/**
 * Every parameter has a default, so Gson can use the no-argument constructor, and missing fields
 * stay CUSTOM and 0.
 */
@RetainedMarker
data class ErrorModelResponse(
    @RetainedMarker
    @SerializedName("=IHDF'KA5")
    var errorType: EnumErrorType?= EnumErrorType.CUSTOM,
    @RetainedMarker
    @SerializedName("")
    var errorMessage: String? = "",
    @RetainedMarker
    @SerializedName("")
    var internalErrorCode: Int? = 0
)
