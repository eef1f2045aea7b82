package com.zenrovan.vssh_bio_validation_library.repository

import android.content.Context
import androidx.biometric.BiometricManager
import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult

class BioValidationAuthRepository {
    /** Whether a strong biometric (fingerprint, iris, face) can authenticate the user on this device now. */
    fun validationHardwareBiometric(context: Context): EnumBioAuthenticationResult =
        when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> EnumBioAuthenticationResult.BIOMETRIC_SUCCESS
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> EnumBioAuthenticationResult.BIOMETRIC_ERROR_NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> EnumBioAuthenticationResult.BIOMETRIC_ERROR_HW_UNAVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> EnumBioAuthenticationResult.BIOMETRIC_ERROR_NONE_ENROLLED
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> EnumBioAuthenticationResult.BIOMETRIC_ERROR_UNSUPPORTED
            else -> EnumBioAuthenticationResult.BIOMETRIC_STATUS_UNKNOWN
        }
}
