package com.zenrovan.vssh_bio_validation_library.manager

import android.content.Context
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrovan.vssh_bio_validation_library.executors.BioValidationError
import com.zenrovan.vssh_bio_validation_library.executors.BioValidationExecutors
import com.zenrovan.vssh_bio_validation_library.executors.BioValidationFailed
import com.zenrovan.vssh_bio_validation_library.keyphone.UniqueKeyPhone
import com.zenrovan.vssh_bio_validation_library.model.DialogBuilderModel
import com.zenrovan.vssh_bio_validation_library.repository.BioValidationAuthRepository
import com.zenrovan.vssh_bio_validation_library.usecases.ValidateAuthBiometricByDevice
import com.zenrovan.vssh_bio_validation_library.usecases.ValidateBiometric
import com.zenrovan.vssh_bio_validation_library.utils.InstanceBioValidationManager
import com.zenrovan.vssh_bio_validation_library.utils.helpers.BioValidatePreferencesHelper
import com.zenrovan.vssh_bio_validation_library.utils.model.EncryptedDataModel
import com.zenrovan.vssh_bio_validation_library.utils.model.EnumAction
import com.zenrovan.vssh_bio_validation_library_embed.R
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The library's facade: biometric hardware checks, the biometric pop-up, and data kept encrypted (AES-GCM under a
 * key derived from the device's unique key) in the library's preferences. Each answer goes to the given function
 * and to the listener.
 */
class BioValidateManager(private val listener: IBioValidationManager) {
    init {
        InstanceBioValidationManager.manager = this
    }

    fun validationHardwareBiometric(context: Context, result: (ManagerResponse) -> Unit) {
        ValidateBiometric().validateHardwareBiometric(BioValidationAuthRepository(), context) { model ->
            listener.validateHardwareBiometric(model.result, EnumAction.VALIDATE_HARDWARE_BIOMETRIC, model.statusCode, model.message)
            result(ManagerResponse(model.result, EnumAction.VALIDATE_HARDWARE_BIOMETRIC, model.statusCode, model.message))
        }
    }

    fun getBiometricHardwareTypes(context: Context, result: (ArrayList<Int>) -> Unit) {
        val types = ValidateAuthBiometricByDevice().getBiometricHardwareTypes(context)
        listener.getBiometricHardwareTypes(types)
        result(types)
    }

    fun showPopUp(
        activity: FragmentActivity,
        dialog: DialogBuilderModel,
        onSuccess: (Any) -> Unit,
        onError: (BioValidationError) -> Unit,
        onFailed: (BioValidationFailed) -> Unit
    ) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(dialog.title)
            .setSubtitle(dialog.subTitle)
            .setDescription(dialog.description)
            .setNegativeButtonText(activity.getString(R.string.txt_cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        BioValidationExecutors().createBioValidationPrompt(activity, activity, onSuccess, onError, onFailed).authenticate(promptInfo)
    }

    fun setDatSafely(context: Context, data: Map<String, String>, result: (Boolean) -> Unit) {
        val saved = try {
            val cipher = cipher(context, Cipher.ENCRYPT_MODE, null)
            val encrypted = EncryptedDataModel(cipher.doFinal(Gson().toJson(data).toByteArray()), cipher.iv)
            BioValidatePreferencesHelper(context).setSecureData(
                Base64.encodeToString(encrypted.initializationVector, Base64.NO_WRAP) + SEPARATOR +
                    Base64.encodeToString(encrypted.cipherText, Base64.NO_WRAP)
            )
            true
        } catch (e: GeneralSecurityException) {
            false
        }
        listener.setDataSafely(saved)
        result(saved)
    }

    /** The data kept by setDatSafely; empty when there is none or it cannot be read with this device's key. */
    fun getDataSafely(context: Context, result: (Map<String, Any>) -> Unit) {
        val stored = BioValidatePreferencesHelper(context).getSecureData()
        val data: Map<String, Any> = try {
            if (stored == null) emptyMap() else {
                val parts = stored.split(SEPARATOR)
                val cipher = cipher(context, Cipher.DECRYPT_MODE, Base64.decode(parts[0], Base64.NO_WRAP))
                Gson().fromJson(String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP))), object : TypeToken<Map<String, Any>>() {}.type)
            }
        } catch (e: GeneralSecurityException) {
            emptyMap()
        }
        listener.getDataSafely(data)
        result(data)
    }

    fun validateExistSecureData(context: Context, result: (Boolean) -> Unit) {
        val exists = BioValidatePreferencesHelper(context).getSecureData() != null
        listener.validateExistSecureData(exists)
        result(exists)
    }

    fun deleteDataSafely(context: Context, result: (Boolean) -> Unit) {
        BioValidatePreferencesHelper(context).setSecureData(null)
        listener.deleteDataSafely(true)
        result(true)
    }

    private fun cipher(context: Context, mode: Int, iv: ByteArray?): Cipher {
        val deviceKey = UniqueKeyPhone().getUniqueKeyPhone(context).orEmpty()
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(deviceKey.toByteArray()), "AES")
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            if (iv == null) init(mode, key) else init(mode, key, GCMParameterSpec(128, iv))
        }
    }

    private companion object {
        const val SEPARATOR = ":"
    }
}
