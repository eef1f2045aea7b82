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
                PreferencesManager.getOrCreate(this.context, key).putValue(value)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Saves a float preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putFloat(scope: String, key: String, value: Float) {
        PreferencesManager.getOrCreate(context, scope).putFloat(key, value)
    }

    /**
     * Saves an int preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putInt(scope: String, key: String, value: Int) {
        PreferencesManager.getOrCreate(context, scope).putInt(key, value)
    }

    /**
     * Saves a string preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putString(scope: String, key: String, value: String) {
        PreferencesManager.getOrCreate(context, scope).putString(key, value)
    }

    /**
     * Retrieves a float preference
     * @param key The storage key
     * @param value Default value
     * @return The stored float value
     */
    fun getFloat(scope: String, key: String, value: Float): Float =
        PreferencesManager.getOrCreate(context, scope).getFloat(key, value)

    /**
     * Retrieves an int preference
     * @param key The storage key
     * @param value Default value
     * @return The stored integer value
     */
    fun getInt(scope: String, key: String, value: Int): Int =
        PreferencesManager.getOrCreate(context, scope).getInt(key, value)

    /**
     * Retrieves a string preference
     * @param key The storage key
     * @param defaultValue Default value
     * @return The stored string value, or null on error
     */
    fun getString(scope: String, key: String, defaultValue: String?): String? {
        synchronized(this) {
            return try {
                PreferencesManager.getOrCreate(this.context, scope).getString(key, defaultValue)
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
    fun putLong(scope: String, key: String, value: Long) {
        PreferencesManager.getOrCreate(context, scope).putLong(key, value)
    }

    /**
     * Saves a boolean preference
     * @param key The storage key
     * @param value New value to be set
     */
    fun putBoolean(scope: String, key: String, value: Boolean) {
        PreferencesManager.getOrCreate(context, scope).putBoolean(key, value)
    }

    /**
     * Retrieves a long preference
     * @param key The storage key
     * @param value Default value
     * @return The stored long value
     */
    fun getLong(scope: String, key: String, value: Long): Long =
        PreferencesManager.getOrCreate(context, scope).getLong(key, value)

    /**
     * Retrieves a boolean preference
     * @param key The storage key
     * @param value Default value
     * @return The stored boolean value
     */
    fun getBoolean(scope: String, key: String, value: Boolean): Boolean =
        PreferencesManager.getOrCreate(context, scope).getBoolean(key, value)

    /**
     * Removes the store of the given scope; errors are ignored.
     */
    fun remove(scope: String) {
        try {
            synchronized(this) {
                PreferencesManager.remove(scope)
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
