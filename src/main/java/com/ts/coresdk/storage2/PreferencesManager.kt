/*
 * Caches one SharedPrefStore per name, building an EncryptedPreferences on the first request and
 * returning that same instance afterwards. remove clears the store's data and drops it from the
 * cache, so the next request for that name builds a fresh store.
 */
package com.ts.coresdk.storage2

import android.content.Context
import com.ts.coresdk.prefs.EncryptedPreferences
import com.ts.coresdk.prefs.SharedPrefStore
import app.security.Marker4

@Marker4
object PreferencesManager {

    fun getOrCreate(
        context: Context,
        name: String,
    ): SharedPrefStore {
        return instances[name] ?: createAndCache(context, name)
    }

    fun remove(context: Context, name: String) {
        getOrCreate(context, name).let {
            it.clearAll()
            instances.remove(name)
        }
    }

    private val instances = mutableMapOf<String, SharedPrefStore>()

    private fun createAndCache(
        context: Context,
        name: String,
    ): SharedPrefStore {
        val store = EncryptedPreferences(context, name)
        instances[name] = store
        return store
    }
}
