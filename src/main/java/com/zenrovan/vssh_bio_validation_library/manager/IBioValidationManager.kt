/*
 * Receives the outcomes of biometric hardware checks and secure-storage operations, each method
 * taking one result, such as a success flag, retrieved data or a status code with a message.
 */
package com.zenrovan.vssh_bio_validation_library.manager

import com.zenrovan.vssh_bio_validation_library.utils.EnumBioAuthenticationResult
import com.zenrovan.vssh_bio_validation_library.utils.model.EnumAction
import java.util.ArrayList

interface IBioValidationManager {

    /**
     * Gets the available biometric type codes.
     */
    fun getBiometricHardwareTypes(biometricTypeAvailableAll: ArrayList<Int>)

    fun validateHardwareBiometric(
        enumBioAuthenticationResult: EnumBioAuthenticationResult,
        enumAction: EnumAction,
        statusCode: Int,
        message: String
    )

    fun setDataSafely(isSuccess: Boolean)

    fun getDataSafely(data: Map<String, Any>)

    fun validateExistSecureData(isValid: Boolean)

    fun generateDeriveKey(statusCode: Int, message: String)

    fun deleteDataSafely(deleteData: Boolean)
}
