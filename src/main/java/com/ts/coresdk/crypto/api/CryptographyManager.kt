/*
 * Gives callers one shared entry point for encrypting, decrypting and loading signing key pairs,
 * and forwards every call unchanged to the TSCryptographyManagerImp object. Encryption and
 * decryption return a nullable string directly and may throw the listed exceptions. Key loading
 * returns nothing and reports its outcome through a callback instead. The biometric variant needs
 * a FragmentActivity rather than a plain Context.
 */
package com.ts.coresdk.crypto.api

import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.security.Marker4
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.TSCryptographyManager
import com.ts.coresdk.crypto.TSCryptographyManagerImp
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Keep
@Marker4
object CryptographyManager  : TSCryptographyManager  {
    /**
     * Every public method goes through this one delegate, and this object keeps no state of its
     * own.
     */
    private val delegate: TSCryptographyManagerImp = TSCryptographyManagerImp
    /**
     * The throws list declares these checked exceptions for Java callers, since Kotlin does not
     * enforce them.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun encrypt(context: Context, plainText: String, info: ITSModuleInfo): String? {
        return delegate.encrypt(context, plainText, info)
    }
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun decrypt(context: Context, cipherText: String, info: ITSModuleInfo): String? {
        return delegate.decrypt(context, cipherText, info)
    }
    override fun loadKeyForSign(
        context: Context,
        keyAlias: String?,
        info: ITSModuleInfo,
        callback: IKeyPairSCryptographyCallback
    ) {
        delegate.loadKeyForSign(context, keyAlias, info, callback)
    }
    override fun loadKeyForSignWithBiometric(
        activity: FragmentActivity,
        keyAlias: String?,
        info: ITSModuleInfo,
        callback: IBiometricKeyPairSCryptographyCallback
    ) {
        delegate.loadKeyForSignWithBiometric(activity, keyAlias, info, callback)
    }
}
