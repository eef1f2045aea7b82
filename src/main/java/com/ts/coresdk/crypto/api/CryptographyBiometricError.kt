/*
 * Lists the ways a biometric key operation can fail as a sealed type, so callers can match every
 * case exhaustively.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep

import marker.ApiMarker

@ApiMarker
@Keep
sealed interface CryptographyBiometricError {
    /**
     * The three data classes carry a message and a nullable cause, so a failure can be reported
     * without any exception behind it.
     */
    @ApiMarker
    @Keep
    data class LoadKeyFailed(@get:ApiMarker val errorMessage: String, @get:ApiMarker val throwable: Throwable?) : CryptographyBiometricError

    @ApiMarker
    @Keep
    data class GenerateKeyFailed(@get:ApiMarker val errorMessage: String, @get:ApiMarker val throwable: Throwable?) : CryptographyBiometricError

    @ApiMarker
    @Keep
    data class InternalError(@get:ApiMarker val errorMessage: String, @get:ApiMarker val throwable: Throwable?) : CryptographyBiometricError

    /**
     * The objects from here down are payload-free singletons, matched with is or compared by
     * identity.
     */
    @ApiMarker
    @Keep
    object BiometricErrorNoHardware : CryptographyBiometricError

    @ApiMarker
    @Keep
    object BiometricErrorHWUnavailable : CryptographyBiometricError

    @ApiMarker
    @Keep
    object BiometricErrorNonEnrolled : CryptographyBiometricError

    @ApiMarker
    @Keep
    object BiometricErrorSecurityUpdateRequired : CryptographyBiometricError

    @ApiMarker
    @Keep
    object BiometricErrorUnsupported : CryptographyBiometricError

    @ApiMarker
    @Keep
    object BiometricErrorStatusUnknown : CryptographyBiometricError
}
