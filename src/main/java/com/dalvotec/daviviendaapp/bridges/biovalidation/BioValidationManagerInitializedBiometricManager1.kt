/*
 * Implements IBioValidationManager with all seven callback methods left empty, so every result the
 * library delivers through this object is dropped and nothing is stored.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.zenrovan.vssh_bio_validation_library.manager.IBioValidationManager
import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult
import com.zenrovan.vssh_bio_validation_library.utils.model.EnumAction

class BioValidationManagerInitializedBiometricManager1 : IBioValidationManager {
    override fun setDataSafely(dataSafelyResult: Boolean) {}
    override fun deleteDataSafely(dataSafelyResult: Boolean) {}
    override fun getDataSafely(dataSafelyResult: Map<String, Any>) {}
    override fun generateDeriveKey(result: Int, message: String) {}
    override fun validateExistSecureData(dataResult: Boolean) {}
    /**
     * The authentication result, action type, success percentage and message are discarded too, so
     * no code receives them through this instance.
     */
    override fun validateHardwareBiometric(result: EnumBioAuthenticationResult, actionType: EnumAction, successPercentage: Int, message: String) {}
    override fun getBiometricHardwareTypes(hardwareTypes: ArrayList<Int>) {}
}
