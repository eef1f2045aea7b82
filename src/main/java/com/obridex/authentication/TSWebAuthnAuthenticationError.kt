package com.obridex.authentication

import androidx.annotation.Keep

/**
 * Kept from shrinking so callers can still match on these subclasses by name. Every subclass
 * passes its message up as errorMessage; errorCause is null unless the subclass hands a Throwable
 * up.
 */
@Keep
sealed class TSWebAuthnAuthenticationError(val errorMessage: String, val errorCause: Throwable? = null) {

    /**
     * Error (when SDK not initialized yet)
     */
    data class SDKNotInitialized(val message: String) : TSWebAuthnAuthenticationError(message, null)

    /**
     * Network error.
     */
    data class NetworkError(val message: String, val t: Throwable? = null) : TSWebAuthnAuthenticationError(message, t)

    /**
     * Internal error.
     */
    data class InternalError(val message: String, val t: Throwable? = null) : TSWebAuthnAuthenticationError(message, t)

    /**
     * General passkey error.
     */
    data class GeneralPasskeyError(val message: String, val t: Throwable) : TSWebAuthnAuthenticationError(message, t)

    /**
     * A request cannot be verified.
     */
    data class RequestCannotBeValidated(val message: String, val t: Throwable) : TSWebAuthnAuthenticationError(message, t)

    /**
     * The user cancelled the operation.
     */
    data class UserCancelled(val message: String, val t: Throwable) : TSWebAuthnAuthenticationError(message, t)

    /**
     * The request contains a custom credential, which is not supported.
     */
    data class CustomCredentialsNotSupported(val message: String) : TSWebAuthnAuthenticationError(message)

    /**
     * The request contains a password credential, which is not supported.
     */
    data class PasswordCredentialsNotSupported(val message: String) : TSWebAuthnAuthenticationError(message)

    /**
     * Type of credential returned from Android API not as expected.
     */
    data class UnexpectedTypeOfCredential(val message: String) : TSWebAuthnAuthenticationError(message)

    /**
     * No registered credentials were present.
     */
    data class NoRegisteredCredentials(val message: String) : TSWebAuthnAuthenticationError(message)

    /**
     * Unlike NetworkError and InternalError, a cause is required here.
     */
    data class InterruptedError(val s: String, val t: Throwable) : TSWebAuthnAuthenticationError(s, t)

    /**
     * Requires a cause, unlike CustomCredentialsNotSupported and PasswordCredentialsNotSupported,
     * which carry only a message.
     */
    data class CredentialUnsupported(val s: String, val t: Throwable) : TSWebAuthnAuthenticationError(s, t)

    /**
     * Message only, so errorCause is always null.
     */
    data class ClientNotFound(val message: String) : TSWebAuthnAuthenticationError(message)

    /**
     * Message only, so errorCause is always null.
     */
    data class UserNotFound(val message: String) : TSWebAuthnAuthenticationError(message)

}
