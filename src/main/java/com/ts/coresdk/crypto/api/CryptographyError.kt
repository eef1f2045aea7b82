/*
 * Defines a closed set of cryptography failures, each carrying a message and an optional cause.
 * The three cases override both properties as data classes, so two errors of the same case with
 * equal message and cause compare equal, and `when` over them can be exhaustive.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import app.security.Marker4

@Keep
@Marker4
sealed class CryptographyError(
    @get:Marker4
    open val errorMessage: String,
    @get:Marker4
    open val throwable: Throwable?
) {
    @Marker4
    data class LoadKeyFailed(
        @get:Marker4
        override val errorMessage: String,
        @get:Marker4
        override val throwable: Throwable?
    ) : CryptographyError(errorMessage, throwable)

    @Marker4
    data class GenerateKeyFailed(
        @get:Marker4
        override val errorMessage: String,
        @get:Marker4
        override val throwable: Throwable?
    ) : CryptographyError(errorMessage, throwable)

    @Marker4
    data class InternalError(
        @get:Marker4
        override val errorMessage: String,
        @get:Marker4
        override val throwable: Throwable?
    ) : CryptographyError(errorMessage, throwable)
}
