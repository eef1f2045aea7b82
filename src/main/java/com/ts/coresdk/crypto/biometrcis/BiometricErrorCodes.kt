package com.ts.coresdk.crypto.biometrcis

/** Why biometric authentication can't be used, as BiometricManager tells it. */
enum class BiometricErrorCodes {
    BIOMETRIC_ERROR_NO_HARDWARE,
    BIOMETRIC_ERROR_HW_UNAVAILABLE,
    BIOMETRIC_ERROR_NONE_ENROLLED,
    BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
    BIOMETRIC_ERROR_UNSUPPORTED,
    BIOMETRIC_STATUS_UNKNOWN,
}

/** A Keystore signing key pair loaded after a biometric check. */
typealias TSBiometricKeyPair = com.ts.coresdk.crypto.logic.TSKeypairData
