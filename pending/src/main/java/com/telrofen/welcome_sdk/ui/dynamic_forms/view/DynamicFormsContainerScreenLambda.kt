/*
 * Draws a Close icon whose content description comes from decryptString, as does the trace label
 * used while tracing is on. That helper first builds a character table by passing each alphabet
 * char through a static method found by reflection, and gets a grid width the same way from
 * gridSeed. It then turns the input into output two characters at a time, using table cells picked
 * by row and column values read from a shared CipherState. Found methods are kept in
 * LayoutInfo.methodCache under fixed int keys, so each lookup runs once per key. decodeBytes
 * supplies the method names passed to getMethod.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

internal class DynamicFormsContainerScreenLambda : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        // Follows the Compose skip check: when the changed flags show nothing changed and the
        // composer is skipping, the whole group is skipped.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // The trace section opened here is closed at the end of invoke only if tracing is
            // still in progress then.
            traceEventStart(
                333180823,
                changed,
                -1,
                decryptString(
                    "",
                    (Color.rgb(0, 0, 0) + 16777307).toByte(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 152
                ).intern()
            )
        }
        val close = Icons.Filled.Close
        // The second argument is the icon's content description, rebuilt through decryptString on
        // every invoke.
        Icon(
            close,
            decryptString("", View.MeasureSpec.getMode(0).toByte(), 5 - (Process.myPid() shr 22)).intern()
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * nameBytes holds the step values that decodeBytes adds to build method names; alphabet is
         * the source of the character table.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Its char code goes through the same reflective method as alphabet to give the grid
         * width.
         */
        private val gridSeed = '\uf35f'
        private val alphabet = charArrayOf()

        /**
         * Shared instance that ComposableSingletonsDynamicFormsContainerScreen wraps as lambda_1.
         */
        val instance = DynamicFormsContainerScreenLambda()

        // Decodes a string two characters at a time through a character grid resolved via reflective helpers.
        private fun decryptString(s: String?, b: Byte, length: Int): String {
            try {
                // input is null for a null s, so the !! reads below throw once length is above
                // zero; input must hold at least length chars.
                val input = s?.toCharArray()
                val state = CipherState()
                var table = alphabet
                val mapped = CharArray(table.size)
                // Each alphabet char is mapped through the cached one-int static method to form
                // the lookup table.
                for (i in table.indices) {
                    val cache = LayoutInfo.methodCache
                    var method = cache[1555887860]
                    if (method == null) {
                        val cls = LayoutInfo.resolveClass(
                            (ViewConfiguration.getZoomControlsTimeout().sign + 31625).toChar(),
                            MotionEvent.axisFromString("") + 687,
                            65 - View.resolveSize(0, 0)
                        ) as Class<*>
                        method = cls.getMethod(decodeBytes(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[1555887860] = method
                    }
                    mapped[i] = (method as Method).invoke(null, table[i].code) as Char
                }
                table = mapped

                val cache = LayoutInfo.methodCache
                // Uses the same cache key as the loop above, so when alphabet is non-empty the
                // method found there is reused.
                var seedMethod = cache[1555887860]
                if (seedMethod == null) {
                    val cls = LayoutInfo.resolveClass(
                        (31626 - (Process.myPid() shr 22)).toChar(),
                        (Process.myTid() shr 22) + 686,
                        65 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>
                    seedMethod = cls.getMethod(decodeBytes(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[1555887860] = seedMethod
                }
                val gridSize = ((seedMethod as Method).invoke(null, gridSeed.code) as Char).code

                // An odd length leaves the last char without a partner, so it is set by
                // subtracting b alone; for example, length 5 gives evenLength 4 and out[4] =
                // input[4] - b.
                val out = CharArray(length)
                val evenLength: Int
                if (length % 2 != 0) {
                    evenLength = length - 1
                    out[evenLength] = (input!![evenLength].code - b).toChar()
                } else {
                    evenLength = length
                }
                if (evenLength > 1) {
                    state.index = 0
                    while (state.index < evenLength) {
                        val index = state.index
                        val first = input!![index]
                        state.first = first
                        val second = input[index + 1]
                        state.second = second
                        // Equal pairs skip the grid and only subtract b from both chars.
                        if (first == second) {
                            out[index] = (first.code - b).toChar()
                            out[index + 1] = (second.code - b).toChar()
                        } else {
                            val objectType = Any::class.java
                            val intType = Int::class.javaPrimitiveType
                            var positionMethod = cache[-1754146101]
                            if (positionMethod == null) {
                                val cls = LayoutInfo.resolveClass(
                                    (51699 - Color.green(0)).toChar(),
                                    View.MeasureSpec.getMode(0) + 2897,
                                    29 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                ) as Class<*>
                                positionMethod = cls.getMethod(
                                    decodeBytes(0, 0, nameBytes.size.toByte().toShort()),
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType
                                )
                                cache[-1754146101] = positionMethod
                            }
                            // Every state argument is the same CipherState, so the helper can read
                            // first and second from it; row1, row2, column1 and column2 are read
                            // from state after this call.
                            val position = (positionMethod as Method).invoke(
                                null,
                                state, state, gridSize,
                                state, state, gridSize,
                                state, state, gridSize,
                                state, state, gridSize,
                                state
                            ) as Int
                            val column1 = state.column1
                            // When the returned position equals column1, a second helper picks the
                            // first cell, and the second cell is row2, column1; for example,
                            // gridSize 5, row2 2 and column1 3 give index 13.
                            if (position == column1) {
                                var columnMethod = cache[550220432]
                                if (columnMethod == null) {
                                    val cls = LayoutInfo.resolveClass(
                                        TextUtils.getOffsetAfter("", 0).toChar(),
                                        2119 - View.MeasureSpec.getMode(0),
                                        Color.rgb(0, 0, 0) + 16777269
                                    ) as Class<*>
                                    columnMethod = cls.getMethod(
                                        decodeBytes(0, 0, 3),
                                        objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType,
                                        objectType, intType, objectType
                                    )
                                    cache[550220432] = columnMethod
                                }
                                val shifted = (columnMethod as Method).invoke(
                                    null,
                                    state, state, gridSize, gridSize,
                                    state, state, gridSize, gridSize,
                                    state, gridSize, state
                                ) as Int
                                val secondIndex = state.row2 * gridSize + state.column1
                                val current = state.index
                                out[current] = table[shifted]
                                out[current + 1] = table[secondIndex]
                            } else {
                                val row1 = state.row1
                                val row2 = state.row2
                                // Pairs in different rows take the cell at row1, column1 and the
                                // cell at row2, column2.
                                if (row1 != row2) {
                                    val secondIndex = row2 * gridSize + state.column2
                                    val current = state.index
                                    out[current] = table[row1 * gridSize + column1]
                                    out[current + 1] = table[secondIndex]
                                } else {
                                    // In the same row, both columns step one left with wraparound,
                                    // so column 0 with gridSize 5 becomes 4; the first output uses
                                    // the new column2 and the second uses the new column1.
                                    state.column2 = (state.column2 + gridSize - 1) % gridSize
                                    val newColumn2 = state.column2
                                    state.column1 = (column1 + gridSize - 1) % gridSize
                                    val newColumn1 = state.column1
                                    val current = state.index
                                    out[current] = table[row1 * gridSize + newColumn2]
                                    out[current + 1] = table[row2 * gridSize + newColumn1]
                                }
                            }
                        }
                        // Moves to the next pair; the loop stops before evenLength, so it never
                        // overwrites an odd tail char set above.
                        state.index += 2
                    }
                }
                // The XOR runs over all length chars, the odd tail char included.
                for (i in 0 until length) {
                    out[i] = (out[i].code xor 0x359a).toChar()
                }
                return String(out)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown when present to surface the underlying error.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively looked-up method from nameBytes.
        private fun decodeBytes(b: Byte, s: Short, s1: Short): String {
            val bytes = nameBytes
            // Reading starts at s * 3 + 4, and the first output byte is 121 - s1; each later byte
            // adds the next nameBytes entry to the running value.
            var index = s * 3 + 4
            var value = 121 - s1
            // Output length is b * 4 + 1, so every call in this class, all with b = 0, returns one
            // byte and reads nothing from nameBytes.
            val size = b * 4 + 1
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                pos++
                if (pos == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
            }
        }
    }
}
