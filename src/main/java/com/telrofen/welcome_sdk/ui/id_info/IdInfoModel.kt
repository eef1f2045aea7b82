/*
 * Holds six text fields read from an identity document and builds them from OCR results; being
 * Parcelable, an instance can be passed between Android components. fromOcrData copies name, birth
 * date, sex and address directly and looks up the document number and expiry date in the extended
 * OCR map under keys produced by decode. decode maps a character table through a reflectively
 * found method, gets a shift value from the seed the same way, and then reads one of three inputs
 * in reverse order. methodName builds the names of those methods, and LayoutInfo.methodCache keeps
 * each resolved Method so later calls skip the reflective lookup.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.StringDecodeState

import java.lang.reflect.Method

import kotlinx.parcelize.Parcelize

@Parcelize
data class IdInfoModel(
    val fullName: String,
    val dateOfBirth: String,
    val sex: String,
    val address: String,
    val documentNumber: String,
    val expiryDate: String
) : Parcelable {
    companion object {
        /**
         * methodName adds these bytes one by one to a running value, and takes a different start
         * position when this is null.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()
        private var seed: Int = -2034609830
        /**
         * decode checks useByteInput first, then useCharInput, and reads the int codes only when
         * both are false.
         */
        private var useCharInput: Boolean = true
        private var useByteInput: Boolean = true
        private var charTable: CharArray? = charArrayOf()

        // Decodes an encoded lookup key through the character table, resolving helpers reflectively.
        private fun decode(text: String?, encoded: String?, codes: IntArray?, offset: Int): String {
            // ISO_8859_1 turns each char up to code 255 into exactly one byte, so byte positions
            // line up with character positions.
            val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
            val chars = text?.toCharArray()
            val state = StringDecodeState()
            var table = charTable
            // Every table entry is replaced by the cached method's result for its char code, and
            // the mapped copy is used from here on.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in mapped.indices) {
                    val value = table[index]
                    mapped[index] = try {
                        // A Method is resolved once per cache key, through the class
                        // LayoutInfo.loadClass returns, and is reused from the cache afterwards.
                        var method = LayoutInfo.methodCache[202437794]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                (54877 - Drawable.resolveOpacity(0, 0)).toChar(),
                                java.lang.Long.signum(Process.getElapsedCpuTime()) + 2549,
                                40 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            method = cls.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                            LayoutInfo.methodCache[202437794] = method
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper so callers see the
                        // helper's own exception, and e itself is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // seedValue is subtracted from every output character in all three input paths.
            val seedValue = try {
                var method = LayoutInfo.methodCache[-1714181063]
                if (method == null) {
                    val cls = LayoutInfo.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        3105 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        42 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>
                    method = cls.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                    LayoutInfo.methodCache[-1714181063] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The loop never increments state.index itself; it ends only once the reflective call
            // below, which gets state as both arguments, moves state.index up to state.length.
            if (useByteInput) {
                val source = bytes!!
                state.length = source.size
                val out = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    val length = state.length
                    if (index >= length) {
                        return String(out)
                    }
                    // Output position i reads the source at length - 1 - i, so a 3-byte input
                    // fills out[0] from source[2] and out[2] from source[0]; the byte, which is
                    // signed, plus offset selects the table entry.
                    out[index] = (table!![source[length - 1 - index] + offset].code - seedValue).toChar()
                    try {
                        var method = LayoutInfo.methodCache[-363288981]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                543 - KeyEvent.normalizeMetaState(0),
                                30 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            method = cls.getMethod(methodName(0, 2, 0), Any::class.java, Any::class.java)
                            LayoutInfo.methodCache[-363288981] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (useCharInput) {
                val source = chars!!
                state.length = source.size
                val out = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    val length = state.length
                    if (index >= length) {
                        break
                    }
                    // Unlike the byte path, this path subtracts offset from the char code before
                    // indexing the table.
                    out[index] = (table!![source[length - 1 - index].code - offset].code - seedValue).toChar()
                    try {
                        var method = LayoutInfo.methodCache[-363288981]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                543 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                30 - (Process.myPid() shr 22)
                            ) as Class<*>
                            method = cls.getMethod(methodName(0, 2, 0), Any::class.java, Any::class.java)
                            LayoutInfo.methodCache[-363288981] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // Here the loop advances the index itself through next, without any reflective call.
            val source = codes!!
            state.length = source.size
            val out = CharArray(state.length)
            var next = 0
            while (true) {
                state.index = next
                val index = state.index
                val length = state.length
                if (index >= length) {
                    break
                }
                // With codes [5, 9] and offset 2, out[0] is table[7] minus seedValue and out[1] is
                // table[3] minus seedValue.
                out[index] = (table!![source[length - 1 - index] - offset].code - seedValue).toChar()
                next = index + 1
            }
            return String(out)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(b: Int, s: Int, s1: Int): String {
            // The start value depends on s, the first read position on s1, and the output length
            // on b.
            var value = 114 - s
            var position = 4 - s1 * 2
            val size = 1 - b * 3
            val source = methodNameBytes
            val out = ByteArray(size)
            // Without a byte source, the start value and position are taken from size and position
            // instead.
            if (source == null) {
                value = size + position
                position++
            }
            var index = 0
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                // With b = 0 the size is 1, so only the start value is written and the method
                // returns before reading methodNameBytes.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each further output byte is the previous value plus the next source byte, a
                // running sum.
                value += source!![position]
                position++
                index = next
            }
        }

        @JvmStatic
        fun fromOcrData(data: IncodeWelcome.OCRData?): IdInfoModel {
            // A null data or a missing field becomes an empty string. The document number prefers
            // the extended map entry, then cic, then empty. Both extended map values are cast to
            // String, and the decoded keys are interned before lookup.
            return IdInfoModel(
                data?.fullName.orEmpty(),
                data?.birthDate.orEmpty(),
                data?.gender.orEmpty(),
                data?.address.orEmpty(),
                (data?.extendedOcrJsonData?.get(decode(null, "", null, 127 - Color.argb(0, 0, 0, 0)).intern())
                    ?: data?.cic ?: "") as String,
                (data?.extendedOcrJsonData?.get(decode(null, "", null, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127).intern())
                    ?: "") as String
            )
        }

    }
}
