package com.solralix.sdk.idnowsecurity.security.ellipticnow

import android.util.Base64
import app.security.Marker4

@Marker4
internal class EllipticNow {
    /**
     * Generate a Base64 Secp256r1 public key.
     * @return [String] — Generated public key
     */
    @Marker4
    companion object{
        /**
         * Base64.DEFAULT output wraps long lines and ends with a line break, and callers receive
         * it unchanged.
         */
        fun generateSecp256r1PublicKey(): String =
            Base64.encodeToString(EllipticNowHub.generateSecp256r1PublicKeyBytes(), Base64.DEFAULT)


        /**
         * Generate a shared secret using a server generated public key and [generateSecp256r1PublicKey].
         * @param serverPublicKey [String] — The server generated public key
         * @return [String] — First 32 characters of the Base64 encoded shared secret
         */
        fun generateSharedSecret(serverPublicKey: String): String {
            // Line breaks, carriage returns and spaces are removed from the server key before
            // decoding. An invalid Base64 string makes decode throw an IllegalArgumentException.
            // Only the first 32 characters of the re-encoded secret are returned.
            return Base64.encodeToString(
                EllipticNowHub.shsGen(
                    Base64.decode(
                        serverPublicKey
                            .replace("\n", "")
                            .replace("\r", "")
                            .replace(" ", ""),
                        Base64.DEFAULT
                    )
                ),
                Base64.DEFAULT
            ).take(32)
        }
    }
}
