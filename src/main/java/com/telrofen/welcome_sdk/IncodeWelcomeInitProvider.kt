/*
 * Acts as a content provider that holds no data: getType, insert and query return null, and delete
 * and update report zero rows. Its only work is onCreate, which logs a decoded tag and message and
 * then passes itself to IncodeWelcome.initViaContentProvider. The companion's init sets nameBytes
 * and stringKey before any decoding runs. decrypt maps each character through reflectively
 * resolved methods that share a DecryptionState, and decodeName builds the names for those
 * lookups. The resolved Method objects are cached in ReflectionCache.methodCache under fixed
 * integer keys.
 */
package com.telrofen.welcome_sdk

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.Keep

import java.lang.reflect.Method

/** @suppress */
@Keep
internal class IncodeWelcomeInitProvider : ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri) = null

    override fun insert(uri: Uri, values: ContentValues?) = null

    @SuppressLint("LogNotTimber")
    override fun onCreate(): Boolean {
        // decrypt returns nothing and writes its string into slot 0 of this one-element array,
        // which is read back below with a cast.
        val tag = arrayOfNulls<Any>(1)
        decrypt("", View.MeasureSpec.getSize(0) + 5639, tag)
        val message = arrayOfNulls<Any>(1)
        decrypt("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3877, message)
        Log.d((tag[0] as String).intern(), (message[0] as String).intern())
        IncodeWelcome.initViaContentProvider(this)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        private var nameBytes: ByteArray? = null
        private var stringKey: Long = 0L

        /**
         * Companion initialization completes before the first decrypt call, so stringKey has its
         * value and nameBytes is non-null whenever decodeName reads it.
         */
        init {
            initNameBytes()
            initStringKey()
        }

        private fun initStringKey() {
            stringKey = -8170947216090769007L
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
        }

        // Decodes an encoded string; each character goes through methods resolved by reflection and cached.
        private fun decrypt(s: String, seed: Int, out: Array<Any?>) {
            val chars = s.toCharArray()
            // state carries the seed and the current index, and it is passed as both object
            // arguments to every reflective call. Neither loop changes state.index itself, so
            // progress depends on the method invoked with state at the end of each pass.
            val state = DecryptionState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            try {
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    val cache = ReflectionCache.methodCache
                    // On a cache miss this loads the owner class, builds the method name with
                    // decodeName, and resolves a static method taking an int and two objects. It
                    // then stores the method so later characters and later calls skip the lookup.
                    var transform = cache[-1413310844]
                    if (transform == null) {
                        val owner = ReflectionCache.loadClass(
                            (58455 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2310,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 57
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, (second - 1).toByte(), name)
                        transform = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1413310844] = transform
                    }
                    val value = (transform as Method).invoke(null, chars[index].code, state, state) as Long
                    values[index] = value xor (stringKey xor 0x69eac8bf1b30c788L)

                    var advance = cache[-1341534857]
                    if (advance == null) {
                        val owner = ReflectionCache.loadClass(
                            (Drawable.resolveOpacity(0, 0) + 46424).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2280,
                            TextUtils.indexOf("", "") + 30
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, second, name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1341534857] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }

                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    // toInt().toChar() keeps only the low 16 bits of each long.
                    result[index] = values[index].toInt().toChar()
                    val cache = ReflectionCache.methodCache
                    var advance = cache[-1341534857]
                    // This uses the same cache key as the first pass, so once that pass has run,
                    // the stored method is reused and the fallback lookup is skipped.
                    if (advance == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                        val complexValue = TypedValue.complexToFloat(0)
                        val complexSign = if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
                        val owner = ReflectionCache.loadClass(
                            (46425 - frictionSign).toChar(),
                            Color.argb(0, 0, 0, 0) + 2280,
                            complexSign + 30
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, second, name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1341534857] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, and
                // rethrowing its cause surfaces the original error. Other throwables pass through
                // unchanged.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the name table.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeName(length: Int, offset: Byte, start: Byte, out: Array<Any?>) {
            // The output size is length * 2 + 1. The first byte is offset + 104, and each later
            // byte adds the next table entry to a running value. Both callers pass length 0,
            // giving size 1, so one byte is written and the method returns without reading
            // nameBytes.
            var position = 3 - start * 4
            val bytes = nameBytes
            var value = offset + 104
            val size = length * 2 + 1
            val result = ByteArray(size)
            var index = 0
            if (bytes == null) {
                value = size + value
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    // The deprecated String(byte[], hibyte) constructor maps each byte to a char
                    // whose high byte is 0.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                val current = bytes!![position]
                index = next
                value = current + value
            }
        }
    }
}
