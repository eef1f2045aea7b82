/*
 * Wraps a call to VideoRecordingFragment.showAudioPermissionRationale as a zero-argument function
 * object, so the fragment's method can be passed wherever a () -> Any? is expected. The
 * FunctionReferenceImpl superclass takes the receiver together with two strings that the
 * companion's decode routine builds when the class is constructed. decode runs a 16-round
 * transform over two-character blocks. Each half-step calls a static four-int helper found through
 * LayoutInfo.resolveClass and reflection, and the Method objects are stored in the shared
 * LayoutInfo.methodCache so later blocks reuse them. decodeMethodName supplies the helper's name
 * from nameBytes and nameSeed.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity passed to the superclass is 0, matching invoke taking no arguments, and the receiver
 * is kept by the superclass for invoke to read back.
 */
internal class AudioPermissionRationaleReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        VideoRecordingFragment::class.java,
        (decode(
            "",
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
                .let { 28 - (if (it > 0.0) 1 else if (it == 0.0) 0 else -1) }
        ) as java.lang.String).intern(),
        (decode(
            "",
            TypedValue.complexToFloat(0)
                .let { 31 - (if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1) }
        ) as java.lang.String).intern(),
        0
    ), () -> Any? {
    // Casts the stored receiver on every call, so a receiver that is not a VideoRecordingFragment
    // fails here with a ClassCastException rather than at construction.
    override fun invoke() {
        (receiver as VideoRecordingFragment).showAudioPermissionRationale()
    }

    private companion object {
        /**
         * The two shift keys are XORed with KEY_MASK and cut down to a 16-bit char before use, so
         * only the low 16 bits of each result matter.
         */
        private const val FIRST_SHIFT_KEY = '\uac0b'
        private const val FIRST_MIX_KEY = '\u07a1'
        private const val SECOND_SHIFT_KEY = '\u35f4'
        private const val SECOND_MIX_KEY = '\u8a2e'
        private val KEY_MASK = 0x8b3dd43dc87da944uL.toLong()

        /**
         * Read only by decodeMethodName, and only when the requested name is longer than one
         * character.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val nameSeed = 0

        // Decodes the text two characters at a time in 16 rounds, with round helpers looked up by reflection
        private fun decode(encoded: String, length: Int): String {
            val source = encoded.toCharArray()
            val cursor = DecodeCursor()
            val result = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < source.size) {
                val start = cursor.position
                block[0] = source[start]
                // Reads a full pair, so the input needs an even length or the second read runs
                // past the end of the array.
                block[1] = source[start + 1]
                // Drops by 40503 each round, so after the 16 rounds it has gone from 58224 to
                // -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left char with the running sum and its own value shifted left 4,
                    // plus the first shift key.
                    val firstMixed = (left.code + sum) xor
                            ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val firstShifted = left.code ushr 5
                    // The helper receives the old right char, the two mixed values and
                    // FIRST_MIX_KEY, and returns the new right char.
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, firstMixed, firstShifted, FIRST_MIX_KEY.code)
                        val methodCache = LayoutInfo.methodCache
                        // Both half-steps share this cache key, so after the first lookup they use
                        // the same Method.
                        var method = methodCache[693029573]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = LayoutInfo.resolveClass(
                                (31627 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 686,
                                ExpandableListView.getPackedPositionGroup(0L) + 65
                            ) as Class<*>
                            val seed = nameSeed.toByte().toInt()
                            method = owner.getMethod(
                                decodeMethodName(seed, seed, seed),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[693029573] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException, so the helper's own exception reaches
                        // the caller instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // Same mixing as the first half, but applied to the newly computed right char
                    // and the second shift key, which gives the next left char.
                    val secondMixed = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val secondShifted = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, secondMixed, secondShifted, SECOND_MIX_KEY.code)
                        val methodCache = LayoutInfo.methodCache
                        var method = methodCache[693029573]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = LayoutInfo.resolveClass(
                                (31626 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                685 - TextUtils.lastIndexOf("", '0'),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 65
                            ) as Class<*>
                            val seed = nameSeed.toByte().toInt()
                            method = owner.getMethod(
                                decodeMethodName(seed, seed, seed),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[693029573] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half is replaced only after the right one, because the new left
                    // depends on the new right.
                    block[0] = newLeft
                    sum -= 40503
                }
                val position = cursor.position
                // Writes the finished pair at the cursor's current position before the helper
                // moves the cursor on.
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[1611344572]
                    if (method == null) {
                        method = (LayoutInfo.resolveClass(
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 31652).toChar(),
                            339 - View.resolveSize(0, 0),
                            78 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1611344572] = method
                    }
                    // The looked-up helper moves the cursor on to the next block
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so length must not exceed the input size.
            return String(result, 0, length)
        }

        // Builds a method name from the stored name bytes
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            // With every argument 0, as decode passes, length is 1, so the loop below writes a
            // single byte and exits before reading nameBytes.
            val length = 1 - first * 4
            var current = second * 2 + 109
            val source = nameBytes
            var offset = third * 3 + 4
            val bytes = ByteArray(length)
            var index = 0
            if (source == null) {
                // Only reached when nameBytes is null. It adjusts the starting value and skips one
                // source offset.
                current = -current + offset
                offset++
            }
            while (true) {
                bytes[index] = current.toByte()
                index++
                if (index == length) {
                    break
                }
                // Each later byte is the previous value minus the next stored byte, making the
                // name a running difference over nameBytes.
                current = -source!![offset] + current
                offset++
            }
            // Masks each byte to 0..255, so each one maps to a single char in that range.
            return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
