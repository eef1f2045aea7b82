/*
 * Provides a typed key-value store over Android SharedPreferences, where a subclass supplies the
 * preferences object and the hooks that convert values on the way in and out. While being built,
 * it loads a class by reflection and calls a no-argument method of it on the given context to get
 * the Context it keeps. Writes pass each value through toStorable and then store it with the
 * editor setter that matches its runtime type. Reads pass the default through normalize, let
 * resolveKotlinClass pick the typed getter, and turn the raw result into the requested type with
 * deserialize. Every read and write holds one private lock, and runCatching absorbs failures, so
 * getters fall back to the default and writes simply do not happen.
 */
package com.ts.coresdk.prefs

import android.content.Context
import android.content.SharedPreferences

import java.lang.reflect.InvocationTargetException

import kotlin.reflect.KClass

import app.security.CharCursor
import security.KeySource
import app.security.ReflectUtils
import app.security.UnitCodec

/**
 * Subclasses implement the five abstract hooks, and the public getters and setters call those
 * hooks for every operation.
 */
abstract class SharedPrefStore(
    context: Context,
    name: String
) {
    /**
     * Kept so that subclasses can read it through getName.
     */
    private val name = name

    // The class and method names used to obtain the stored context are kept encoded and decoded at runtime.
    private val appContext: Context = run {
        // The class name comes from ReflectUtils.decode, given two Short keys, each made by XORing
        // KeySource.key() with a constant.
        val cls = Class.forName(
            ReflectUtils.decode(
                "",
                (KeySource.key() xor 0xaf1).toShort(),
                (KeySource.key() xor 0x7f9d).toShort()
            )
        )
        // These two keys are promoted to Int in the sum below and added to every unit, so they
        // shift each output code point.
        val firstKey = (KeySource.key() xor 0x663a).toShort()
        val secondKey = (KeySource.key() xor 0x697c).toShort()
        // The array is sized to the input's length, and the string built below uses only the first
        // index entries.
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val unit = cursor.next()
            val codec = UnitCodec.forUnit(unit)
            // The shift includes the position, so the same unit at different indices gives
            // different outputs; for example, with toInt 10, keys 1 and 2 and index 3, fromInt
            // receives 16.
            codePoints[index] = codec.fromInt(firstKey + index + codec.toInt(unit) + secondKey)
            index++
        }
        val methodName = String(codePoints, 0, index)
        // getMethod only finds public methods, inherited ones included, and here it looks for one
        // with no parameters.
        val contextGetter = cls.getMethod(methodName)
        // Because this runs in a property initializer, any exception here, or a result that is not
        // a Context, makes the constructor fail.
        val result = try {
            contextGetter.isAccessible = true
            contextGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            // The invoked method's own exception is rethrown in place of the reflective wrapper.
            throw e.cause!!
        }
        (result as Context)
    }

    /**
     * This lock is per instance, so two stores on the same file do not exclude each other.
     */
    private val lock = Any()

    /**
     * Maps the requested type to the type the value is stored as; the result chooses which typed
     * getter a read uses.
     */
    abstract fun resolveKotlinClass(kClass: KClass<*>): KClass<*>
    /**
     * Called again on every operation while the lock is held, not cached here.
     */
    abstract fun getPreferences(): SharedPreferences
    /**
     * Adapts the caller's default so that it can be handed to the typed getter that
     * resolveKotlinClass picks.
     */
    abstract fun normalize(value: Any?): Any?
    abstract fun toStorable(value: Any?): Any?
    abstract fun <R : Any> deserialize(value: Any?, targetClass: KClass<R>): R?

    protected fun getName(): String = name

    protected fun getAppContext(): Context = appContext

    /**
     * writePreference already catches its own failures; this outer runCatching also covers a
     * failing getPreferences.
     */
    fun putString(key: String, value: String) {
        synchronized(lock) {
            runCatching { writePreference(getPreferences(), key, value) }
        }
    }

    /**
     * For example, if resolveKotlinClass maps String to Int, getInt is used with fallback -1, and
     * deserialize must turn that Int into a String or return null, which yields defaultValue.
     */
    fun getString(key: String, defaultValue: String?): String? =
        runCatching {
            synchronized(lock) {
                val preferences = getPreferences()
                val normalizedDefault = normalize(defaultValue)
                val kClass = resolveKotlinClass(String::class)
                val raw = when (kClass) {
                    String::class -> preferences.getString(key, normalizedDefault as? String)
                    // The fallbacks -1, false, -1f and -1L only take effect when the normalized
                    // default is not of the getter's type.
                    Int::class -> preferences.getInt(key, (normalizedDefault as? Int) ?: -1)
                    Boolean::class -> preferences.getBoolean(key, (normalizedDefault as? Boolean) ?: false)
                    Float::class -> preferences.getFloat(key, (normalizedDefault as? Float) ?: -1f)
                    Long::class -> preferences.getLong(key, (normalizedDefault as? Long) ?: -1L)
                    else -> preferences.getString(key, normalizedDefault as? String)
                }
                // A typed getter throws ClassCastException when the stored type differs, and
                // getOrDefault turns that into defaultValue.
                deserialize(raw, String::class) ?: defaultValue
            }
        }.getOrDefault(defaultValue)

    fun putInt(key: String, value: Int) {
        synchronized(lock) {
            runCatching { writePreference(getPreferences(), key, value) }
        }
    }

    /**
     * Same path as getString, with Int as the requested type; because the default is non-null, the
     * result is never null.
     */
    fun getInt(key: String, defaultValue: Int): Int =
        runCatching {
            synchronized(lock) {
                val preferences = getPreferences()
                val normalizedDefault = normalize(defaultValue)
                val kClass = resolveKotlinClass(Int::class)
                val raw = when (kClass) {
                    String::class -> preferences.getString(key, normalizedDefault as? String)
                    Int::class -> preferences.getInt(key, (normalizedDefault as? Int) ?: -1)
                    Boolean::class -> preferences.getBoolean(key, (normalizedDefault as? Boolean) ?: false)
                    Float::class -> preferences.getFloat(key, (normalizedDefault as? Float) ?: -1f)
                    Long::class -> preferences.getLong(key, (normalizedDefault as? Long) ?: -1L)
                    else -> preferences.getString(key, normalizedDefault as? String)
                }
                // A null from deserialize falls back to the caller's default.
                deserialize(raw, Int::class) ?: defaultValue
            }
        }.getOrDefault(defaultValue)

    fun putLong(key: String, value: Long) {
        synchronized(lock) {
            runCatching { writePreference(getPreferences(), key, value) }
        }
    }

    /**
     * Same read path, with Long as the requested type.
     */
    fun getLong(key: String, defaultValue: Long): Long =
        runCatching {
            synchronized(lock) {
                val preferences = getPreferences()
                val normalizedDefault = normalize(defaultValue)
                val kClass = resolveKotlinClass(Long::class)
                val raw = when (kClass) {
                    String::class -> preferences.getString(key, normalizedDefault as? String)
                    Int::class -> preferences.getInt(key, (normalizedDefault as? Int) ?: -1)
                    Boolean::class -> preferences.getBoolean(key, (normalizedDefault as? Boolean) ?: false)
                    Float::class -> preferences.getFloat(key, (normalizedDefault as? Float) ?: -1f)
                    Long::class -> preferences.getLong(key, (normalizedDefault as? Long) ?: -1L)
                    else -> preferences.getString(key, normalizedDefault as? String)
                }
                deserialize(raw, Long::class) ?: defaultValue
            }
        }.getOrDefault(defaultValue)

    fun putFloat(key: String, value: Float) {
        synchronized(lock) {
            runCatching { writePreference(getPreferences(), key, value) }
        }
    }

    /**
     * Same read path, with Float as the requested type.
     */
    fun getFloat(key: String, defaultValue: Float): Float =
        runCatching {
            synchronized(lock) {
                val preferences = getPreferences()
                val normalizedDefault = normalize(defaultValue)
                val kClass = resolveKotlinClass(Float::class)
                val raw = when (kClass) {
                    String::class -> preferences.getString(key, normalizedDefault as? String)
                    Int::class -> preferences.getInt(key, (normalizedDefault as? Int) ?: -1)
                    Boolean::class -> preferences.getBoolean(key, (normalizedDefault as? Boolean) ?: false)
                    Float::class -> preferences.getFloat(key, (normalizedDefault as? Float) ?: -1f)
                    Long::class -> preferences.getLong(key, (normalizedDefault as? Long) ?: -1L)
                    else -> preferences.getString(key, normalizedDefault as? String)
                }
                deserialize(raw, Float::class) ?: defaultValue
            }
        }.getOrDefault(defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        synchronized(lock) {
            runCatching { writePreference(getPreferences(), key, value) }
        }
    }

    /**
     * Same read path, with Boolean as the requested type.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        runCatching {
            synchronized(lock) {
                val preferences = getPreferences()
                val normalizedDefault = normalize(defaultValue)
                val kClass = resolveKotlinClass(Boolean::class)
                val raw = when (kClass) {
                    String::class -> preferences.getString(key, normalizedDefault as? String)
                    Int::class -> preferences.getInt(key, (normalizedDefault as? Int) ?: -1)
                    Boolean::class -> preferences.getBoolean(key, (normalizedDefault as? Boolean) ?: false)
                    Float::class -> preferences.getFloat(key, (normalizedDefault as? Float) ?: -1f)
                    Long::class -> preferences.getLong(key, (normalizedDefault as? Long) ?: -1L)
                    else -> preferences.getString(key, normalizedDefault as? String)
                }
                deserialize(raw, Boolean::class) ?: defaultValue
            }
        }.getOrDefault(defaultValue)

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so the lock
     * only orders the in-memory edits.
     */
    fun remove(key: String) {
        runCatching {
            synchronized(lock) {
                val preferences = getPreferences()
                preferences.edit().apply {
                    remove(key)
                    apply()
                }
            }
        }
    }

    /**
     * Removes every key in whatever preferences getPreferences returns, not just the keys this
     * class wrote.
     */
    fun clearAll() {
        runCatching {
            synchronized(lock) {
                val preferences = getPreferences()
                preferences.edit().apply {
                    clear()
                    apply()
                }
            }
        }
    }

    /**
     * A storable value of any type other than the five matched here, null included, matches no
     * branch, so nothing is written and the old value remains.
     */
    private fun writePreference(preferences: SharedPreferences, key: String, value: Any?) {
        runCatching {
            // Each branch opens and applies its own editor, so one call commits exactly one key.
            when (val normalized = toStorable(value)) {
                is String -> preferences.edit().apply { putString(key, normalized) }.apply()
                is Int -> preferences.edit().apply { putInt(key, normalized) }.apply()
                is Long -> preferences.edit().apply { putLong(key, normalized) }.apply()
                is Float -> preferences.edit().apply { putFloat(key, normalized) }.apply()
                is Boolean -> preferences.edit().apply { putBoolean(key, normalized) }.apply()
            }
        }
    }
}
