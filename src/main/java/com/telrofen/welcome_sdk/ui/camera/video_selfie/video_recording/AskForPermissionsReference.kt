/*
 * Wraps a call to askForPermissions on a bound VideoRecordingFragment as a zero-argument function.
 * The bound object is passed to FunctionReferenceImpl as its receiver. The reference's name and
 * signature strings are built when each instance is constructed, by a companion decoder. That
 * decoder runs a 16-round mix over pairs of chars. Each round step, and the advance to the next
 * pair, is a method found by reflection and cached in LayoutInfo.methodCache. The companion
 * counters are shared by all instances and are rewritten on every call. Depending on their parity,
 * decodeString and invoke throw NullPointerException.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity is 0 and vrf becomes the bound receiver, so each construction runs decodeString twice:
 * once for the name and once for the signature.
 */
internal class AskForPermissionsReference(vrf: Any?) :
    FunctionReferenceImpl(
        0,
        vrf,
        VideoRecordingFragment::class.java,
        run {
            /**
             * complexToFraction(0, 0, 0) evaluates to 0, so sign is 0 and the requested result
             * length is 17.
             */
            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val sign = if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1
            val out = arrayOfNulls<Any>(1)
            decodeString("", sign + 17, out)
            (out[0] as String).intern()
        },
        run {
            val out = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is opaque black, -16777216 as an Int, so the length passed here
            // is 20.
            decodeString("", -16777196 - Color.rgb(0, 0, 0), out)
            (out[0] as String).intern()
        },
        0
    ), () -> Any? {
    // This state is static, so every instance and every decode reads and advances the same
    // counters, each kept in the range 0 to 127 by the modulo steps.
    private companion object {
        private var nameBytes: ByteArray? = null

        private var reserved = 0

        /**
         * Properties initialize in textual order, so this runs after nameBytes and reserved exist
         * and before the counters and keys below get their values.
         */
        init {
            initialize()
        }

        private var decodeCount = 0

        private var decodeState = 1

        private var stepCount = 0

        private var stepState = 1

        /**
         * key2 and key1 are mixed into the shifted term of each half-round; key0 and key3 are
         * passed as the fourth argument of the reflected step.
         */
        private var key0 = '\u565d'

        private var key1 = '\u1e84'

        private var key2 = '\ubec9'

        private var key3 = '\u9ca8'

        private fun initialize() {
            nameBytes = byteArrayOf()
            reserved = 122
        }

        // Decodes a string literal: each pair of chars runs through 16 rounds whose step is resolved by reflection.
        private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
            // If decodeCount plus 45 is even, the method throws before doing any work. With the
            // initial decodeCount of 0, entry is 45, so the first call goes on and decodeCount
            // becomes 118.
            val entry = decodeCount + 45
            decodeState = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val chars = encoded.toCharArray()
            val holder = IndexHolder()
            val decoded = CharArray(chars.size)
            holder.index = 0
            val pair = CharArray(2)
            val start = decodeState + 73
            decodeCount = start % 128
            // The loop ends only once holder.index reaches the input length, and the reflected
            // call at the end of each pass is what advances holder.index. The result is the first
            // length chars of decoded.
            while (true) {
                val index = holder.index
                if (index >= chars.size) {
                    out[0] = String(decoded, 0, length)
                    return
                }
                val step = decodeState + 19
                decodeCount = step % 128
                // delta starts at 58224 and drops by 40503 per round, giving 17721 and then
                // -22782, so later rounds add a negative amount in Int arithmetic.
                var delta = 58224
                var round: Int
                if (step % 2 != 0) {
                    pair[1] = chars[index]
                    pair[0] = chars[index ushr 0]
                    round = 1
                } else {
                    pair[0] = chars[index]
                    pair[1] = chars[index + 1]
                    round = 0
                }
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0].code
                    val mixed = (left + delta) xor
                        ((left shl 4) + (key2.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val shifted = left ushr 5
                    val cache = LayoutInfo.methodCache
                    val firstChar = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, key0.code)
                        // The step method is resolved once, from the class given by resolveClass
                        // and a name from decodeName, with four Int parameters, then cached under
                        // 693029573. Both halves of a round read that same cache key.
                        var method = cache[693029573]
                        if (method == null) {
                            val owner = LayoutInfo.resolveClass(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31626).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 686,
                                65 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero, zero.toInt(), name)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache[693029573] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the underlying
                        // error, and a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    pair[1] = firstChar
                    val other = pair[0]
                    val value = firstChar.code
                    val mixedAgain = (value + delta) xor
                        ((value shl 4) + (key1.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val shiftedAgain = value ushr 5
                    val secondChar = try {
                        val args = arrayOf<Any?>(other.code, mixedAgain, shiftedAgain, key3.code)
                        var method = cache[693029573]
                        if (method == null) {
                            val owner = LayoutInfo.resolveClass(
                                (MotionEvent.axisFromString("") + 31627).toChar(),
                                Color.red(0) + 686,
                                65 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero, zero.toInt(), name)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache[693029573] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // One round is complete here: pair[1] was replaced from the old pair[0], and
                    // pair[0] is replaced from the new pair[1].
                    pair[0] = secondChar
                    delta -= 40503
                    round++
                }
                val position = holder.index
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                // The advance method takes holder for both arguments and is cached under
                // 1611344572. Thread CPU time is never negative, so the third argument to
                // resolveClass comes out as 78.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    val cache = LayoutInfo.methodCache
                    var method = cache[1611344572]
                    if (method == null) {
                        val marker = (31652 - View.resolveSize(0, 0)).toChar()
                        val offset = 338 - MotionEvent.axisFromString("")
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = (LayoutInfo.resolveClass(
                            marker,
                            offset,
                            79 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1611344572] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds a string of count*3+1 bytes. The first byte comes from base and offset, and each
         * later byte subtracts the next nameBytes entry from a running value. Each byte maps to a
         * char in the range 0 to 255. With the count of 0 used by decodeString, the loop stores
         * one byte and returns before reading nameBytes.
         */
        private fun decodeName(count: Short, offset: Byte, base: Int, out: Array<Any?>) {
            val source = nameBytes
            var value = 109 - base * 4
            var position = 4 - offset * 2
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var index: Int
            if (source == null) {
                index = 0
                value = position + -value
                position++
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += -source!![position]
                position++
            }
        }
    }

    // The permission request runs before the parity check, so it has already happened when
    // NullPointerException is thrown. With the initial stepCount of 0, entry is 121 (odd), so
    // nothing is thrown.
    override fun invoke() {
        val entry = stepCount + 121
        stepState = entry % 128
        val even = entry % 2 == 0
        askForPermissionsOnFragment()
        if (even) {
            throw NullPointerException()
        }
    }

    // The cast fails with ClassCastException if the bound receiver is not a
    // VideoRecordingFragment.
    fun askForPermissionsOnFragment() {
        val entry = stepState + 5
        stepCount = entry % 128
        (receiver as VideoRecordingFragment).askForPermissions()
        val exit = stepState + 69
        stepCount = exit % 128
    }

}
