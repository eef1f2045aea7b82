/*
 * Models the result of getting a TSBiometricKeyPair as a closed choice: Success holds the key
 * pair, Error holds a CryptographyBiometricError.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep

import com.ts.coresdk.crypto.biometrcis.TSBiometricKeyPair

import marker.ApiMarker

/**
 * Being sealed, a when over this type can be exhaustive without an else branch.
 */
@ApiMarker
@Keep
sealed interface BiometricKeyPairResult {
    @ApiMarker
    @Keep
    data class Success(@get:ApiMarker val keyPair: TSBiometricKeyPair) : BiometricKeyPairResult

    @ApiMarker
    @Keep
    data class Error(@get:ApiMarker val error: CryptographyBiometricError) : BiometricKeyPairResult
}
