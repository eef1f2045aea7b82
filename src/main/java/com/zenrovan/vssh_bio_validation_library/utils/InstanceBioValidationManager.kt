package com.zenrovan.vssh_bio_validation_library.utils

import com.zenrovan.vssh_bio_validation_library.manager.BioValidateManager

/** The library's running manager, and the state shown by the fingerprint pop-up of devices without BiometricPrompt. */
object InstanceBioValidationManager {
    var manager: BioValidateManager? = null
    val dialogFingerprint = FingerprintPopUpState()

    /** Whether a manager has been created. */
    fun getInstance(): Boolean = manager != null

    class FingerprintPopUpState {
        var message: String? = null
        var code: Int = 0

        fun updateStatePopUp(message: String, code: Int) {
            this.message = message
            this.code = code
        }
    }
}
