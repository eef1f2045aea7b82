package com.ts.coresdk.crypto

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.api.BiometricKeyPairResult
import com.ts.coresdk.crypto.api.CryptographyBiometricError
import com.ts.coresdk.crypto.api.CryptographyError
import com.ts.coresdk.crypto.api.IBiometricKeyPairSCryptographyCallback
import com.ts.coresdk.crypto.api.IKeyPairSCryptographyCallback
import com.ts.coresdk.crypto.api.RegularKeyPairResult
import com.ts.coresdk.crypto.biometrcis.BiometricAvailabilityChecker
import com.ts.coresdk.crypto.biometrcis.BiometricErrorCodes
import com.ts.coresdk.crypto.logic.AesCryptoProvider
import com.ts.coresdk.crypto.logic.AuthenticatedSigner
import com.ts.coresdk.crypto.logic.TSKeypairData

/** Data is encrypted by [AesCryptoProvider]; signing keys are the Keystore keys of [AuthenticatedSigner], made on first use. */
object TSCryptographyManagerImp : TSCryptographyManager {

    override fun encrypt(context: Context, plainText: String, info: ITSModuleInfo): String? =
        AesCryptoProvider.encrypt(context, plainText, info)

    override fun decrypt(context: Context, cipherText: String, info: ITSModuleInfo): String? =
        AesCryptoProvider.decrypt(context, cipherText, info)

    override fun loadKeyForSign(context: Context, keyAlias: String?, info: ITSModuleInfo, callback: IKeyPairSCryptographyCallback) {
        loadOrGenerate(context, keyAlias ?: info.subSystemName(), info,
            { callback.onFetchKeyPair(RegularKeyPairResult.Success(it)) },
            { callback.onFetchKeyPair(RegularKeyPairResult.Error(CryptographyError.LoadKeyFailed(it.message ?: "", it))) })
    }

    override fun loadKeyForSignWithBiometric(activity: FragmentActivity, keyAlias: String?, info: ITSModuleInfo, callback: IBiometricKeyPairSCryptographyCallback) {
        val status = try {
            BiometricAvailabilityChecker.checkAvailability(activity)
        } catch (t: Throwable) {
            return callback.onFetchKeyPair(BiometricKeyPairResult.Error(CryptographyBiometricError.InternalError(t.message ?: "", t)))
        }
        if (status is BiometricAvailabilityChecker.BiometricStatus.Error) {
            return callback.onFetchKeyPair(BiometricKeyPairResult.Error(when (status.code) {
                BiometricErrorCodes.BIOMETRIC_ERROR_NO_HARDWARE -> CryptographyBiometricError.BiometricErrorNoHardware
                BiometricErrorCodes.BIOMETRIC_ERROR_HW_UNAVAILABLE -> CryptographyBiometricError.BiometricErrorHWUnavailable
                BiometricErrorCodes.BIOMETRIC_ERROR_NONE_ENROLLED -> CryptographyBiometricError.BiometricErrorNonEnrolled
                BiometricErrorCodes.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> CryptographyBiometricError.BiometricErrorSecurityUpdateRequired
                BiometricErrorCodes.BIOMETRIC_ERROR_UNSUPPORTED -> CryptographyBiometricError.BiometricErrorUnsupported
                BiometricErrorCodes.BIOMETRIC_STATUS_UNKNOWN -> CryptographyBiometricError.BiometricErrorStatusUnknown
            }))
        }
        loadOrGenerate(activity, keyAlias ?: info.subSystemName(), info,
            { callback.onFetchKeyPair(BiometricKeyPairResult.Success(it)) },
            { callback.onFetchKeyPair(BiometricKeyPairResult.Error(CryptographyBiometricError.LoadKeyFailed(it.message ?: "", it))) })
    }

    private fun loadOrGenerate(context: Context, keyTag: String, info: ITSModuleInfo, onKey: (TSKeypairData) -> Unit, onError: (Throwable) -> Unit) {
        AuthenticatedSigner.generateKeys(context, info, keyTag, false, "", object : Encryptor.GenerateKeysListener {
            override fun onKeysGenerated(keypairData: TSKeypairData) = onKey(keypairData)
            override fun onError(error: Throwable) = onError(error)
        })
    }
}
