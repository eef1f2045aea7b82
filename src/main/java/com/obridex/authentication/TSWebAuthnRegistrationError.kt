/*
 * Models the ways a WebAuthn passkey registration can fail as a closed set of data classes under
 * one sealed base, so a when expression can match them exhaustively. Each subclass passes its
 * message up as errorMessage, with a cause that is required, optional or absent.
 */
package com.obridex.authentication

import androidx.annotation.Keep
import annotations.Marker

/**
 * Handlers can read errorMessage and cause without knowing the subtype; subclasses also expose the
 * same values as message and t.
 */
@Marker
@Keep
sealed class TSWebAuthnRegistrationError(
    val errorMessage: String,
    val cause: Throwable?
) {
    @Marker
    data class SDKNotInitialized(val message: String) :
        TSWebAuthnRegistrationError(message, null)

    /**
     * Network and internal failures may have no underlying exception, so t defaults to null.
     */
    @Marker
    data class NetworkError(val message: String, val t: Throwable? = null) :
        TSWebAuthnRegistrationError(message, t)

    @Marker
    data class InternalError(val message: String, val t: Throwable? = null) :
        TSWebAuthnRegistrationError(message, t)

    /**
     * From here through ProviderConfigurationError, t is non-null, so cause is always set.
     */
    @Marker
    data class GeneralPasskeyError(val message: String, val t: Throwable) :
        TSWebAuthnRegistrationError(message, t)

    @Marker
    data class RequestCannotBeValidated(val message: String, val t: Throwable) :
        TSWebAuthnRegistrationError(message, t)

    @Marker
    data class UserCancelled(val message: String, val t: Throwable) :
        TSWebAuthnRegistrationError(message, t)

    @Marker
    data class CreateCredentialsInterrupted(val message: String, val t: Throwable) :
        TSWebAuthnRegistrationError(message, t)

    @Marker
    data class ProviderConfigurationError(val message: String, val t: Throwable) :
        TSWebAuthnRegistrationError(message, t)

    /**
     * These last four take no Throwable, so cause is always null for them.
     */
    @Marker
    data class ClientNotFound(val message: String) :
        TSWebAuthnRegistrationError(message, null)

    @Marker
    data class UserNotFound(val message: String) :
        TSWebAuthnRegistrationError(message, null)

    @Marker
    data class RegistrationUsernameMismatch(val message: String) :
        TSWebAuthnRegistrationError(message, null)

    @Marker
    data class UserIdMismatch(val message: String) :
        TSWebAuthnRegistrationError(message, null)
}
