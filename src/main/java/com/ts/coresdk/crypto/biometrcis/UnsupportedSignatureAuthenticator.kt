/*
 * Supplies a SignatureAuthenticator that never authenticates: any signature passed in produces a
 * Failure with an Other error saying "Not supported", and the signature itself is not used.
 */
package com.ts.coresdk.crypto.biometrcis

import com.ts.coresdk.crypto.SignatureAuthenticator
import com.ts.coresdk.crypto.SignatureAuthenticatorResult
import com.ts.coresdk.crypto.logic.CryptographyActionError

import java.security.Signature

import app.security.Marker4

@Marker4
class UnsupportedSignatureAuthenticator : SignatureAuthenticator {
    @Marker4
    companion object {}

    override suspend fun authenticateSignature(signature: Signature)
            : SignatureAuthenticatorResult {
        return SignatureAuthenticatorResult.Failure(
            CryptographyActionError.Other("Not supported", null)
        )
    }
}
