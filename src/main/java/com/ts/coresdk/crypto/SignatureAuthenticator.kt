package com.ts.coresdk.crypto

import com.ts.coresdk.crypto.logic.CryptographyActionError
import java.security.Signature

/** Unlocks a [Signature] (e.g. behind a biometric prompt) before it signs. */
interface SignatureAuthenticator {
    suspend fun authenticateSignature(signature: Signature): SignatureAuthenticatorResult
}

sealed interface SignatureAuthenticatorResult {
    data class Success(val authenticatedSignature: Signature) : SignatureAuthenticatorResult
    data class Failure(val error: CryptographyActionError) : SignatureAuthenticatorResult
}
