/*
 * Models the outcome of a regular key pair operation as exactly two cases: Success carrying a
 * TSRegularKeyPair, or Error carrying a CryptographyError, so a `when` over it needs no else
 * branch.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import com.ts.coresdk.crypto.logic.TSRegularKeyPair
import obfuscation.ObfuscatedApi

@ObfuscatedApi
@Keep
sealed interface RegularKeyPairResult {
    @ObfuscatedApi
    @Keep
    data class Success(
        @get:ObfuscatedApi
        @get:JvmName("\u0014\u0013#z\u0016+\u0003\u0015\u001e(")
        val keyPair: TSRegularKeyPair
    ) : RegularKeyPairResult

    @ObfuscatedApi
    @Keep
    data class Error(
        @get:ObfuscatedApi
        @get:JvmName("\u0014\u0013#t#\$\"&")
        val error: CryptographyError
    ) : RegularKeyPairResult
}
