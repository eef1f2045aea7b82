package com.ts.coresdk.crypto

import com.ts.coresdk.crypto.logic.TSKeypairData

/** Key material that the crypto providers hand out. */
interface Encryptor {
    /** A public key, Base64 (X.509), with its algorithm. */
    data class PublicKeyData(val publicKey: String, val algorithm: String)

    interface GenerateKeysListener {
        fun onKeysGenerated(keypairData: TSKeypairData)
        fun onError(error: Throwable)
    }
}
