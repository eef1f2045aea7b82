/*
 * Implements the bio-validation library's IBioValidationManager interface with an empty body in
 * every override, so the status codes, messages, flags, data maps and hardware type lists passed
 * in are accepted and dropped; the class keeps no state and returns nothing to its callers.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.zenrovan.vssh_bio_validation_library.manager.IBioValidationManager
import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult
import com.zenrovan.vssh_bio_validation_library.utils.model.EnumAction

class BiometricManagerImpl(): IBioValidationManager {

    override fun generateDeriveKey(statusCode: Int, message: String) {
    }

    override fun getDataSafely(data: Map<String, Any>) {
    }

    override fun deleteDataSafely(deleteData: Boolean) {
    }

    override fun getBiometricHardwareTypes(biometricTypeAvailableAll: java.util.ArrayList<Int>) {
    }

    override fun setDataSafely(isSuccess: Boolean) {
    }

    override fun validateExistSecureData(isValid: Boolean) {
    }

    override fun validateHardwareBiometric(
        enumBioAuthenticationResult: EnumBioAuthenticationResult,
        enumAction: EnumAction,
        statusCode: Int,
        message: String
    ) {
    }
}
