/*
 * Forwards each emitted capture candidate to the view model's capture result holder and logs a
 * decoded message with the candidate given at construction. emit advances two counters kept in the
 * companion, so every instance shares them. decode builds the log text in two passes over a
 * cursor. Its helper methods are looked up in LayoutInfo.methodCache by fixed keys, and each is
 * resolved and cached on its first miss. methodName supplies the names those reflective lookups
 * use.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The constructor candidate is only logged; emit passes its argument, not this field, to the
 * holder.
 */
internal class BetterCaptureCollector(private val captureCandidate: DocumentAnalysisEvent.CaptureCandidate, private val model: IdCaptureViewModel) :
    FlowCollector<DocumentAnalysisEvent.CaptureCandidate> {
    override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidate) {
        // emitParity starts at 1 and is only ever reassigned to an odd value below, so step is
        // always even; the first call gives 1 + 55 = 56.
        val step = emitParity + 55
        emitCounter = step % 128
        // Because step is always even, this is false and the throw at the end is not reached; for
        // example, 56 % 2 = 0.
        val failAfterEmit = step % 2 != 0
        val message = decode(
            TextUtils.getOffsetAfter("", 0),
            45 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar()
        ).intern()
        Timber.d(message + captureCandidate)
        // The holder decides whether value replaces the stored auto-capture result.
        model.captureResultHolder.updateAutoCaptureResultConditionally(value)
        // emitCounter is always even (an odd number plus 55, mod 128), so adding 19 keeps
        // emitParity odd. From 56 it becomes 75, the next step is 130, and emitCounter becomes 2.
        emitParity = (emitCounter + 19) % 128
        if (failAfterEmit) throw NullPointerException()
    }

    companion object {
        /**
         * These counters live in the companion, so all collectors in the process share and advance
         * them.
         */
        private var decodeCounter = 0
        private var decodeStep = 1
        private var emitCounter = 0
        private var emitParity = 1
        private val encodedChars = charArrayOf()
        private const val cipherKey = 6892914405084433541L
        private val nameData: ByteArray? = byteArrayOf()
        private const val nameShift = 95

        // Decodes an obfuscated string through helper methods resolved by reflection.
        private fun decode(offset: Int, length: Int, key: Char): String {
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.position = 0
                decodeCounter = (decodeStep + 1) % 128
                // The first pass fills values with one long per position. Only the reflected
                // advance call moves the cursor, so that call must increase position or the loop
                // never ends.
                while (cursor.position < length) {
                    val position = cursor.position
                    decodeCounter = (decodeStep + 83) % 128
                    val source = encodedChars[offset + position]
                    val cache = LayoutInfo.methodCache
                    // Each helper is cached under its own fixed key, so reflection runs once per
                    // key and later calls reuse the cached Method.
                    var expand = cache[-764543712]
                    if (expand == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = LayoutInfo.resolveClass(
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2089,
                            TextUtils.getOffsetAfter("", 0) + 30
                        ) as Class<*>
                        expand = owner.getMethod(methodName(-1, 0, 0), Int::class.javaPrimitiveType)
                        cache[-764543712] = expand
                    }
                    val expanded = (expand as Method).invoke(null, source.code) as Long

                    var mix = cache[1338015595]
                    if (mix == null) {
                        val owner = LayoutInfo.resolveClass(
                            (41959 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            2251 - TextUtils.indexOf("", "", 0, 0),
                            29 - Color.red(0)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        mix = owner.getMethod(methodName(-1, 0, 1), longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1338015595] = mix
                    }
                    // The mixed value depends on the expanded char, its position, cipherKey and
                    // the key char, so the same source char can yield different values at
                    // different positions.
                    values[position] = (mix as Method).invoke(null, expanded, position.toLong(), cipherKey, key.code) as Long

                    var advance = cache[-1823624623]
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = LayoutInfo.resolveClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (Process.myTid() shr 22) + 2172,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 79
                        ) as Class<*>
                        advance = owner.getMethod(methodName(-1, 0, 3), Any::class.java, Any::class.java)
                        cache[-1823624623] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }

                // The second pass resets the cursor and narrows each long to a char, keeping only
                // its low 16 bits.
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val position = cursor.position
                    chars[position] = values[position].toInt().toChar()
                    val cache = LayoutInfo.methodCache
                    // This uses the same key as the first pass's advance lookup, so the method is
                    // normally already cached by now.
                    var advance = cache[-1823624623]
                    if (advance == null) {
                        val owner = LayoutInfo.resolveClass(
                            View.getDefaultSize(0, 0).toChar(),
                            2220 - AndroidCharacter.getMirror('0').code,
                            79 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        advance = owner.getMethod(methodName(-1, 0, 3), Any::class.java, Any::class.java)
                        cache[-1823624623] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the helpers in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception instead.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the shifted name data.
        private fun methodName(seed: Short, count: Int, shift: Byte): String {
            var value = 100 - shift
            var index = seed + 4
            val data = nameData
            // With count 0, as in every call here, size is 1 and last is 0. The loop writes one
            // byte and returns before reading data, so the name is a single char with code 100 -
            // shift, for example 97 for shift 3.
            val size = count * 3 + 1
            val out = ByteArray(size)
            var position = -1
            val last = size - 1
            if (data == null) {
                value = index + last
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff reads each byte as unsigned, so codes 128 to 255 do not
                    // turn negative.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // For longer names, value steps by successive bytes of data, starting at index
                // seed + 5.
                index++
                value += data!![index]
            }
        }
    }
}
