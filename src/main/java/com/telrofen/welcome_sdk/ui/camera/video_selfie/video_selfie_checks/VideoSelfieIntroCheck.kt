/*
 * Builds the text form of an intro check that holds two resource-style Int values, icon and text,
 * by joining three runtime-computed string pieces with those values. Each piece comes from
 * decryptString, which shifts each char, passes it through a static method found by reflection,
 * then optionally rotates and reverses the array. The reflected methods are cached in
 * LayoutInfo.methodCache and shared by every call, and their names come from unpackBytes. Helpers
 * return their strings through a one-element array slot.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method

/**
 * Being a data class, equals, hashCode and copy are generated from icon and text, while toString
 * is replaced below.
 */
data class VideoSelfieIntroCheck(val  icon: Int,  val text: Int) {

    override fun toString(): String {
        // 57 only sets the starting capacity, and the builder grows if the pieces are longer.
        val builder = StringBuilder(57)
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // With 0 quarter-seconds the conversion gives 0.0, so the sign test picks 0 and
        // prefixLength is 27.
        val prefixLength = 27 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction of 0 is 0.0f, so the sign term is 0 and prefixOffset is 108.
        val prefixOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 108
        // getDefaultSize with an unspecified spec returns the given size 0, so prefixRotation is
        // 23.
        val prefixRotation = 23 - View.getDefaultSize(0, 0)
        val prefix = arrayOfNulls<Any>(1)
        decryptString("", prefixLength, prefixOffset, true, prefixRotation, prefix)
        // The cast requires decryptString to have filled slot 0, and intern returns the canonical
        // instance of the piece.
        val withIcon = builder.append((prefix[0] as String).intern()).append(icon)
        // Any key repeat delay below 65536 shifts to 0, giving a separatorLength of 7.
        val separatorLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 7
        val separatorOffset = 94 - MotionEvent.axisFromString("")
        val separatorRotation = ImageFormat.getBitsPerPixel(0) + 3
        val separator = arrayOfNulls<Any>(1)
        decryptString("", separatorLength, separatorOffset, true, separatorRotation, separator)
        val withText = withIcon.append((separator[0] as String).intern()).append(text)
        val suffixLength = View.getDefaultSize(0, 0) + 1
        val suffixOffset = KeyEvent.getDeadChar(0, 0) + 52
        // The touch slop of 8 shifted right by 8 gives 0, so suffixRotation is 1, which leaves a
        // one-char suffix unchanged.
        val suffixRotation = 1 - (ViewConfiguration.getTouchSlop() shr 8)
        val suffix = arrayOfNulls<Any>(1)
        decryptString("", suffixLength, suffixOffset, true, suffixRotation, suffix)
        return withText.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Read by unpackBytes as a list of byte deltas.
         */
        private val encodedData: ByteArray  = byteArrayOf()
        private val dataSeed: Int  = 214
        /**
         * Passed as the second argument of every per-char reflected call.
         */
        private var overlayKey: Int  = 1270198637

        // Decodes an obfuscated string: shifts and transforms each char, then rotates and optionally reverses the result.
        private fun decryptString(encoded: String, length: Int, charOffset: Int, reverse: Boolean, rotation: Int, result: Array<Any?>) {
            val source = encoded.toCharArray()
            val approval: Approval
            var chars: CharArray?
            approval = Approval()
            // The output has exactly length chars, so source must hold at least that many.
            chars = CharArray(length)
            approval.index = 0
            while (approval.index < length) {
                val position = approval.index
                // The first step only adds charOffset to the char code. For example, code 65 with
                // offset 108 gives 173 before the reflected call replaces it.
                chars[position] =
                    (charOffset + (source[position]).also {
                        approval.sourceChar = it
                    }.code).toChar()
                // Declared outside the first try so the second block reuses the map fetched there.
                val cache: MutableMap<Any?, Any?>
                try {
                    val args = arrayOf<Any?>(chars[position].code, overlayKey)
                    cache = LayoutInfo.methodCache
                    // The fixed key makes class and method lookup happen once, and later chars
                    // reuse the cached Method.
                    var method = cache[-1527143316]
                    if (method == null) {
                        val clazz = LayoutInfo.resolveClass(
                            (ImageFormat.getBitsPerPixel(0) + 41960).toChar(),
                            2251 - TextUtils.getTrimmedLength(""),
                            (KeyEvent.getMaxKeyCode() shr 16) + 29
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        unpackBytes(0, 0, 0, methodName)
                        method = clazz.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1527143316] = method
                    }
                    // A null receiver means the method is static, and its boxed result must be a
                    // Char.
                    chars[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the callee's own exception instead of the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                try {
                    // approval.index is not advanced in this method, so the loop relies on this
                    // call, which receives approval, to move it.
                    val args = arrayOf<Any?>(approval, approval)
                    var method = cache[1424251102]
                    if (method == null) {
                        val clazz = LayoutInfo.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            485 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 29
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        unpackBytes(0, 1, 0, methodName)
                        method = clazz.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        cache[1424251102] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift. For example, abcde with shift 2 becomes cdeab, since a and b
            // land at indices 3 and 4. A shift larger than length gives a negative offset and
            // throws.
            if (rotation > 0) {
                approval.rotation = rotation
                val copy = chars.copyOf()
                val shift = approval.rotation
                copy.copyInto(chars, length - shift, 0, shift)
                copy.copyInto(chars, 0, shift, length)
            }
            if (reverse) {
                val reversed = CharArray(length)
                approval.index = 0
                while (approval.index < length) {
                    val position = approval.index
                    // Mirrors the array, so index 0 takes the last char.
                    reversed[position] = chars[length - position - 1]
                    try {
                        val args = arrayOf<Any?>(approval, approval)
                        val cache = LayoutInfo.methodCache
                        // Same key as the first loop, so a single cached Method serves both loops.
                        var method = cache[1424251102]
                        if (method == null) {
                            val clazz = LayoutInfo.resolveClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 485,
                                View.MeasureSpec.getSize(0) + 29
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            unpackBytes(0, 1, 0, methodName)
                            method = clazz.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            cache[1424251102] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            result[0] = String(chars)
        }

        /**
         * Writes lengthKey*2+1 bytes. The first is 101 - valueKey*3, and each later byte subtracts
         * the next encodedData entry, reading from index 4 - offsetKey*2. With lengthKey 0, as in
         * both calls here, one byte (101 or 98) is produced and encodedData is never read.
         */
        private fun unpackBytes(offsetKey: Int, valueKey: Int, lengthKey: Int, result: Array<Any?>) {
            val data = encodedData
            var readIndex = 4 - offsetKey * 2
            var value = 101 - valueKey * 3
            val bytes = ByteArray(lengthKey * 2 + 1)
            var writeIndex = -1
            val lastIndex = bytes.size - 1
            while (true) {
                writeIndex++
                bytes[writeIndex] = value.toByte()
                // The check comes before the read, so only lengthKey*2 deltas are consumed.
                if (writeIndex == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // The byte is sign-extended when subtracted, and toByte later keeps only the low 8
                // bits of value.
                val delta = data[readIndex]
                readIndex++
                value -= delta
            }
        }
    }
}
