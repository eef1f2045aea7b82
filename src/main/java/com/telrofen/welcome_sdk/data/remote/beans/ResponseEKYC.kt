/*
 * Turns an HTTP response body into a ResponseEKYC that holds a list of EKYCResultCheck pages.
 * parse reads the body as JSON, builds the key of the array to read by calling decode, then maps
 * each object in that array through EKYCResultCheck.parse. decode rebuilds a string one character
 * at a time through two methods looked up by reflection via LayoutInfo and cached in
 * LayoutInfo.methodCache under fixed keys. An Approval object carries the loop index and the
 * current character between those calls, and methodName supplies the reflected method names.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

class ResponseEKYC(val pages: List<EKYCResultCheck>) {

    companion object {
        /**
         * Passed as the second argument to the reflected transform for every character.
         */
        private const val DECODE_KEY = 1270198688

        /**
         * Read by methodName only after its first byte, so for one-byte names no element is read.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        @JvmStatic
        fun parse(body: ResponseBody): ResponseEKYC {
            // The body can be read only once, and JSONObject throws JSONException if it is not a
            // JSON object.
            val jsonObject = JSONObject(body.string())
            // The array key is built at run time from platform constants; intern returns the
            // canonical String instance for it.
            val key = decode(
                "",
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3,
                307 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                false,
                TextUtils.getCapsMode("", 0, 0) + 3
            ).intern()
            // Each object in the array becomes one EKYCResultCheck, kept in array order.
            return ResponseEKYC(
                jsonObject.getJsonArray(key).mapObjects(EKYCResultCheck.Companion::parse)
            )
        }

        // Decodes an encoded string literal; the per-character transform and the index
        // advance are looked up reflectively and cached.
        private fun decode(
            encoded: String?,
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int
        ): String {
            val source = encoded?.toCharArray()
            val state = Approval()
            var chars = CharArray(length)
            // The loop body never increments state.index; only the reflected advance method does,
            // so the loop ends only if that call moves the index forward.
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = source!![position]
                // The offset is added before the transform, so offset 5 turns code 65 into 70.
                val shifted = (offset + state.current.code).toChar()
                chars[position] = shifted
                val methodCache = LayoutInfo.methodCache
                try {
                    // The lookup happens once per process, and later calls reuse the Method stored
                    // under this key.
                    var transform = methodCache[-1527143316]
                    if (transform == null) {
                        val type = LayoutInfo.loadClass(
                            (41959 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 2251,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 29
                        ) as Class<*>
                        transform = type.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[-1527143316] = transform
                    }
                    // The transform's result replaces the shifted character that was stored just
                    // above.
                    chars[position] = (transform as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown to surface
                    // the real error.
                    throw e.cause ?: e
                }
                try {
                    var advance = methodCache[1424251102]
                    if (advance == null) {
                        val type = LayoutInfo.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            485 - (ViewConfiguration.getScrollBarSize() shr 8),
                            29 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        advance = type.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        methodCache[1424251102] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation; with length 5 and rotation 2, "abcde" becomes "cdeab".
            // Rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation and again relies on advance to move state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = chars[length - position - 1]
                    try {
                        val methodCache = LayoutInfo.methodCache
                        var advance = methodCache[1424251102]
                        if (advance == null) {
                            val type = LayoutInfo.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                485 - TextUtils.getTrimmedLength(""),
                                AndroidCharacter.getMirror('0').code - 19
                            ) as Class<*>
                            advance = type.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                            methodCache[1424251102] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds a reflective method name from the name bytes (each byte as a char with high byte 0).
        private fun methodName(first: Int, second: Int, third: Byte): String {
            // With first and second both 0, the name has length 1 and reading starts at index 4.
            var index = 4 - first * 2
            val data = nameBytes
            val length = 1 - second * 3
            // third 0 gives the single code 101 and third 1 gives 98, so the two callers get
            // different one-character names.
            var value = 101 - third * 3
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            if (data == null) {
                index++
                value = last + -value
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each signed byte to a char from 0 to 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = data!![index]
                index++
                value += -next
            }
        }
    }

}
