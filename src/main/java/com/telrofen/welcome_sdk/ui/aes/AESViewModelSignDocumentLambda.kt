/*
 * Builds and sends a sign-document request. invoke fills a JSONObject with the document id and a
 * true flag under keys that decode produces at run time, serialises it, and wraps it in a request
 * body whose media type also comes from decode. It then passes that body and the stored token to
 * CoroutinesRemoteDataSource.signDocument. decode reports its result through a one-element out
 * array. It shares the companion counters across calls and stores reflected Methods in
 * LayoutInfo.methodCache, so each cache key is resolved once and reused afterwards. methodName
 * builds those method names.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Holds one document id; each invoke call builds a new request body for it.
 */
internal class AESViewModelSignDocumentLambda(private val documentId: String) {

    /**
     * Returns the flow from signDocument without collecting it, so the request itself runs when
     * the caller collects.
     */
    suspend operator fun invoke(): Flow<NetworkCallState<ResponseSignDocument>> {
        val params = JSONObject()
        val documentId = this.documentId

        // decode returns nothing and writes its String into element 0. If decode throws, the
        // exception leaves invoke before any request exists. The length argument here is 11,
        // because argb of all zeros is 0.
        val idKey = arrayOfNulls<Any>(1)
        decode(
            "",
            11 - Color.argb(0, 0, 0, 0),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 142,
            true,
            2 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            idKey
        )
        // putOpt skips null keys or values, but documentId is a non-null String, so the entry is
        // always added.
        params.putOpt((idKey[0] as String).intern(), documentId)

        // length of a zero vector is 0, so the sign expression below yields 0 and the shift
        // argument is 3.
        val flagLength = PointF.length(0.0f, 0.0f)
        val flagKey = arrayOfNulls<Any>(1)
        decode(
            "",
            13 - TextUtils.getOffsetBefore("", 0),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 144,
            true,
            3 - (if (flagLength > 0.0f) 1 else if (flagLength == 0.0f) 0 else -1),
            flagKey
        )
        // The second key is 13 chars long, since getOffsetBefore at offset 0 returns 0.
        params.putOpt((flagKey[0] as String).intern(), true)

        val json = params.toString()
        val mediaType = arrayOfNulls<Any>(1)
        // reverse is false here, so this string is only shifted and possibly rotated, never
        // reversed.
        decode(
            "",
            View.getDefaultSize(0, 0) + 16,
            141 - KeyEvent.normalizeMetaState(0),
            false,
            14 - MotionEvent.axisFromString(""),
            mediaType
        )
        // toMediaType throws IllegalArgumentException if the decoded text is not a valid media
        // type.
        val body = json.toRequestBody((mediaType[0] as String).intern().toMediaType())

        // The token is read when invoke runs, not when the object is built.
        return CoroutinesRemoteDataSource.signDocument(OnboardingLocalDataSource.getToken(), body)
    }

    private companion object {
        /**
         * methodName walks this table. When it is null, methodName starts one position later and
         * negates its start value.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Both counters stay in 0..127 once written, because every update takes the result modulo
         * 128.
         */
        private var stepCounter = 0
        private var roundCounter = 1
        /**
         * Passed as the second int argument to the reflected per-char transform.
         */
        private var charKey = 1270198592

        /**
         * Decodes an obfuscated string: every char is shifted by [offset] and passed through a
         * reflectively loaded transform, then the result is optionally rotated by [shift] and reversed.
         */
        @JvmStatic
        private fun decode(encoded: String?, length: Int, offset: Int, reverse: Boolean, shift: Int, out: Array<Any?>) {
            val source = encoded?.toCharArray()
            // Approval carries index, current and shift, and is handed to the second reflected
            // method as both arguments. Nothing shown here increments state.index, so both loops
            // depend on that call to advance.
            val state = Approval()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val round = stepCounter + 41
                // Example: with stepCounter 0, round is 41 and roundCounter becomes 41.
                roundCounter = round % 128
                // encoded must hold at least length chars, otherwise indexing throws. A null
                // encoded throws on the first pass whenever length is above zero.
                state.current = source!![position]
                // Example: offset 142 added to a char with code 10 gives the char with code 152.
                val shifted = (offset + state.current.code).toChar()
                chars[position] = shifted
                val key = charKey
                val cache = LayoutInfo.methodCache
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = shifted.code
                    // On a cache miss the class is loaded through LayoutInfo.loadClass, and a
                    // static method taking two ints is looked up. invoke with a null receiver
                    // relies on that method being static.
                    var method = cache[-1527143316]
                    if (method == null) {
                        val loaderChar = (41959 - View.MeasureSpec.getMode(0)).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // With zero-length vectors and fractions, the sign terms are 0, so the
                        // arguments are 2251 and 29.
                        val type = LayoutInfo.loadClass(
                            loaderChar,
                            2251 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            29 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        // With count 0, methodName builds a one-byte name and never reads
                        // nameBytes.
                        methodName(first, second.toShort(), second, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1527143316] = method
                    }
                    transformed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the transform's own
                    // exception. A throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This key is shared with the reverse loop, so whichever loop runs first fills
                    // the cache for both.
                    var method = cache[1424251102]
                    if (method == null) {
                        val type = LayoutInfo.loadClass(
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 485,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 29
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // seed 1 gives a start value 3 below the first lookup's, so the one-byte
                        // name differs from it.
                        methodName(first, second.toShort(), (second - 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1424251102] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift, e.g. length 5 and shift 2 turn abcde into cdeab. shift above
            // length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                // Example: roundCounter 41 gives round 116, so stepCounter becomes 116.
                val round = roundCounter + 75
                stepCounter = round % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // Example: cdeab becomes baedc.
                    reversed[position] = chars[length - position - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = LayoutInfo.methodCache
                        var method = cache[1424251102]
                        if (method == null) {
                            val type = LayoutInfo.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                485 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                29 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, second.toShort(), (second - 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1424251102] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            val result = String(chars)
            val round = roundCounter + 83
            stepCounter = round % 128
            if (round % 2 != 0) {
                throw NullPointerException()
            }
            // out[0] is set only after every step above has finished without throwing.
            out[0] = result
        }

        /** Builds the name of a reflectively called method from [nameBytes]. */
        @JvmStatic
        private fun methodName(count: Byte, seed: Short, start: Byte, out: Array<Any?>) {
            // Example: count 2 gives a 9-byte name.
            val length = count * 4 + 1
            val table = nameBytes
            var value = 101 - seed * 3
            // The first table read happens at index 4 minus three times start.
            var position = 4 - start * 3
            val bytes = ByteArray(length)
            var written = 0
            if (table == null) {
                position++
                value = length + -value
            }
            while (true) {
                val next = written + 1
                // Only the low 8 bits of value are kept. Each following byte is the previous value
                // minus the signed table entry, e.g. 101 and entry 3 give 98.
                bytes[written] = value.toByte()
                if (next == length) {
                    // Each byte maps to the char of the same low value.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                value += -delta
                written = next
            }
        }
    }
}
