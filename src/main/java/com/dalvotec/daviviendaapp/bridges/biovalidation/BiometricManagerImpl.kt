package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.zenrovan.vssh_bio_validation_library.manager.IBioValidationManager
import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult
import com.zenrovan.vssh_bio_validation_library.utils.model.EnumAction

class BiometricManagerImpl(): IBioValidationManager {

    override fun generateDeriveKey(p0: Int, p1: String) {
    }

    override fun getDataSafely(p0: Map<String, Any>) {
    }

    override fun deleteDataSafely(p0: Boolean) {
    }

    override fun getBiometricHardwareTypes(p0: java.util.ArrayList<Int>) {
    }

    override fun setDataSafely(p0: Boolean) {
    }

    override fun validateExistSecureData(p0: Boolean) {
    }

    override fun validateHardwareBiometric(
        p0: EnumBioAuthenticationResult,
        p1: EnumAction,
        p2: Int,
        p3: String
    ) {
    }
}
