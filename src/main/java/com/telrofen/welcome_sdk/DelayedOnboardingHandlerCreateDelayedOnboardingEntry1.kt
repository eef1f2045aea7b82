/*
 * Runs when a Long value arrives for a delayed onboarding entry. It logs a debug message decoded
 * at run time, then passes the value to the handler's handleTimestamp and applies the stored
 * FlowConfig. The timestamp is handled first, and only then is the config applied. Decoding shifts
 * each character by a seed and transforms it through a reflectively found method cached in
 * LayoutInfo.methodCache. The text is then rotated and optionally reversed. decodeBytes supplies
 * the one-byte method names for those lookups. Counters, key and table live in the companion
 * object, so all instances share them.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Holds the handler and config captured when the entry is created, so each instance applies one
 * fixed config.
 */
internal class DelayedOnboardingHandlerCreateDelayedOnboardingEntry1 internal constructor(
    private val handler: DelayedOnboardingHandler,
    private val config: FlowConfig,
) : Lambda<Unit>(1), (Long) -> Unit {
    /**
     * Companion state is shared across every instance, so concurrent invocations update the same
     * counters.
     */
    companion object {
        private var encodedData: ByteArray? = null
        private var encodedOffset = 0
        private var counterA = 0
        private var counterB = 1
        private var stateCounter = 0
        private var flagCounter = 1
        /**
         * Key passed to the per-character transform; the init block sets it to the same value as
         * the declaration.
         */
        private var keyValue = 1270198652

        init {
            counterA = 0
            counterB = 1
            stateCounter = 0
            flagCounter = 1
            keyValue = 1270198652
            encodedData = byteArrayOf()
            // The table is empty, and every decodeBytes call in this class asks for one byte, so
            // the table is never indexed.
            encodedOffset = 215
        }
    }

    /**
     * The counter updates around the call do not influence the output; they are only read by other
     * counter updates.
     */
    override fun invoke(value: Long) {
        val entry = flagCounter + 17
        stateCounter = entry % 128
        handleTimestamp(value)
        val exit = stateCounter + 113
        flagCounter = exit % 128
    }

    private fun handleTimestamp(value: Long) {
        val entry = stateCounter + 63
        flagCounter = entry % 128
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The length is 55 adjusted by the sign of the packed position, giving 54, 55 or 56
        // characters.
        val length = 55 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val seed = 124 - (ViewConfiguration.getTapTimeout() shr 16)
        val keyOffset = 21 - Color.blue(0)
        val message = arrayOfNulls<Any?>(1)
        // The decrypt flag is true, so the decoded text is rotated by keyOffset and then reversed
        // before logging.
        decodeString("", length, seed, true, keyOffset, message)
        Timber.d((message[0] as String).intern())
        // handleTimestamp runs before applyFlowConfig, so the config is applied after the value
        // has been processed.
        handler.handleTimestamp(value)
        handler.applyFlowConfig(config)
        val exit = stateCounter + 9
        flagCounter = exit % 128
    }

    /**
     * Produces b * 2 + 1 bytes as a Latin-1 string. The first byte is 101 - s * 3, and each later
     * byte adds the table byte at index i + 5 onward.
     */
    private fun decodeBytes(b: Byte, i: Int, s: Short, os: Array<Any?>) {
        val source = encodedData
        var decodeOffset = 101 - (s * 3)
        val size = b * 2 + 1
        var byteOffset = i + 4
        val localResult = ByteArray(size)
        var resultIndex = -1
        val lastIndex = size - 1
        if (source == null) {
            // This adjustment applies only when the table is null. It is never null after the
            // companion init, so the step is skipped.
            decodeOffset = lastIndex + decodeOffset
        }
        while (true) {
            resultIndex++
            byteOffset++
            localResult[resultIndex] = decodeOffset.toByte()
            // Returns on the last index before any table read, so a one-byte request never touches
            // encodedData.
            if (resultIndex == lastIndex) {
                os[0] = String(localResult, Charsets.ISO_8859_1)
                return
            }
            decodeOffset = source!![byteOffset] + decodeOffset
        }
    }

    // Decodes an obfuscated string into outputArray[0].
    private fun decodeString(
        intermediate: String?,
        length: Int,
        seed: Int,
        decrypt: Boolean,
        keyOffset: Int,
        outputArray: Array<Any?>,
    ) {
        var state: Any? = intermediate
        if (intermediate != null) {
            val next = counterB + 71
            counterA = next % 128
            // counterB is 1 and is never reassigned, so next is 72, which is even, and this
            // throwing branch is skipped.
            if (next % 2 != 0) {
                intermediate.toCharArray()
                throw NullPointerException()
            }
            state = intermediate.toCharArray()
        }
        val source = state as CharArray?
        val temp = Approval()
        var result = CharArray(length)
        temp.index = 0
        // The loop relies on the cached advance method to move temp.index; nothing in the body
        // increments it.
        while (temp.index < length) {
            val position = temp.index
            val step = counterB + 47
            counterA = step % 128
            temp.current = source!![position]
            // The sum can exceed the Char range, and toChar keeps only the low 16 bits.
            val calculatedCharCode: Int = (seed + temp.current.code)
            val shifted = calculatedCharCode.toChar()
            result[position] = shifted
            val key = keyValue
            // Per-character transform, resolved reflectively and cached
            val decoded = try {
                val cache = LayoutInfo.methodCache
                // The transform is looked up once under this integer key and reused from the
                // shared cache afterwards.
                var transform = cache[-1527143316]
                if (transform == null) {
                    val classKey = (41959 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = LayoutInfo.resolveClass(
                        classKey,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2251,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 29,
                    ) as Class<*>
                    val start: Byte = 0
                    val next = (start - 1).toByte()
                    val nameHolder = arrayOfNulls<Any?>(1)
                    // With b = 0 and s = 0, the result is the single byte 101, built without
                    // reading the table.
                    decodeBytes(start, next.toInt(), (next + 1).toByte().toShort(), nameHolder)
                    transform = owner.getMethod(
                        nameHolder[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    cache.put(-1527143316, transform)
                }
                (transform as Method).invoke(null, shifted.code, key) as Char
            } catch (e: Throwable) {
                // Rethrows the cause of the reflective wrapper, so the transform's own error
                // reaches the caller.
                throw e.cause ?: e
            }
            result[position] = decoded
            try {
                val cache = LayoutInfo.methodCache
                var advance = cache[1424251102]
                if (advance == null) {
                    val classKey = Color.blue(0).toChar()
                    val classOffset = 485 - (ViewConfiguration.getTouchSlop() shr 8)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = LayoutInfo.resolveClass(
                        classKey,
                        classOffset,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 28,
                    ) as Class<*>
                    val start: Byte = 0
                    val next = (start - 1).toByte()
                    val nameHolder = arrayOfNulls<Any?>(1)
                    // Here s becomes 1, so the single name byte is 98, which is a different name
                    // from the transform's.
                    decodeBytes(start, next.toInt(), (-next).toByte().toShort(), nameHolder)
                    advance = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    cache.put(1424251102, advance)
                }
                (advance as Method).invoke(null, temp, temp)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Left rotation of the whole buffer. For example, length 4 with rotation 1 turns "wxyz"
        // into "xyzw". A keyOffset above length makes arraycopy throw.
        if (keyOffset > 0) {
            temp.rotation = keyOffset
            val original = CharArray(length)
            System.arraycopy(result, 0, original, 0, length)
            System.arraycopy(
                original,
                0,
                result,
                length - temp.rotation,
                temp.rotation,
            )
            System.arraycopy(
                original,
                temp.rotation,
                result,
                0,
                length - temp.rotation,
            )
        }
        // Builds the reversed copy character by character; each step calls advance to move
        // temp.index.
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
                        val owner = LayoutInfo.resolveClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 485,
                            29 - TextUtils.getTrimmedLength(""),
                        ) as Class<*>
                        val start: Byte = 0
                        val next = (start - 1).toByte()
                        val nameHolder = arrayOfNulls<Any?>(1)
                        decodeBytes(start, next.toInt(), (-next).toByte().toShort(), nameHolder)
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
        // Delivers the result through the one-slot array; the caller casts it to String.
        outputArray[0] = String(result)
    }
}
