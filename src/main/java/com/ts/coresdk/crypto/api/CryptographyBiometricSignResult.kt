/*
 * Models the outcome of a biometric signing action: Success holds the signed output as a String,
 * and Failure holds a CryptographyActionError.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep

import com.ts.coresdk.crypto.logic.CryptographyActionError

import marker.ApiMarker

@ApiMarker
@Keep
sealed interface CryptographyBiometricSignResult {
    @ApiMarker
    @Keep
    data class Success(@get:ApiMarker val signedString: String) : CryptographyBiometricSignResult
    @ApiMarker
    @Keep
    data class Failure(@get:ApiMarker val error: CryptographyActionError) : CryptographyBiometricSignResult
}
