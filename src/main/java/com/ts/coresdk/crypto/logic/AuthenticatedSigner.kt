/*
 * Signs caller data with a private key loaded by the RSACryptoProvider base class, and lets an
 * optional authenticator unlock the Signature before it is used. The key is loaded by keyTag, and
 * its algorithm name selects the Signature algorithm. The Signature is initialized and then handed
 * to the authenticator. If the authenticator succeeds, the returned Signature signs the data and
 * the result is base64-encoded. IOException and GeneralSecurityException become Failure results,
 * while other exceptions propagate to the caller.
 */
package com.ts.coresdk.crypto.logic

import android.content.Context
import android.util.Base64
import app.security.Marker4
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.RSACryptoProvider
import com.ts.coresdk.crypto.SignatureAuthenticator
import com.ts.coresdk.crypto.SignatureAuthenticatorResult
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.Signature

@Marker4
object AuthenticatedSigner : RSACryptoProvider() {
    override suspend fun signWithKey(
        context: Context,
        info: ITSModuleInfo,
        authenticator: SignatureAuthenticator?,
        keyTag: String,
        data: ByteArray,
    ): SignWithKeyResult? {
        try {
            val signingKey = loadPrivateKey(
                context = context,
                info = info,
                keyTag = keyTag,
            )

            // An algorithm name that getInstance does not know throws NoSuchAlgorithmException,
            // which the GeneralSecurityException handler below turns into a Failure.
            val algorithm = signatureAlgorithm(signingKey.algorithm)
            val signer = Signature.getInstance(algorithm).apply {
                // initSign has to run before the authenticator sees the Signature, because the
                // authenticator receives this initialized object.
                initSign(signingKey)
            }

            // Without an authenticator, or when it yields no result, the signer is used as is.
            val authResult = authenticator?.authenticateSignature(signer)
                ?: SignatureAuthenticatorResult.Success(signer)

            return when (authResult) {
                is SignatureAuthenticatorResult.Failure -> {
                    // The authenticator's error is passed on unchanged.
                    SignWithKeyResult.Failure(authResult.error)
                }

                is SignatureAuthenticatorResult.Success -> {
                    // Signing uses the Signature returned by the authenticator, which may be a
                    // different object from signer.
                    val unlockedSigner = authResult.authenticatedSignature

                    // The data has to be fed in with update before sign is called.
                    unlockedSigner.update(data)
                    val signature = unlockedSigner.sign()

                    // NO_WRAP keeps the signature on a single line with no line breaks.
                    SignWithKeyResult.Success(
                        signedString = Base64.encodeToString(signature, Base64.NO_WRAP),
                    )
                }
            }
        } catch (e: IOException) {
            // If the exception has no message, toString on the null message produces the text
            // "null".
            return SignWithKeyResult.Failure(
                CryptographyActionError.Other(
                    e.message.toString(),
                    t = e,
                ),
            )
        } catch (e: GeneralSecurityException) {
            // The exception message is appended straight after the "!" with no separator.
            return SignWithKeyResult.Failure(
                CryptographyActionError.Other(
                    "Could not sign data!${e.message}",
                    t = e,
                ),
            )
        }
    }
}
