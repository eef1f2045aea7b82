/*
 * FanIdQrCode holds the seven nullable text fields of a fan ID QR code and can be passed between
 * Android components as a Parcelable. Its toString puts a label before each field and one after
 * the last, and each label is built at runtime by decodeString. decodeString may remap its
 * character table, gets a shift value, then reads its input in reverse and turns each element into
 * one output character. The helper methods it calls by reflection are looked up once per fixed key
 * and kept in LayoutInfo.methodCache. decodeName builds the names of those methods from a running
 * sum over methodNameBytes.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.DecoderCursor
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Keep
@Parcelize
data class FanIdQrCode(
    val template: String?,
    val customerId: String?,
    val name: String?,
    val dateOfBirth: String?,
    val clientID: String?,
    val ticketNumber: String?,
    val section: String?
) : Parcelable {
    /**
     * Labels and fields alternate in declaration order. A null field is appended as the text
     * "null", and each label is interned so repeated calls share one String instance.
     */
    override fun toString(): String {
        return StringBuilder(204).apply {
            // The offset argument works out to 127 here, because the red channel of
            // Color.TRANSPARENT is 0. The other labels add or subtract platform calls that give 0
            // for zero inputs, or a sign of 1 for a positive clock reading.
            append(decodeString(null, "", null, Color.red(Color.TRANSPARENT) + 127).intern())
            append(template)
            append(decodeString(null, "", null, 127 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).intern())
            append(customerId)
            append(decodeString(null, "", null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern())
            append(name)
            append(decodeString(null, "", null, 127 + (View.combineMeasuredStates(0, 0) shl 0)).intern())
            append(dateOfBirth)
            append(decodeString(null, "", null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
            append(clientID)
            append(decodeString(null, "", null, 127 - View.resolveSizeAndState(0, 0, 0)).intern())
            append(ticketNumber)
            // 126 plus the sign of a positive elapsed-realtime reading gives the same offset of
            // 127.
            append(decodeString(null, "", null, 126 + SystemClock.elapsedRealtime().sign).intern())
            append(section)
            append(decodeString(null, "", null, 126 + Process.getElapsedCpuTime().sign).intern())
        }.toString()
    }

    private companion object {
        /**
         * decodeName reads these bytes as successive differences, and decodeString uses the first
         * element to derive the arguments for a method name.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * This value is passed to the reflectively resolved method whose Int result becomes the
         * shift subtracted from every output character.
         */
        private val keySeed = -2034609852
        /**
         * This flag only matters when useBytes is false. It then chooses the chars input over the
         * codes input.
         */
        private val useChars = true
        /**
         * When true, decodeString always takes the byte-input path and ignores chars and codes.
         */
        private val useBytes = true
        /**
         * When this is non-null, each entry is passed through a reflective method before it is
         * used as the lookup table.
         */
        private val alphabet: CharArray? = charArrayOf()

        // Decodes an obfuscated string by looking up each input element in the alphabet;
        // helper methods are resolved reflectively and cached in LayoutInfo.methodCache.
        private fun decodeString(chars: String?, bytes: String?, codes: IntArray?, offset: Int): String {
            // The bytes argument is converted using its charset name. When no bytes are passed,
            // byteInput stays null.
            val byteInput = if (bytes != null) (bytes as java.lang.String).getBytes("") else null
            val charInput = chars?.toCharArray()
            // The cursor holds the output position and the element count. On two paths it is
            // handed to a reflective method that moves it forward.
            val cursor = DecoderCursor()
            var table = alphabet
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        // The first call finds the owning class through LayoutInfo.loadClass and
                        // stores the method under this key. Later calls reuse the stored method
                        // without looking it up again.
                        var method = LayoutInfo.methodCache[202437794]
                        if (method == null) {
                            val owner = LayoutInfo.loadClass(
                                ((Process.myPid() shr 22) + 54877).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 2550,
                                41 - (Process.myTid() shr 22)
                            ) as Class<*>
                            method = owner.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                            LayoutInfo.methodCache[202437794] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the callee's exceptions, so the cause is rethrown
                        // to surface the original error.
                        throw e.cause ?: e
                    }
                }
                // Every lookup below uses the remapped table, not the original alphabet.
                table = mapped
            }
            // The shift is computed once per call and subtracted from each looked-up table
            // character.
            val shift = try {
                var method = LayoutInfo.methodCache[-1714181063]
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val owner = LayoutInfo.loadClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        3104 - MotionEvent.axisFromString(""),
                        uptime.sign + 41
                    ) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    LayoutInfo.methodCache[-1714181063] = method
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useBytes) {
                if (useChars) {
                    // This path requires chars to be non-null.
                    cursor.count = charInput!!.size
                    val result = CharArray(cursor.count)
                    cursor.position = 0
                    while (true) {
                        val position = cursor.position
                        var count = cursor.count
                        if (position >= count) {
                            return String(result)
                        }
                        // Output position p reads input element count-1-p, so the result is the
                        // input reversed. For example, with count 3, position 0 reads element 2.
                        count--
                        result[position] = (table!![charInput[count - position].code - offset].code - shift).toChar()
                        // Nothing else in this loop changes cursor.position, so the loop ends only
                        // once the reflective method has moved it up to count.
                        try {
                            var method = LayoutInfo.methodCache[-363288981]
                            if (method == null) {
                                val owner = LayoutInfo.loadClass(
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    543 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 30
                                ) as Class<*>
                                // The method name arguments come from the first byte: seed is that
                                // byte minus 1, and part is seed minus 2.
                                val seed = (methodNameBytes!![0] - 1).toByte()
                                val part = (seed - 2).toByte()
                                method = owner.getMethod(decodeName(seed.toInt(), part.toInt(), part.toInt()), Any::class.java, Any::class.java)
                                LayoutInfo.methodCache[-363288981] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Unlike the other two paths, this one advances with a local index. It copies the
                // index into the cursor on each pass before testing it against count.
                var index = 0
                cursor.count = codes!!.size
                val result = CharArray(cursor.count)
                while (true) {
                    cursor.position = index
                    index = cursor.position
                    var count = cursor.count
                    if (index >= count) {
                        break
                    }
                    count--
                    result[index] = (table!![codes[count - index] - offset].code - shift).toChar()
                    index++
                }
                return String(result)
            }
            // This path requires a non-null byte array.
            cursor.count = byteInput!!.size
            val result = CharArray(cursor.count)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var count = cursor.count
                if (position >= count) {
                    return String(result)
                }
                count--
                result[position] = (table!![byteInput[count - position] + offset].code - shift).toChar()
                try {
                    // This path shares the cache key used on the chars path, so whichever path
                    // resolves the method first supplies it to the other.
                    var method = LayoutInfo.methodCache[-363288981]
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = LayoutInfo.loadClass(
                            (nanos.sign - 1).toChar(),
                            543 - (ViewConfiguration.getTapTimeout() shr 16),
                            30 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        val seed = (methodNameBytes!![0] - 1).toByte()
                        val part = (seed - 2).toByte()
                        method = owner.getMethod(decodeName(seed.toInt(), part.toInt(), part.toInt()), Any::class.java, Any::class.java)
                        LayoutInfo.methodCache[-363288981] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a reflective method name from the running sum of methodNameBytes.
        private fun decodeName(seed: Int, size: Int, start: Int): String {
            val source = methodNameBytes
            // Reading starts at start*3+4, and the name is size*4+1 bytes long. With size 0, the
            // loop returns after writing only its first byte and never reads methodNameBytes.
            var position = start * 3 + 4
            val length = size * 4 + 1
            var value = 114 - seed
            val result = ByteArray(length)
            val last = length - 1
            var written = 0
            // With no source array, the start position is added to the first byte value and the
            // read position moves forward by one.
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                result[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned value, so
                    // only the low 8 bits of each running sum affect the name.
                    return String(result, 0, result.size, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous running value plus the next source byte, so the
                // source stores differences between neighbouring name bytes.
                val next = source!![position]
                written++
                value += next
                position++
            }
        }
    }
}
