package com.ts.coresdk.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.logic.CryptoProvider
import com.ts.coresdk.crypto.logic.TSKeypairData
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.UnrecoverableKeyException

/** Signing keys in the Android Keystore, one RSA key pair per key tag. Encryption is not done with them. */
abstract class RSACryptoProvider : CryptoProvider {

    private fun keyStore(): KeyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }

    override fun generateKeys(
        context: Context,
        info: ITSModuleInfo,
        keyTag: String,
        overwrite: Boolean,
        challenge: String,
        listener: Encryptor.GenerateKeysListener,
    ) {
        try {
            if (!overwrite) loadKeypair(context, info, keyTag)?.let { return listener.onKeysGenerated(it) }
            val spec = KeyGenParameterSpec.Builder(keyTag, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .apply { if (challenge.isNotEmpty()) setAttestationChallenge(challenge.toByteArray()) }
                .build()
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE).apply { initialize(spec) }.generateKeyPair()
            listener.onKeysGenerated(loadKeypair(context, info, keyTag)!!)
        } catch (t: Throwable) {
            listener.onError(t)
        }
    }

    override fun loadKeypair(context: Context, info: ITSModuleInfo, keyTag: String): TSKeypairData? {
        val publicKey = keyStore().getCertificate(keyTag)?.publicKey ?: return null
        return TSKeypairData(keyTag, Encryptor.PublicKeyData(Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP), publicKey.algorithm))
    }

    protected fun loadPrivateKey(context: Context, info: ITSModuleInfo, keyTag: String): PrivateKey =
        keyStore().getKey(keyTag, null) as? PrivateKey ?: throw UnrecoverableKeyException("No key $keyTag")

    protected fun signatureAlgorithm(keyAlgorithm: String): String =
        if (keyAlgorithm == KeyProperties.KEY_ALGORITHM_EC) "SHA256withECDSA" else "SHA256withRSA"

    override fun encrypt(context: Context, plainText: String, info: ITSModuleInfo): String? = null

    override fun decrypt(context: Context, encoded: String, info: ITSModuleInfo): String? = null

    companion object {
        private const val KEY_STORE = "AndroidKeyStore"
    }
}
