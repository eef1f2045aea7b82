/*
 * Holds two non-null strings, derive and hashDerivateKey, which Gson maps through their
 * SerializedName keys.
 */
package com.zenrovan.vssh_bio_validation_library.utils.model

import com.google.gson.annotations.SerializedName
import app.security.RetainedMarker

@RetainedMarker
data class DeriveModelResponse(
    @RetainedMarker
    @SerializedName("")
    val derive: String,
    @RetainedMarker
    @SerializedName("")
    val hashDerivateKey: String
)
