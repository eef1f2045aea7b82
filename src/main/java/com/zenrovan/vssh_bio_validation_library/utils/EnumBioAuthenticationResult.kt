package com.zenrovan.vssh_bio_validation_library.utils

/** Whether the device can authenticate the user with a biometric, as androidx.biometric answers it. */
enum class EnumBioAuthenticationResult {
    BIOMETRIC_SUCCESS,
    BIOMETRIC_ERROR_NO_HARDWARE,
    BIOMETRIC_ERROR_HW_UNAVAILABLE,
    BIOMETRIC_ERROR_NONE_ENROLLED,
    BIOMETRIC_ERROR_UNSUPPORTED,
    BIOMETRIC_STATUS_UNKNOWN
}
