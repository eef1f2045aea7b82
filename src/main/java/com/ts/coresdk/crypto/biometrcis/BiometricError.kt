/*
 * Defines the closed set of biometric failure kinds that the SDK reports, each carrying a message.
 * Because the class is sealed, a when over it can cover every case without an else branch. Only
 * NoMatch and UnKnown accept a null message; every other case requires one, even though the base
 * property is nullable.
 */
package com.ts.coresdk.crypto.biometrcis

import androidx.annotation.Keep
import app.security.Marker4

@Marker4
@Keep
sealed class BiometricError(@get:Marker4 open val errorMsg: String?) {
    @Keep
    data class UnableToProcess(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class TimeOut(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class NoSpace(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class Canceled(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class Lockout(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class LockoutPermanent(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class UserCanceled(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class NegativeButton(override val errorMsg: String) : BiometricError(errorMsg)

    @Keep
    data class NoMatch(override val errorMsg: String?) : BiometricError(errorMsg)

    @Keep
    data class UnKnown(override val errorMsg: String?) : BiometricError(errorMsg)
}
