/*
 * Models the ways a biometric signing attempt can fail as a sealed set of cases, each carrying
 * errorMsg, so callers can match them exhaustively in a when expression.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import annotations.ApiMarker

/**
 * The base property is nullable, so each case overrides it, and most narrow it to a non-null
 * String.
 */
@ApiMarker
@Keep
sealed class SignBiometricAuthenticateError(open val errorMsg: String?) {
    @ApiMarker
    @Keep
    data class UnableToProcess(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class TimeOut(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class NoSpace(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class Canceled(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class Lockout(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class LockoutPermanent(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class UserCanceled(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class NegativeButton(override val errorMsg: String) : SignBiometricAuthenticateError(errorMsg)
    /**
     * Unlike the cases above, NoMatch keeps errorMsg nullable, so consumers must handle a missing
     * message.
     */
    @ApiMarker
    @Keep
    data class NoMatch(override val errorMsg: String?) : SignBiometricAuthenticateError(errorMsg)
    @ApiMarker
    @Keep
    data class UnKnown(override val errorMsg: String?) : SignBiometricAuthenticateError(errorMsg)
    /**
     * Other also carries an optional Throwable, which its generated equals compares along with the
     * message.
     */
    @ApiMarker
    @Keep
    data class Other(override val errorMsg: String?, val t: Throwable?) : SignBiometricAuthenticateError(errorMsg)
}
