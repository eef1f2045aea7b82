/*
 * Supplies the content of an ID capture activity as a Compose lambda that receives a Composer and
 * a changed mask. When recomposition is needed it shows IdCaptureModuleScreen with the activity's
 * screen recording initializer, its view model and the activity itself; otherwise it skips the
 * group. When Compose tracing is active the call is bracketed by traceEventStart and
 * traceEventEnd, and the trace label comes from the companion's decode routine. The companion
 * holds mutable counters that invoke and decode step modulo 128, plus a key byte array and a
 * character table, and decode and buildName rely on initKeys having run in the static initializer.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureModuleScreen

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda
import kotlin.math.sign

/**
 * Extends Lambda with arity 2 and implements Function2, so it can be passed where composable
 * content taking a Composer and an Int is expected; its only state is the activity reference.
 */
internal class IdCaptureScreenContent(private val activity: IdCaptureActivity) :
    Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Derives a step from the shared counter: with stateIndex at 0 the step is 19 and
        // phaseOffset becomes 19, and the parity of the step then picks which bits of changed are
        // tested.
        val step = stateIndex + 19
        phaseOffset = step % 128
        val changedMask = if (step % 2 == 0) (changed and 0x70) != 2 else (changed and 0xb) != 2
        // Because of short-circuiting, composer is only dereferenced here when the masked test is
        // false, and it must then be non-null.
        if (changedMask || !composer!!.skipping) {
            if (isTraceInProgress()) {
                // Decode adds this shift to every key byte before indexing the character table.
                val shift = 126 - ImageFormat.getBitsPerPixel(0)
                val name = arrayOfNulls<Any>(1)
                // Source and index list are null here, which works because useByteIndices is true,
                // so decode takes the key-byte branch that reads only keyStr; the string comes
                // back through name[0].
                decode(null, "", null, shift, name)
                // The decoded label is interned and passed as the trace info, with -1 as the
                // second dirty mask.
                traceEventStart(-306817179, changed, -1, (name[0] as String).intern())
            }
            // The activity fills both of the last two parameters, so it must satisfy both of their
            // types.
            IdCaptureModuleScreen(
                activity.screenRecordingInitializer,
                activity.viewModel,
                activity,
                activity
            )
            // stateIndex is moved forward only inside this tracing block, so without tracing each
            // call recomputes the same step from an unchanged stateIndex.
            if (isTraceInProgress()) {
                val next = phaseOffset + 37
                stateIndex = next % 128
                val skipFlag = next % 2
                traceEventEnd()
                return
            }
        } else {
            // Runs only when the changed bits allow skipping and the composer reports skipping, so
            // the previous content is kept.
            composer!!.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Set to an empty array by initKeys; buildName reads it to step from one name byte to the
         * next.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Ends up at 177 after the static initializer, and its low three bits seed one of the
         * reflective name lookups in decode.
         */
        private var keyIndex = 0
        private var phaseA = 0
        private var phaseB = 1
        private var stateIndex = 0
        private var phaseOffset = 1
        /**
         * Passed to a reflectively resolved method whose Int result is subtracted from every
         * decoded character.
         */
        private var seedKey = -2034610032
        /**
         * Checked only after useByteIndices, so it matters only when that flag is false.
         */
        private var useIntIndices = true
        private var useByteIndices = true
        /**
         * Each decode call maps every character through a reflective method into a local copy; the
         * field itself is not rewritten.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * The order matters: keyIndex is zeroed first and initKeys then sets it to 177, and
         * nothing after that call resets it, so it keeps 177.
         */
        init {
            keyIndex = 0
            initKeys()
            phaseA = 0
            phaseB = 1
            stateIndex = 0
            phaseOffset = 1
            seedKey = -2034610032
            useIntIndices = true
            useByteIndices = true
            encodedChars = charArrayOf()
        }

        // Decodes a string through the obfuscation tables; the helpers that map the table
        // characters, derive the shift and advance the cursor are looked up reflectively and cached.
        private fun decode(
            source: String?,
            keyStr: String?,
            indexList: IntArray?,
            shift: Int,
            dest: Array<Any?>
        ) {
            // ISO-8859-1 gives exactly one byte per character, so the key byte count equals the
            // key string length.
            val kb = keyStr?.toByteArray(Charsets.ISO_8859_1)
            var inputChars: CharArray? = null
            if (source != null) {
                inputChars = source.toCharArray()
                val next = phaseA + 57
                phaseB = next % 128
                val r = next % 2
            }
            // The cursor's position and length drive the loops below; in the key-byte and source
            // branches the loop body never changes position, so only the reflective call that
            // receives the cursor can end the loop.
            val shared = DecodeCursor()
            var table = encodedChars
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    mapped[i] = try {
                        val cache = LayoutInfo.methodCache
                        // The Method is looked up once per cache key and reused from
                        // LayoutInfo.methodCache on later calls.
                        var method = cache[202437794]
                        if (method == null) {
                            val type = LayoutInfo.resolveClass(
                                (54877 - View.combineMeasuredStates(0, 0)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2550,
                                41 - KeyEvent.getDeadChar(0, 0)
                            ) as Class<*>
                            // With keyIndex at 177 the low three bits give first as 1, and second
                            // as 0.
                            val first = (keyIndex and 7).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(first.toShort(), second.toShort(), second, name)
                            // Looked up by a one-parameter Int signature and invoked with a null
                            // receiver, so it has to be a public static method.
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[202437794] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the invoked method, so the cause is
                        // rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val keyShift = seedKey
            val shiftByte = try {
                val cache = LayoutInfo.methodCache
                var method = cache[-1714181063]
                if (method == null) {
                    // elapsedRealtimeNanos is positive once the device is up, so its sign is 1,
                    // making this character 0 and the third resolveClass argument 42.
                    val first = (SystemClock.elapsedRealtimeNanos().sign - 1).toChar()
                    val second = 3105 - View.getDefaultSize(0, 0)
                    val type = LayoutInfo.resolveClass(
                        first,
                        second,
                        SystemClock.elapsedRealtimeNanos().sign + 41
                    ) as Class<*>
                    // Start and size are both 0, so buildName produces a one-byte name.
                    val nameStart = 0.toByte()
                    val nameSize = nameStart
                    val name = arrayOfNulls<Any>(1)
                    buildName(nameStart.toShort(), nameSize.toShort(), nameSize, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-1714181063] = method
                }
                (method as Method).invoke(null, keyShift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Requires a non-null keyStr because kb is force-unwrapped.
            if (useByteIndices) {
                shared.length = kb!!.size
                val buffer = CharArray(shared.length)
                shared.position = 0
                while (shared.position < shared.length) {
                    val idx = shared.position
                    val offset = shared.length - 1 - idx
                    // Output slot idx reads the key from the far end, so the result is reversed:
                    // with three key bytes, slot 0 takes kb[2] and slot 2 takes kb[0]; the signed
                    // byte plus shift selects the table entry before shiftByte is subtracted.
                    buffer[idx] = (table!![kb[offset] + shift].code - shiftByte).toChar()
                    try {
                        val cache = LayoutInfo.methodCache
                        var advance = cache[-363288981]
                        if (advance == null) {
                            val type = LayoutInfo.resolveClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                543 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.indexOf("", "", 0) + 30
                            ) as Class<*>
                            val first = 2.toByte()
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(first.toShort(), second.toShort(), second, name)
                            // The advance method takes two Object parameters, and the same cursor
                            // is passed as both.
                            advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-363288981] = advance
                        }
                        (advance as Method).invoke(null, shared, shared)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                dest[0] = String(buffer)
                return
            }

            // Requires a non-null source, since its characters replace the key bytes as table
            // indices.
            if (useIntIndices) {
                val step = phaseB + 47
                phaseA = step % 128
                val skipIf = step % 2
                val src = inputChars!!
                shared.length = src.size
                val buffer = CharArray(shared.length)
                shared.position = 0
                while (true) {
                    val idx = shared.position
                    val length = shared.length
                    if (idx >= length) {
                        dest[0] = String(buffer)
                        return
                    }
                    // The counters are advanced on every character, and the parity of phaseA plus
                    // 15 picks which of the two branches handles it.
                    val turn = phaseA + 15
                    phaseB = turn % 128
                    if (turn % 2 != 0) {
                        // Same reversed walk as the key-byte branch, but the character code minus
                        // shift selects the table entry.
                        buffer[idx] = (table!![src[length - 1 - idx].code - shift].code - shiftByte).toChar()
                        try {
                            val cache = LayoutInfo.methodCache
                            var advance = cache[-363288981]
                            if (advance == null) {
                                val type = LayoutInfo.resolveClass(
                                    (MotionEvent.axisFromString("") + 1).toChar(),
                                    543 - View.getDefaultSize(0, 0),
                                    30 - (ViewConfiguration.getScrollBarSize() shr 8)
                                ) as Class<*>
                                val first = 2.toByte()
                                val second = (first - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(first.toShort(), second.toShort(), second, name)
                                advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache[-363288981] = advance
                            }
                            (advance as Method).invoke(null, shared, shared)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        buffer[idx] = (table!![src[(length shr 0) % idx].code * shift].code * shiftByte).toChar()
                        try {
                            val cache = LayoutInfo.methodCache
                            var advance = cache[-363288981]
                            if (advance == null) {
                                val first = (-1 - Process.getGidForName("")).toChar()
                                val type = LayoutInfo.resolveClass(
                                    first,
                                    544 - SystemClock.elapsedRealtime().sign,
                                    30 - Color.argb(0, 0, 0, 0)
                                ) as Class<*>
                                val nameStart = 2.toByte()
                                val nameSize = (nameStart - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(nameStart.toShort(), nameSize.toShort(), nameSize, name)
                                advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache[-363288981] = advance
                            }
                            (advance as Method).invoke(null, shared, shared)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            } else {
                // The index-list branch advances its own local counter instead of calling a
                // reflective method, and it requires a non-null indexList.
                var next = 0
                shared.length = indexList!!.size
                val buffer = CharArray(shared.length)
                while (true) {
                    shared.position = next
                    val idx = shared.position
                    val length = shared.length
                    if (idx >= length) {
                        break
                    }
                    // Walks the index list from its end, subtracting shift from each entry before
                    // the table lookup.
                    buffer[idx] = (table!![indexList[length - 1 - idx] - shift].code - shiftByte).toChar()
                    next = idx + 1
                }
                dest[0] = String(buffer)
                return
            }
        }

        /**
         * Builds an ISO-8859-1 name of 1 minus twice size bytes; the first byte is 114 minus
         * start, raised by that length when keyBytes is null, and each later byte adds the key
         * byte at the advancing pos.
         */
        private fun buildName(start: Short, size: Short, offset: Byte, out: Array<Any?>) {
            val kb = keyBytes
            val length = 1 - size * 2
            var bi = 114 - start
            var pos = 3 - offset * 2
            val buf = ByteArray(length)
            if (kb == null) {
                bi += length
            }
            var write = 0
            while (true) {
                pos++
                val next = write + 1
                buf[write] = bi.toByte()
                // With size 0 the length is 1, so the loop returns after writing the first byte
                // and never reads keyBytes.
                if (next == length) {
                    out[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                bi += kb!![pos]
                write = next
            }
        }

        /**
         * Leaves keyBytes non-null, so buildName's null adjustment does not apply after
         * initialization.
         */
        private fun initKeys() {
            keyBytes = ByteArray(0)
            keyIndex = 177
        }
    }
}
