/*
 * Provides a SharedPrefStore backed by AndroidX EncryptedSharedPreferences, which encrypts keys
 * with AES256-SIV and values with AES256-GCM under a master key held in the Android keystore.
 * Because the library does the encryption, the conversion hooks pass values through unchanged, and
 * deserialize only casts the raw value to the requested type.
 */
package com.ts.coresdk.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlin.reflect.KClass

// -----------------------------------------------------------------------
// EncryptedPreferences -- uses AndroidX EncryptedSharedPreferences
// -----------------------------------------------------------------------

class EncryptedPreferences(
    context: Context,
    name: String,
) : SharedPrefStore(context, name) {

    /**
     * The key is created on first use and found again by its alias afterwards, so later instances
     * can read files written by earlier ones.
     */
    private val masterKeyAlias: String =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private val sharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            name,
            masterKeyAlias,
            getAppContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    override fun getPreferences(): SharedPreferences = sharedPreferences

    override fun normalize(value: Any?): Any? {
        return value
    }

    override fun resolveKotlinClass(kClass: KClass<*>): KClass<*> = kClass

    override fun <R : Any> deserialize(raw: Any?, kClass: KClass<R>): R? = raw as? R

    override fun toStorable(value: Any?): Any? = value
}
