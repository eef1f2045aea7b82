/*
 * Represents a signing outcome: the signed string on success, or a message with an optional cause
 * on failure.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import app.security.Marker4

@Keep
@Marker4
sealed interface CryptographySignResult {

    @Keep
    @Marker4
    data class Success(@get:Marker4 val signedString: String) : CryptographySignResult

    @Keep
    @Marker4
    data class Failure(@get:Marker4 val errorMessage: String, @get:Marker4 val throwable: Throwable?) : CryptographySignResult
}
