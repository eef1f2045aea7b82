package com.ts.coresdk.storage

import android.content.Context
import com.ts.coresdk.storage2.PreferencesManager
import java.lang.reflect.InvocationTargetException
import app.security.Oj
import app.security.QN
import app.security.eB
import app.security.xj

/**
 * Stores and retrieves preference values grouped by scope.
 *
 * Supports String, Float, Int, Long and Boolean values.
 */
class PreferenceStore private constructor(context: Context) {
    private val context: Context

    init {
        // Resolve the context used for storage through reflection
        val contextClass = Class.forName(xj.ud("", (eB.Xd() xor 0x73a6).toShort()))
        val method = contextClass.getMethod(Oj.yd("", (QN.Xd() xor 0xffff88c3.toInt()).toShort()))
        val resolvedContext = try {
            method.isAccessible = true
            method.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        this.context = resolvedContext as Context
    }

    /**
     * Passes a value to the store of the given scope; errors are ignored.
     */
    fun putString(key: String, value: String) {
        try {
            synchronized(this) {
                PreferencesManager.getOrCreate(this.context, key).putString(key, value)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Saves a float preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putFloat(name: String, key: String, value: Float) {
        PreferencesManager.getOrCreate(context, name).putFloat(key, value)
    }

    /**
     * Saves an int preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putInt(name: String, key: String, value: Int) {
        PreferencesManager.getOrCreate(context, name).putInt(key, value)
    }

    /**
     * Saves a string preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putString(name: String, key: String, value: String) {
        PreferencesManager.getOrCreate(context, name).putString(key, value)
    }

    /**
     * Retrieves a float preference
     * @param key The storage key
     * @param value Default value
     * @return The stored float value
     */
    fun getFloat(name: String, key: String, defaultValue: Float): Float =
        PreferencesManager.getOrCreate(context, name).getFloat(key, defaultValue)

    /**
     * Retrieves an int preference
     * @param key The storage key
     * @param value Default value
     * @return The stored integer value
     */
    fun getInt(name: String, key: String, defaultValue: Int): Int =
        PreferencesManager.getOrCreate(context, name).getInt(key, defaultValue)

    /**
     * Retrieves a string preference
     * @param key The storage key
     * @param defaultValue Default value
     * @return The stored string value, or null on error
     */
    fun getString(name: String, key: String, defaultValue: String?): String? {
        synchronized(this) {
            return try {
                PreferencesManager.getOrCreate(this.context, name).getString(key, defaultValue)
            } catch (_: Throwable) {
                null
            }
        }
    }

    /**
     * Saves a long preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putLong(name: String, key: String, value: Long) {
        PreferencesManager.getOrCreate(context, name).putLong(key, value)
    }

    /**
     * Saves a boolean preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putBoolean(name: String, key: String, value: Boolean) {
        PreferencesManager.getOrCreate(context, name).putBoolean(key, value)
    }

    /**
     * Retrieves a long preference
     * @param key The storage key
     * @param value Default value
     * @return The stored long value
     */
    fun getLong(name: String, key: String, defaultValue: Long): Long =
        PreferencesManager.getOrCreate(context, name).getLong(key, defaultValue)

    /**
     * Retrieves a boolean preference
     * @param key The storage key
     * @param value Default value
     * @return The stored boolean value
     */
    fun getBoolean(name: String, key: String, defaultValue: Boolean): Boolean =
        PreferencesManager.getOrCreate(context, name).getBoolean(key, defaultValue)

    /**
     * Removes one key from the store of the given name.
     */
    fun removeKey(name: String, key: String) {
        PreferencesManager.getOrCreate(context, name).remove(key)
    }

    /**
     * Removes the store of the given scope; errors are ignored.
     */
    fun remove(scope: String) {
        try {
            synchronized(this) {
                PreferencesManager.remove(this.context, scope)
            }
        } catch (_: Throwable) {
        }
    }


    companion object {
        @Volatile
        private var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore {
            if (instance != null) return this.instance!!
            synchronized(this) {
                if (this.instance == null) {
                    this.instance = PreferenceStore(context)
                }
                return this.instance!!
            }
        }
    }
}
