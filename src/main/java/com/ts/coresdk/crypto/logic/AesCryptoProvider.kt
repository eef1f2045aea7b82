/*
 * Provides encryption and decryption through the CryptoProvider contract using AES in CBC mode
 * with PKCS5 padding, and supports no key pairs or signing. Encrypt and decrypt each decode the
 * same base64 key and IV literals and build a fresh Cipher on every call, so the object keeps no
 * state between calls. As a result, decrypt can only reverse strings that encrypt produced with
 * those same literals.
 */
package com.ts.coresdk.crypto.logic

import android.content.Context
import android.util.Base64
import app.security.Marker4
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.Encryptor
import com.ts.coresdk.crypto.SignatureAuthenticator
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Marker4
object AesCryptoProvider : CryptoProvider {

    /**
     * The body is empty, so the listener is never called and callers get no key generation result.
     */
    override fun generateKeys(
        context: Context,
        info: ITSModuleInfo,
        keyTag: String,
        overwrite: Boolean,
        challenge: String,
        listener: Encryptor.GenerateKeysListener,
    ) {
    }

    override fun loadKeypair(
        context: Context,
        info: ITSModuleInfo,
        keyTag: String,
    ): TSKeypairData? {
        // This provider holds no key pair, so every lookup returns null whatever the keyTag is.
        return null
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    override fun encrypt(
        context: Context,
        plainText: String,
        info: ITSModuleInfo,
    ): String? {
        val secret = "AES_KEY_BASE64_PLACEHOLDER"
        // AES accepts only 16, 24 or 32 decoded bytes here; any other length makes cipher.init
        // throw InvalidKeyException.
        val secretData = Base64.decode(secret, Base64.DEFAULT)
        val secretKey = SecretKeySpec(secretData, "AES")
        // The IV must decode to exactly 16 bytes, the AES block size, or cipher.init throws
        // InvalidAlgorithmParameterException.
        val ivData = Base64.decode("Db/Z63B2kNWz1WvyfNnVdQ==", Base64.DEFAULT)
        val ivSpec = IvParameterSpec(ivData)
        // PKCS5 padding rounds the input up to the next multiple of 16 bytes and always adds at
        // least one byte. For example, 5 bytes become 16, and exactly 16 bytes become 32.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

        // Kotlin's toByteArray uses UTF-8, which matches the UTF-8 decoding in decrypt.
        // Base64.DEFAULT wraps long output across lines.
        return Base64.encodeToString(
            cipher.doFinal(plainText.toByteArray()),
            Base64.DEFAULT,
        )
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    override fun decrypt(
        context: Context,
        encoded: String,
        info: ITSModuleInfo,
    ): String? {
        val secret = "AES_KEY_BASE64_PLACEHOLDER"
        val secretData = Base64.decode(secret, Base64.DEFAULT)
        val secretKey = SecretKeySpec(secretData, "AES")
        val ivData = Base64.decode("Db/Z63B2kNWz1WvyfNnVdQ==", Base64.DEFAULT)
        val ivSpec = IvParameterSpec(ivData)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
        // A wrong key, a different IV or corrupted input usually ends in BadPaddingException.
        // Base64.DEFAULT decoding skips the line breaks that encrypt inserted.
        return cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT)).toString(Charsets.UTF_8)
    }

    // Signing is not supported by this provider.
    override suspend fun signWithKey(
        context: Context,
        info: ITSModuleInfo,
        authenticator: SignatureAuthenticator?,
        keyTag: String,
        data: ByteArray,
    ): SignWithKeyResult? {
        // This provider answers with a Failure result instead of null, even though the return type
        // allows null.
        return SignWithKeyResult.Failure(
            error = CryptographyActionError.Other("Not Supported", null),
        )
    }
}
