/*
 * Handles a newly chosen country string by comparing it with two strings that decryptString builds
 * at runtime. It calls handleBrazilSelection or handleUSASelection on the activity for a match,
 * and calls showNecessaryFormItems on every path. decryptString shifts each character by an offset
 * and passes it through a method found by reflection and cached in LayoutInfo.methodCache. It then
 * rotates the result and can reverse it. decodeBytes supplies the names for those lookups. An
 * Approval instance carries the loop index and current character between decryptString and the
 * reflectively invoked methods.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding
import java.lang.reflect.Method

internal class EKYCFormSelectorListener(
    private val activity: EKYCActivity,
    private val binding: OnboardSdkActivityEkycBinding,
) : Function1<String, Unit> {

    override fun invoke(newCountry: String) {
        val uptimeMillis = SystemClock.uptimeMillis()
        val firstOffset = 74 - ExpandableListView.getPackedPositionGroup(0L)
        val firstRotation = Color.rgb(0, 0, 0) + 16777218
        // The sign of uptimeMillis plus one, which is 2 whenever uptime is positive.
        val firstLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1
        // Kotlin == on strings compares contents, so intern() does not change whether this branch
        // matches.
        if (newCountry == decryptString("", firstLength, firstOffset, false, firstRotation).intern()) {
            activity.handleBrazilSelection(binding)
            activity.showNecessaryFormItems()
            // Returning early skips the second comparison, so a country never gets both handlers.
            return
        }

        val secondLength = 1 - Process.getGidForName("")
        val secondOffset = ImageFormat.getBitsPerPixel(0) + 85
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so the sign term is 0 and secondRotation is 1.
        val secondRotation = 1 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)
        if (newCountry == decryptString("", secondLength, secondOffset, false, secondRotation).intern()) {
            activity.handleUSASelection(binding)
        }
        // Runs for the USA match and for any other country, so the form is refreshed after every
        // selection.
        activity.showNecessaryFormItems()
    }

    private companion object {
        /**
         * Read by decodeBytes as the running addends. A null array instead adds the last index to
         * the starting value.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val byteBase = 4
        /**
         * Passed as the second int argument to every reflective transform call.
         */
        private const val CHAR_KEY = 1270198630

        // Failures inside the reflective calls are rethrown as their underlying cause.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // unwrapping lets callers see the original error. When there is no cause, e itself
                // is rethrown.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string literal by shifting, transforming, rotating and optionally reversing its characters.
        private fun decryptString(source: String?, length: Int, offset: Int, reverse: Boolean, rotation: Int): String {
            val chars = source?.toCharArray()
            val approval = Approval()
            // Sized by length, not by source, so source must be non-null and hold at least length
            // characters.
            var result = CharArray(length)
            approval.index = 0
            // This loop never increments approval.index itself; progress depends on the method
            // invoked with approval at the end of each pass.
            while (approval.index < length) {
                val position = approval.index
                approval.current = chars!![position]
                val shifted = (offset + approval.current.code).toChar()
                result[position] = shifted
                // Overwrites the shifted character with the transform's result. The Method is
                // cached under a fixed key, so later characters skip the lookup.
                result[position] = rethrowingCause {
                    var transform = LayoutInfo.methodCache[-1527143316]
                    if (transform == null) {
                        val owner = LayoutInfo.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0) + 41960).toChar(),
                            2251 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.indexOf("", '0', 0) + 30
                        ) as Class<*>
                        // The name arguments are derived from byteBase, so changing byteBase
                        // changes every name passed to getMethod.
                        val base = (byteBase - 5).toByte()
                        val negated = (-base).toByte()
                        transform = owner.getMethod(
                            decodeBytes(base, negated.toShort(), (negated - 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        LayoutInfo.methodCache[-1527143316] = transform
                    }
                    (transform as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                }
                rethrowingCause {
                    var advance = LayoutInfo.methodCache[1424251102]
                    if (advance == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val owner = LayoutInfo.loadClass(
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 485,
                            Gravity.getAbsoluteGravity(0, 0) + 29
                        ) as Class<*>
                        val base = (byteBase - 5).toByte()
                        val next = (base + 1).toByte()
                        advance = owner.getMethod(decodeBytes(base, next.toShort(), next), Any::class.java, Any::class.java)
                        LayoutInfo.methodCache[1424251102] = advance
                    }
                    (advance as Method).invoke(null, approval, approval)
                }
            }
            // Rotates left by rotation, which must not exceed length or arraycopy throws. For
            // example, "abcd" with rotation 1: copy[0] goes to result[3] and copy[1..3] go to
            // result[0..2], giving "bcda".
            if (rotation > 0) {
                approval.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - approval.rotation, approval.rotation)
                System.arraycopy(copy, approval.rotation, result, 0, length - approval.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                approval.index = 0
                while (approval.index < length) {
                    val position = approval.index
                    // Mirrors the index, so position 0 takes the last character.
                    reversed[position] = result[length - position - 1]
                    rethrowingCause {
                        var advance = LayoutInfo.methodCache[1424251102]
                        if (advance == null) {
                            val owner = LayoutInfo.loadClass(
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 485,
                                Gravity.getAbsoluteGravity(0, 0) + 29
                            ) as Class<*>
                            val base = (byteBase - 5).toByte()
                            val next = (base + 1).toByte()
                            advance = owner.getMethod(decodeBytes(base, next.toShort(), next), Any::class.java, Any::class.java)
                            LayoutInfo.methodCache[1424251102] = advance
                        }
                        (advance as Method).invoke(null, approval, approval)
                    }
                }
                // The reversed array replaces result, so the returned string is the rotated text
                // read backwards.
                result = reversed
            }
            return String(result)
        }

        // Builds a method name from running sums over the encoded bytes.
        private fun decodeBytes(start: Byte, seed: Short, count: Byte): String {
            // value starts from seed, and each later output byte is the previous value plus the
            // next encoded byte, making this a running sum.
            var value = seed * 3 + 98
            // count 0 gives size 1, so only the seed-derived value is emitted and no byte is read.
            val size = count * 3 + 1
            // position is incremented before each read, so the first byte read is at start + 5.
            var position = start + 4
            val bytes = encodedBytes
            val decoded = ByteArray(size)
            val last = size - 1
            var index = 0
            if (bytes == null) {
                value += last
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value = bytes!![position] + value
            }
        }
    }
}
