/*
 * Turns a Throwable into an error log entry whose message text is rebuilt at run time rather than
 * held as a literal. Calling invoke updates two mod-128 counters and hands off to logError, which
 * picks the decoding parameters and passes them to decodeString. decodeString shifts each
 * character by a seed and runs it through a method looked up by reflection and cached in
 * LayoutInfo.methodCache. It then rotates and optionally reverses the text. decodeBytes builds the
 * short method names that the reflective lookups need. All state sits in the singleton's fields,
 * so every caller shares one set of counters.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * A singleton function object, so one shared instance serves as the error callback wherever it is
 * passed.
 */
internal object DelayedOnboardingHandlerCompleteProcessId2 : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Byte table walked by decodeBytes; it is set to an empty array in initEncoding before any
     * decoding runs.
     */
    private var encodedData: ByteArray? = null
    private var encodedOffset: Int = 0
    /**
     * Key handed to the reflective per-character transform on every call; it is assigned only in
     * initKeys.
     */
    private var decodeKey: Int = 0

    /**
     * These four counters are only ever written modulo 128, so each stays in 0..127. Only
     * stateCounter and flagCounter influence a branch, in logError.
     */
    private var evenCounter: Int = 0
    private var oddCounter: Int = 1
    private var stateCounter = 0
    private var flagCounter = 1

    /**
     * initEncoding and initKeys must run before the parity step, so that the table and key exist
     * before the first invoke.
     */
    init {
        initEncoding()
        initKeys()
        // flagCounter starts at 1, so next is 126: stateCounter becomes 126 and the odd branch is
        // not taken.
        val next = flagCounter + 125
        stateCounter = next % 128
        if (next % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unreachable = 75 / 0
        }
    }

    // Decodes an obfuscated string into outputArray[0].
    private fun decodeString(
        intermediate: String?, length: Int, seed: Int,
        decrypt: Boolean, keyOffset: Int, outputArray: Array<Any?>
    ) {
        var state: Any? = intermediate
        if (intermediate != null) {
            val next = evenCounter + 1
            oddCounter = next % 128
            state = intermediate.toCharArray()
        }
        // A null intermediate leaves source null, and the loop then fails at the first character
        // when length is above zero.
        val source = state as CharArray?
        val temp = Approval()
        var result = CharArray(length)
        temp.index = 0
        val entry = evenCounter + 123
        oddCounter = entry % 128
        // The loop body never increments temp.index itself; the loop ends only because the
        // reflectively invoked advance method moves the Approval cursor.
        while (temp.index < length) {
            val position = temp.index
            val step = oddCounter + 93
            evenCounter = step % 128
            temp.current = source!![position]
            // Adds the seed to the raw character code before the keyed transform; the Char
            // conversion keeps only the low 16 bits.
            val shifted = (seed + temp.current.code).toChar()
            result[position] = shifted
            val key = decodeKey
            // Per-character transform, resolved reflectively and cached
            val decoded = try {
                val cache = LayoutInfo.methodCache
                // The integer key identifies the transform in the shared cache, so the class and
                // name lookup runs only on the first character ever decoded.
                var transform = cache[-1527143316]
                if (transform == null) {
                    val classKey = (View.combineMeasuredStates(0, 0) + 41959).toChar()
                    val classOffset = (ViewConfiguration.getTapTimeout() shr 16) + 2251
                    val distance = PointF.length(0.0f, 0.0f)
                    val owner = LayoutInfo.resolveClass(
                        classKey,
                        classOffset,
                        29 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                    ) as Class<*>
                    val start: Byte = -1
                    val next = (start + 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    // With second equal to 0, decodeBytes builds a one-byte name and never reads
                    // encodedData.
                    decodeBytes(start.toShort(), next.toShort(), (next + 1).toByte().toInt(), nameHolder)
                    transform = owner.getMethod(
                        nameHolder[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-1527143316, transform)
                }
                (transform as Method).invoke(null, shifted.code, key) as Char
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException from reflection, so callers see the
                // transform's own exception rather than the wrapper.
                throw e.cause ?: e
            }
            result[position] = decoded
            // The second cached method takes the Approval object twice and is what steps
            // temp.index forward for the next pass.
            try {
                val cache = LayoutInfo.methodCache
                var advance = cache[1424251102]
                if (advance == null) {
                    val distance = PointF.length(0.0f, 0.0f)
                    val owner = LayoutInfo.resolveClass(
                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar(),
                        485 - TextUtils.indexOf("", "", 0, 0),
                        TextUtils.getOffsetAfter("", 0) + 29
                    ) as Class<*>
                    val start: Byte = -1
                    val next = (start + 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytes(start.toShort(), next.toShort(), next.toInt(), nameHolder)
                    advance = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    cache.put(1424251102, advance)
                }
                (advance as Method).invoke(null, temp, temp)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by keyOffset, so keyOffset must not exceed length or arraycopy throws. For
        // example, "abcde" with rotation 2 copies "ab" to the tail and "cde" to the head, giving
        // "cdeab".
        if (keyOffset > 0) {
            temp.rotation = keyOffset
            val original = CharArray(length)
            System.arraycopy(result, 0, original, 0, length)
            System.arraycopy(
                original,
                0,
                result,
                length - temp.rotation,
                temp.rotation
            )
            System.arraycopy(
                original,
                temp.rotation,
                result,
                0,
                length - temp.rotation
            )
            val step = oddCounter + 47
            evenCounter = step % 128
        }
        // Reverses the rotated text, so "cdeab" becomes "baedc". This loop also depends on the
        // advance call to step temp.index.
        if (decrypt) {
            val original = CharArray(length)
            temp.index = 0
            while (temp.index < length) {
                val position = temp.index
                original[position] = result[length - position - 1]
                try {
                    val cache = LayoutInfo.methodCache
                    var advance = cache[1424251102]
                    if (advance == null) {
                        val classKey = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val classOffset = Color.alpha(0) + 485
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = LayoutInfo.resolveClass(
                            classKey,
                            classOffset,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 28
                        ) as Class<*>
                        val start: Byte = -1
                        val next = (start + 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(start.toShort(), next.toShort(), next.toInt(), nameHolder)
                        advance = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        cache.put(1424251102, advance)
                    }
                    (advance as Method).invoke(null, temp, temp)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = original
        }
        // The result goes back through the one-slot array because the method returns nothing.
        outputArray[0] = String(result)
    }

    /**
     * Emits second * 2 + 1 bytes as a Latin-1 string. The first byte is third * 3 + 98, and each
     * later byte subtracts the next table byte, starting at index first + 5.
     */
    private fun decodeBytes(first: Short, second: Short, third: Int, os: Array<Any?>) {
        var byteOffset = first + 4
        val source = encodedData
        val size = second * 2 + 1
        var decodeOffset = third * 3 + 98
        val localResult = ByteArray(size)
        var resultIndex = 0
        if (source == null) {
            // This adjustment runs only when the table is missing. After initEncoding the table is
            // an empty array, so this step is skipped.
            decodeOffset = -byteOffset + decodeOffset
        }
        while (true) {
            val nextIndex = resultIndex + 1
            localResult[resultIndex] = decodeOffset.toByte()
            if (nextIndex == size) {
                os[0] = String(localResult, Charsets.ISO_8859_1)
                return
            }
            byteOffset++
            val delta = source!![byteOffset]
            resultIndex = nextIndex
            decodeOffset = -delta + decodeOffset
        }
    }

    /**
     * Only flagCounter is written here, always as stateCounter plus 29. Because stateCounter is
     * always even and 128 is even, flagCounter is always odd.
     */
    override fun invoke(error: Throwable) {
        val entry = stateCounter + 29
        flagCounter = entry % 128
        logError(error)
        val exit = flagCounter + 49
        stateCounter = exit % 128
    }

    private fun logError(error: Throwable) {
        val next = flagCounter + 121
        stateCounter = next % 128
        // With flagCounter odd, next = flagCounter + 121 is even, so under these call paths the
        // first branch is the one taken. For example, the first invoke gives flagCounter 27 and
        // next 148.
        if (next % 2 == 0) {
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 53
            val seed = ImageFormat.getBitsPerPixel(0) + 174
            // The rotation amount is derived from the calling thread id shifted right by 22 and
            // subtracted from 5, so it can differ between threads.
            val keyOffset = 5 - (Process.myTid() shr 22)
            val message = arrayOfNulls<Any>(1)
            decodeString("", length, seed, false, keyOffset, message)
            // The decoded message is interned before logging, so repeated errors share one String
            // instance.
            Timber.e(error, (message[0] as String).intern())
        } else {
            val length = 113 shl KeyEvent.getModifierMetaStateMask().toByte().toInt()
            val seed = 10965 / ImageFormat.getBitsPerPixel(1)
            val keyOffset = (Process.myTid() shl 115) * 4
            val message = arrayOfNulls<Any>(1)
            decodeString("", length, seed, true, keyOffset, message)
            Timber.e(error, (message[0] as String).intern(), *arrayOfNulls<Any>(1))
        }
        // Adding 89 to an odd flagCounter keeps stateCounter even, which preserves the parity that
        // the branch above relies on.
        val exit = flagCounter + 89
        stateCounter = exit % 128
    }

    private fun initKeys() {
        decodeKey = 1270198568
    }

    /**
     * An empty table plus an unused offset value: the decodeBytes calls here ask for single-byte
     * results, which never read the table.
     */
    private fun initEncoding() {
        encodedData = byteArrayOf()
        encodedOffset = 49
    }
}
