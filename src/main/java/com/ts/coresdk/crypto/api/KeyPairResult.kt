/*
 * Wraps a key-pair load outcome: the key pair data on success, or a CryptographyError saying
 * whether loading, generation or an internal step failed.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import app.security.Marker4
import com.ts.coresdk.crypto.logic.TSKeypairData

@Marker4
@Keep
sealed interface KeyPairResult {
    @Marker4
    @Keep
    data class Success(
        @get:Marker4
        val keypairData: TSKeypairData
    ) : KeyPairResult

    @Marker4
    @Keep
    data class Error(
        @get:Marker4
        val error: CryptographyError
    ) : KeyPairResult
}
