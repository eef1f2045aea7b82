/*
 * Defines the contract that each crypto backend implements: generating and loading key pairs,
 * encrypting and decrypting strings, and signing bytes. Every operation takes the Android Context
 * and the calling module's ITSModuleInfo. Key generation reports its outcome through a listener
 * instead of a return value, and signing is a suspend function. @Keep and the @Throws lists keep
 * the interface and its declared exceptions visible to Java callers.
 */
package com.ts.coresdk.crypto.logic

import android.content.Context
import androidx.annotation.Keep
import app.security.Marker4
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.Encryptor
import com.ts.coresdk.crypto.SignatureAuthenticator
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Marker4
@Keep
interface CryptoProvider {

    /**
     * Nothing is returned; the outcome arrives through the listener, so an implementation that
     * never calls it leaves callers waiting.
     */
    fun generateKeys(
        context: Context,
        info: ITSModuleInfo,
        keyTag: String,
        overwrite: Boolean,
        challenge: String,
        listener: Encryptor.GenerateKeysListener,
    )

    /**
     * A null result means no key pair is available for this keyTag.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun loadKeypair(
        context: Context,
        info: ITSModuleInfo,
        keyTag: String,
    ): TSKeypairData?

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    /**
     * The declared exceptions let Java callers catch reflection and cipher failures as checked
     * exceptions.
     */
    fun encrypt(
        context: Context,
        plainText: String,
        info: ITSModuleInfo,
    ): String?

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    /**
     * A provider's decrypt is only expected to reverse output from that same provider's encrypt.
     */
    fun decrypt(
        context: Context,
        encoded: String,
        info: ITSModuleInfo,
    ): String?

    suspend fun signWithKey(
        context: Context,
        info: ITSModuleInfo,
        authenticator: SignatureAuthenticator?,
        keyTag: String,
        data: ByteArray,
    ): SignWithKeyResult?
}
