/*
 * Provides a SharedPrefStore that opens its preferences file through a method looked up at run
 * time on the app context and keeps every value as an encrypted string. toStorable turns any value
 * into text and encrypts it with CryptographyManager, resolveKotlinClass makes every read fetch a
 * String, and deserialize decrypts that string and parses it back to the requested type.
 */
package com.ts.coresdk.prefs

import android.content.Context
import android.content.SharedPreferences
import com.ts.coresdk.TSLog
import com.ts.coresdk.crypto.api.CryptographyManager
import com.ts.coresdk.logger.category.DefaultLogger
import guard.AltKeySource
import guard.CharCodec
import app.security.CharCursor
import guard.KeySource
import guard.PairKeyDecoder
import guard.StringDecoder
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass

// -----------------------------------------------------------------------
// ReflectivePreferences -- obtains its SharedPreferences through a
//    reflectively resolved method and stores every value encrypted
//    as a string via CryptographyManager.
// -----------------------------------------------------------------------

class ReflectivePreferences(
    context: Context,
    name: String,
) : SharedPrefStore(context, name) {

    override fun getPreferences(): SharedPreferences {
        val context = getAppContext()
        val storeName = getName()
        // The class and parameter-type names are decoded at run time from keyed strings; getMethod
        // finds only public methods, so the target must declare one with exactly these parameter
        // types.
        val targetClass = Class.forName(
            StringDecoder.decode("", (KeySource.key() xor 0xffff8edd.toInt()).toShort())
        )
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(
                PairKeyDecoder.decode(
                    "",
                    (KeySource.key() xor 0xffff958c.toInt()).toShort(),
                    (KeySource.key() xor 0xffff8b4c.toInt()).toShort()
                )
            ),
            Int::class.java
        )
        // Arguments follow parameterTypes in order: the store name, then private mode, so the file
        // is visible only to this app.
        val arguments = arrayOf<Any>(storeName, Context.MODE_PRIVATE)

        // Decode the method name one code point at a time
        val key1 = (AltKeySource.key() xor 0xc58).toShort()
        val key2 = (AltKeySource.key() xor 0xa51).toShort()
        // The buffer is sized by the encoded length, and i counts the code points written, so only
        // the first i entries form the method name.
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = CharCodec.forCodePoint(code)
            // Each code point is shifted back by an offset that depends on its position: for i = 0
            // the offset is key1, for i = 1 it is key2 xor key1.
            codePoints[i] = codec.fromOffset(codec.toOffset(code) - ((i * key2) xor key1.toInt()))
            i++
        }
        val method = targetClass.getMethod(String(codePoints, 0, i), *parameterTypes)

        val result: Any? = try {
            method.isAccessible = true
            // The context is the receiver, so it must be an instance of targetClass for the call
            // to succeed.
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the exception the target method itself
            // threw.
            throw e.cause!!
        }
        return result as SharedPreferences
    }

    override fun resolveKotlinClass(kClass: KClass<*>): KClass<*> {
        // Every type is read as String because toStorable always writes encrypted text.
        return String::class
    }

    // Stored values are encrypted, so no plain default is read back: an absent key yields null and the caller's default.
    override fun normalize(value: Any?): Any? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R : Any> deserialize(
        raw: Any?,
        kClass: KClass<R>,
    ): R? {
        if (raw == null) return null
        val dataStr = raw.toString()
        // A failed decrypt becomes an empty string: that reads as "" for String and false for
        // Boolean, while the numeric parses throw and the catch turns them into null.
        val data: String = CryptographyManager.decrypt(
            getAppContext(),
            dataStr,
            DefaultLogger
        ) ?: ""
        val result: Any? = try {
            when (kClass) {
                String::class -> data

                Int::class -> data.toInt()

                Boolean::class -> data.toBoolean()

                Float::class -> data.toFloat()

                Long::class -> data.toLong()

                else -> return null
            }
        } catch (e: Throwable) {
            // Parse failures are logged and yield null instead of propagating to the caller.
            TSLog.e(
                getAppContext(),
                DefaultLogger,
                e.message ?: "",
                e
            )
            null
        }

        return result as? R
    }

    override fun toStorable(value: Any?): Any? {
        // For example, the Int 42 is encrypted as the text "42", and a null value becomes the text
        // "null".
        val valueStr = value.toString()
        val encrypted = CryptographyManager.encrypt(
            getAppContext(),
            valueStr,
            DefaultLogger
        )
        // A failed encryption stores an empty string rather than null.
        return encrypted ?: ""
    }
}
