package com.zenrovan.vssh_bio_validation_library.utils.helpers

import android.content.Context

/** The library's private preferences: the device's unique key and the encrypted data. */
class BioValidatePreferencesHelper(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The stored key, or "" when none is stored yet. */
    fun getTokenUniqueByDevice(): String? = preferences.getString(TOKEN_UNIQUE_BY_DEVICE, "")

    fun setTokenUniqueByDevice(token: String) = preferences.edit().putString(TOKEN_UNIQUE_BY_DEVICE, token).apply()

    fun getSecureData(): String? = preferences.getString(SECURE_DATA, null)

    fun setSecureData(data: String?) = preferences.edit().putString(SECURE_DATA, data).apply()

    private companion object {
        const val PREFERENCES = "vssh_bio_validation"
        const val TOKEN_UNIQUE_BY_DEVICE = "token_unique_by_device"
        const val SECURE_DATA = "secure_data"
    }
}
