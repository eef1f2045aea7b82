package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method

// Rebuilds a string from encodedChars through reflectively resolved transform methods and stores it in out[0].
// Failures raised inside the reflective calls are rethrown as their cause when there is one.
private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
    try {
        val cursor = DecodeCursor()
        val values = LongArray(length)
        cursor.index = 0
        // This loop ends only because the advance call moves cursor.index.
        while (cursor.index < length) {
            val index = cursor.index
            counterA = (baseIndex + 67) % 128
            val encoded = encodedChars!![offset + index]
            val methodCache = LayoutInfo.methodCache
            // Each Method is looked up once and cached under a fixed key, so getMethod runs only
            // on the first call.
            var method = methodCache[-764543712]
            if (method == null) {
                val owner = LayoutInfo.resolveClass(
                    (-1 - Process.getGidForName("")).toChar(),
                    TextUtils.getTrimmedLength("") + 2089,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30
                ) as Class<*>
                val chunkValue = (decodeOffset and 3).toByte()
                val chunkCount = (chunkValue - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeChunk(chunkValue.toInt(), chunkCount.toShort(), chunkCount.toInt(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                methodCache[-764543712] = method
            }
            val longValue = (method as Method).invoke(null, encoded.code) as Long
            // The transform gets the character's position, the seed and the key, so equal encoded
            // characters at different positions can give different results.
            val position = cursor.index.toLong()
            val seed = seedValue
            var transform = methodCache[1338015595]
            if (transform == null) {
                val ownerKey = ((Process.myPid() shr 22) + 41959).toChar()
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val owner = LayoutInfo.resolveClass(
                    ownerKey,
                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2250,
                    Color.argb(0, 0, 0, 0) + 29
                ) as Class<*>
                val chunkValue = (decodeOffset and 2).toByte()
                val chunkCount = (chunkValue - 2).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeChunk(chunkValue.toInt(), chunkCount.toShort(), chunkCount.toInt(), name)
                val longType = Long::class.javaPrimitiveType
                transform = owner.getMethod(name[0] as String, longType, longType, longType, Int::class.javaPrimitiveType)
                methodCache[1338015595] = transform
            }
            values[index] = (transform as Method).invoke(null, longValue, position, seed, key.code) as Long
            // Moves the cursor to the next position
            var advance = methodCache[-1823624623]
            if (advance == null) {
                val ownerKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val ownerId = TextUtils.indexOf("", "") + 2172
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val owner = LayoutInfo.resolveClass(
                    ownerKey,
                    ownerId,
                    78 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeChunk(0, 0, 0, name)
                advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                methodCache[-1823624623] = advance
            }
            (advance as Method).invoke(null, cursor, cursor)
        }
        val chars = CharArray(length)
        // The first pass leaves the cursor at length, so it is reset before the second pass.
        cursor.index = 0
        while (cursor.index < length) {
            val index = cursor.index
            val step = baseIndex + 7
            counterA = step % 128
            if (step % 2 != 0) {
                chars[index] = values[index].toInt().toChar()
                val methodCache = LayoutInfo.methodCache
                // This key is shared by all four advance lookups, so whichever runs first supplies
                // the method for the rest; each must resolve a static method taking two Object
                // arguments.
                var advance = methodCache[-1823624623]
                if (advance == null) {
                    val owner = LayoutInfo.resolveClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        2220 - AndroidCharacter.getMirror('0').code,
                        79 - (Process.myTid() shr 22)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeChunk(0, 0, 0, name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methodCache[-1823624623] = advance
                }
                (advance as Method).invoke(null, cursor, cursor)
                throw NullPointerException()
            }
            // toInt().toChar() keeps only the low 16 bits of the transformed value.
            chars[index] = values[index].toInt().toChar()
            val methodCache = LayoutInfo.methodCache
            var advance = methodCache[-1823624623]
            if (advance == null) {
                val owner = LayoutInfo.resolveClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    2172 - (ViewConfiguration.getTapTimeout() shr 16),
                    TextUtils.indexOf("", '0', 0, 0) + 80
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeChunk(0, 0, 0, name)
                advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                methodCache[-1823624623] = advance
            }
            (advance as Method).invoke(null, cursor, cursor)
        }
        out[0] = String(chars)
    } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        // With no cause, the throwable is rethrown unchanged, for example a failed lookup, a bad
        // cast or a null encodedChars.
        throw e
    }
}

// Builds a string of count * 3 + 1 characters by summing deltas from encodedBytes and stores it in out[0]
private fun decodeChunk(value: Int, count: Short, start: Int, out: Array<Any?>) {
    // The first delta is read from encodedBytes[4 - 2 * start], because index is incremented
    // before each read; start 0 reads from index 4 onward.
    var index = 3 - start * 2
    // For example, count 2 gives 7 bytes: the first is value + 97 and each of the other 6 adds one
    // signed delta to the running total.
    val size = count * 3 + 1
    val source = encodedBytes
    var current = value + 97
    val bytes = ByteArray(size)
    val last = size - 1
    var position: Int
    if (source == null) {
        position = 0
        current = last + index
    } else {
        position = 0
    }
    while (true) {
        // Only the low 8 bits are kept, so the running total wraps modulo 256 while the Int keeps
        // growing.
        bytes[position] = current.toByte()
        if (position == last) {
            // ISO-8859-1 maps each byte to the character with the same unsigned value, from 0 to
            // 255.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        index++
        position++
        current = source!![index] + current
    }
}

private val encodedBytes: ByteArray? = null
private val decodeOffset: Int = 0
private var seedValue = 0.toLong()
private var encodedChars: CharArray? = null
private var counterA = 0
private var baseIndex = 0
private var stateCounter = 0
private var stateIndex = 0
private val defaultScale = 0f
