/*
 * Returns a per-device key read through BioValidatePreferencesHelper, storing a random UUID the
 * first time the stored value is empty.
 */
package com.zenrovan.vssh_bio_validation_library.keyphone

import android.content.Context
import com.zenrovan.vssh_bio_validation_library.utils.helpers.BioValidatePreferencesHelper
import java.util.UUID

/**
 * Obtiene el Key unico del telefono por dispositivo.
 */
class UniqueKeyPhone {
    fun getUniqueKeyPhone(context: Context): String? {
        val tokenGenerated = UUID.randomUUID().toString()
        val keyUniqueByPhone =
            BioValidatePreferencesHelper(context).getTokenUniqueByDevice()
        // Only an empty stored value is replaced; null is returned as null, and non-empty values
        // unchanged.
        if (keyUniqueByPhone != null && keyUniqueByPhone.isEmpty()) {
            BioValidatePreferencesHelper(context).setTokenUniqueByDevice(tokenGenerated)
            return tokenGenerated
        }
        return keyUniqueByPhone
    }
}
