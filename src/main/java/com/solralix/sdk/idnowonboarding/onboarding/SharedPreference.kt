/*
 * Wraps a SharedPreferences instance whose file name and opening call are resolved at
 * construction, then offers typed save, read, remove and clear helpers over it. PREFS_NAME must
 * stay declared above sharedPref, since property initializers run in order and sharedPref passes
 * it as the first argument. Every write commits synchronously before returning.
 */
package com.solralix.sdk.idnowonboarding.onboarding

import android.content.Context
import android.content.SharedPreferences

import java.lang.reflect.InvocationTargetException

import app.security.CharCursor
import security.ClassNameDecoder
import security.HighSeed
import security.KeySeed
import security.KeyTable
import security.LowSeed
import security.MethodNameDecoder
import security.TypeNameDecoder
import app.security.UnitCodec

class SharedPreference(val context: Context) {


    // Preference file name, decoded at runtime
    private val PREFS_NAME: String = run {
        // Each output code mixes a key-table entry, twice the seed plus i times step, and the
        // unit's decoded offset.
        val seed = (LowSeed.value() xor 0x76c8).toShort()
        val step = (LowSeed.value() xor 0x3406).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val unit = cursor.next()
            val codec = UnitCodec.of(unit)
            val offset = codec.decode(unit)
            // The key index wraps with i % keys.size, so the key table repeats for input longer
            // than it.
            codes[i] = codec.encode((KeyTable.keys[i % KeyTable.keys.size] xor (seed + seed + i * step)) + offset)
            i++
        }
        // Only the first i filled codes become the name.
        String(codes, 0, i)
    }

    // Opens the preferences through a reflective call on the context
    val sharedPref: SharedPreferences = run {
        // The class, parameter type and method name are each decoded with their own seed-derived
        // short.
        val contextClass = Class.forName(ClassNameDecoder.decode("", (HighSeed.value() xor 0xffffcd83.toInt()).toShort()))
        val parameterTypes = arrayOf(
            Class.forName(TypeNameDecoder.decode("", (LowSeed.value() xor 0x7cf).toShort())),
            Int::class.javaPrimitiveType
        )
        val arguments = arrayOf<Any>(PREFS_NAME, 0)
        val method = contextClass.getMethod(
            MethodNameDecoder.decode("", (KeySeed.value() xor 0x39be).toShort()),
            *parameterTypes
        )
        val result = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method instead of the reflection
            // wrapper.
            throw e.cause!!
        }
        // Throws ClassCastException if the invoked method returns anything other than
        // SharedPreferences.
        result as SharedPreferences
    }

    fun save(KEY_NAME: String, text: String) {
        val editor = sharedPref.edit()
        editor.putString(KEY_NAME, text)
        editor.commit()
    }

    fun save(KEY_NAME: String, value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(KEY_NAME, value)
        editor.commit()
    }

    fun save(KEY_NAME: String, value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(KEY_NAME, value)
        editor.commit()
    }

    fun getValueString(KEY_NAME: String): String? {
        // Returns null when the key is absent.
        return sharedPref.getString(KEY_NAME, null)
    }

    fun getValueBoolien(KEY_NAME: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(KEY_NAME, defaultValue)
    }


    fun getValueInt(KEY_NAME: String): Int {
        // A missing key and a stored 0 both read back as 0.
        return sharedPref.getInt(KEY_NAME, 0)
    }


    fun clearSharedPreference() {
        val editor = sharedPref.edit()
        // Removes every key in this preference file, not only the ones written through this class.
        editor.clear()
        editor.commit()
    }


    fun removeValue(KEY_NAME: String) {
        val editor = sharedPref.edit()
        editor.remove(KEY_NAME)
        editor.commit()
    }
}
