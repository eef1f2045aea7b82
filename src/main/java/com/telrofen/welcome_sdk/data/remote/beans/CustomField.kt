/*
 * CustomField holds an alias, a name and a FieldType read from a JSONObject by decodeValue,
 * compares them in equals and hashCode, and joins them with label text in toString. The JSON keys
 * and the toString labels are not literals; they are built at run time by two companion decoders.
 * decryptString shifts each char and passes it to a mix method found by reflection. decryptPairs
 * works on two-char blocks over 16 rounds. Both keep each reflective Method in
 * DecoderRegistry.methodCache under a fixed integer key, so resolveClass and the name builders run
 * only on a miss, and both read keys set in the companion init block.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.DecoderRegistry
import com.telrofen.welcome_sdk.PairState
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * The three constructor values are private and read only by the members below, so equality,
 * hashing and text output all depend on these same three fields.
 */
class CustomField(
    private val alias: String,
    private val name: String,
    private val type: FieldType
) {

    /**
     * Apart from the identity shortcut, equality requires alias, name and type to all match,
     * compared in that order; the counter and index writes along the way update shared companion
     * state and do not affect the returned value.
     */
    override fun equals(other: Any?): Boolean {
        val previousIndex = index
        val i = previousIndex + 45
        counter = i % 128
        if (i % 2 != 0) {
            val unused = 81 / 0
            if (this === other) return true
        } else if (this === other) {
            return true
        }

        // A null argument fails this type check and falls through to the final false, as does any
        // object of another class.
        if (other is CustomField) {
            if (alias != other.alias) {
                val i1 = counter + 119
                index = i1 % 128
                return false
            }
            // Alias has already matched at this point, so a name mismatch alone decides the
            // result.
            if (name != other.name) return false
            if (type == other.type) return true
            val i1 = index + 15
            counter = i1 % 128
            return false
        }

        val i1 = previousIndex + 55
        counter = i1 % 128
        return false
    }

    /**
     * The second branch is the usual 31-multiplier combination of the three field hashes; with
     * counter at 0, i is 17, which is odd, so that branch is chosen.
     */
    override fun hashCode(): Int {
        val i = counter + 17
        index = i % 128
        val result = if (i % 2 == 0) {
            alias.hashCode() * 101 / name.hashCode() / 122 ushr type.hashCode()
        } else {
            (alias.hashCode() * 31 + name.hashCode()) * 31 + type.hashCode()
        }
        // These writes only update the shared counters after result is fixed, so they never change
        // the returned hash.
        val i2 = counter + 67
        index = i2 % 128
        return result
    }

    override fun toString(): String {
        // 81 is only the builder's initial capacity; it grows if the decoded labels and values are
        // longer.
        val builder = StringBuilder(81)

        // The timeout only feeds a sign term into the length argument: a positive timeout gives 1,
        // so the length becomes 18, while zero gives 17.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val prefixOut = arrayOfNulls<Any>(1)
        // decryptString returns nothing and writes its String into slot 0 of the one-element array
        // passed last, which the next append then reads.
        decryptString(
            "",
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 17,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 242,
            true,
            View.resolveSizeAndState(0, 0, 0) + 15,
            prefixOut
        )
        // Each segment is a decoded label followed by one field value, in the order alias, name,
        // type, with a final decoded suffix.
        builder.append((prefixOut[0] as String).intern()).append(alias)

        val nameLabelOut = arrayOfNulls<Any>(1)
        // The length argument here is 7 minus the edge slop shifted right by 16, so it stays 7 for
        // any slop below 65536.
        decryptString(
            "",
            7 - (ViewConfiguration.getEdgeSlop() shr 16),
            ImageFormat.getBitsPerPixel(0) + 226,
            true,
            -ExpandableListView.getPackedPositionChild(0L),
            nameLabelOut
        )
        builder.append((nameLabelOut[0] as String).intern()).append(name)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val typeLabelOut = arrayOfNulls<Any>(1)
        // Here the rotation argument is Color.green(0) + 7; Color.green reads bits 8 to 15 of the
        // colour, which are zero for 0, so the result is 7.
        decryptString(
            "",
            8 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            229 - TextUtils.indexOf("", ""),
            false,
            Color.green(0) + 7,
            typeLabelOut
        )
        // Appending type calls its toString, so its text comes from FieldType.
        builder.append((typeLabelOut[0] as String).intern()).append(type)

        val uptimeMillis = SystemClock.uptimeMillis()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val suffixOut = arrayOfNulls<Any>(1)
        // Rotation here is only the sign of the thread time compared with -1, so it is at most 1,
        // and zero or negative values skip the rotation step.
        decryptString(
            "",
            1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 186,
            false,
            if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1,
            suffixOut
        )
        // The suffix is appended last, and the builder is converted to a String once, after every
        // part is in place.
        val result = builder.append((suffixOut[0] as String).intern()).toString()

        val i12 = index + 113
        counter = i12 % 128
        return result
    }

    /**
     * All fields here are shared across every CustomField instance and every thread, with no
     * locking around the counter updates.
     */
    companion object {

        /**
         * encodedBytes is the byte source that decodeMethodName reads after its first byte, and
         * initBytes sets it.
         */
        private var encodedBytes: ByteArray? = null
        private var keyBase: Int = 0
        /**
         * key is passed as the second argument to the reflective mix method for every char decoded
         * by decryptString.
         */
        private var key: Int = 0
        private var stateLow: Int = 0
        private var stateHigh: Int = 0
        private var counter: Int = 0
        private var index: Int = 0

        private var pairBytes: ByteArray? = null
        private var pairBase: Int = 0
        private var pairLow: Int = 0
        private var pairHigh: Int = 0
        private var parseCounter: Int = 0
        private var parseIndex: Int = 0
        /**
         * The four char keys feed decryptPairs: the mix keys enter the shifted sums, and the round
         * keys are passed to the reflective round method.
         */
        private var firstRoundKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        private var firstMixKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'

        /**
         * Because these fields belong to the companion, this block runs during class
         * initialisation, before any constructor or decoder call, so the byte sources and keys are
         * set before they are read.
         */
        init {
            initBytes()
            stateLow = 0
            stateHigh = 1
            counter = 0
            index = 1
            initKey()

            initPairBytes()
            pairLow = 0
            pairHigh = 1
            parseCounter = 0
            parseIndex = 1
            firstRoundKey = '\uf877'
            secondMixKey = '\uff88'
            firstMixKey = '\ube96'
            secondRoundKey = '\ua4fc'

            val i = counter + 125
            index = i % 128
            val i1 = i % 2
        }

        /**
         * optString returns an empty string for a missing key rather than throwing, so absent
         * fields become empty strings and the type text goes to FieldType.fromValue as it stands.
         */
        @JvmStatic
        fun decodeValue(`object`: JSONObject): CustomField {
            val aliasKeyOut = arrayOfNulls<Any>(1)
            // makeMeasureSpec(0, 0) packs a zero size with a zero mode, giving 0, so the length
            // argument is 5; the two calls below work out to 4 the same way.
            decryptPairs("", 5 - View.MeasureSpec.makeMeasureSpec(0, 0), aliasKeyOut)
            val alias = `object`.optString((aliasKeyOut[0] as String).intern())

            val nameKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", Color.blue(0) + 4, nameKeyOut)
            val name = `object`.optString((nameKeyOut[0] as String).intern())

            val typeKeyOut = arrayOfNulls<Any>(1)
            decryptPairs("", 4 - View.getDefaultSize(0, 0), typeKeyOut)
            val type = FieldType.fromValue(`object`.optString((typeKeyOut[0] as String).intern()))

            // Named arguments bind each decoded value to its parameter, regardless of the order in
            // which the keys were read.
            val field = CustomField(alias = alias, name = name, type = type)
            val i4 = parseIndex + 9
            parseCounter = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }

        private fun initBytes() {
            encodedBytes = byteArrayOf()
            keyBase = 91
        }

        private fun initKey() {
            key = 1270198772
        }

        private fun initPairBytes() {
            pairBytes = byteArrayOf()
            pairBase = 10
        }

        // Decodes a string by shifting and mixing each char, then optionally rotating and reversing the result.
        private fun decryptString(
            text: String,
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            // The loop reads source[position] for every position below length, so text must hold
            // at least length chars.
            val source = text.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = source[position]
                // Char arithmetic wraps at 65536; for example an offset of 242 added to code 10
                // gives 252.
                val shifted = (offset + state.current.code).toChar()
                result[position] = shifted

                // The mixed char overwrites the shifted one at the same slot, so only the result
                // of the mix method survives.
                val mixed = try {
                    val cache = DecoderRegistry.methodCache
                    // On a cache miss, resolveClass and decodeMethodName find the target class and
                    // method name, and the Method is stored so later chars skip the lookup.
                    var mixMethod = cache.get(-1527143316)
                    if (mixMethod == null) {
                        val owner = DecoderRegistry.resolveClass(
                            (View.MeasureSpec.getMode(0) + 41959).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 2251,
                            Color.argb(0, 0, 0, 0) + 29
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, -1, 0, nameOut)
                        mixMethod = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-1527143316, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the underlying exception rather than the wrapper.
                    throw e.cause ?: e
                }
                result[position] = mixed

                try {
                    val cache = DecoderRegistry.methodCache
                    var stepMethod = cache.get(1424251102)
                    if (stepMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = DecoderRegistry.resolveClass(
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            486 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            29 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, -1, 1, nameOut)
                        stepMethod = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache.put(1424251102, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The two copies rotate left by rotation places: result[j] becomes copy[j + rotation],
            // so "abcde" rotated by 2 becomes "cdeab"; a rotation larger than length makes
            // arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                val i8 = stateLow + 7
                stateHigh = i8 % 128
            }

            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        val i7 = stateHigh + 73
                        stateLow = i7 % 128
                        result = reversed
                        break
                    }
                    val i7 = stateHigh + 57
                    stateLow = i7 % 128
                    if (i7 % 2 != 0) {
                        reversed[position] = result[length ushr position ushr 1]
                        try {
                            val cache = DecoderRegistry.methodCache
                            var stepMethod = cache.get(1424251102)
                            if (stepMethod == null) {
                                val owner = DecoderRegistry.resolveClass(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    485 - (Process.myPid() shr 22),
                                    29 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, -1, 1, nameOut)
                                stepMethod = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                cache.put(1424251102, stepMethod)
                            }
                            (stepMethod as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This branch mirrors the array, so positions 0, 1, 2 of "abc" receive c,
                        // b, a.
                        reversed[position] = result[length - position - 1]
                        try {
                            val cache = DecoderRegistry.methodCache
                            var stepMethod = cache.get(1424251102)
                            if (stepMethod == null) {
                                val owner = DecoderRegistry.resolveClass(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    485 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    29 - TextUtils.getOffsetAfter("", 0)
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, -1, 1, nameOut)
                                stepMethod = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                cache.put(1424251102, stepMethod)
                            }
                            (stepMethod as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }

            // Slot 0 of out is the only way the caller receives the decoded text.
            out[0] = String(result)
        }

        // Builds the reflective method name used by decryptString.
        private fun decodeMethodName(seed: Short, start: Int, base: Int, out: Array<Any?>) {
            // The first byte comes from base, and each later byte is the previous value minus the
            // next byte of encodedBytes.
            var value = 101 - base * 3
            var position = start + 4
            // size is 1 - seed * 3, so seed 0 gives a single byte, and the loop returns after
            // writing it without indexing source.
            val size = 1 - seed * 3
            val source = encodedBytes
            val bytes = ByteArray(size)
            var count = 0
            // When no byte source is set, the starting value is replaced by size minus the current
            // position.
            if (source == null) {
                value = size + -position
            }
            while (true) {
                val next = count + 1
                position++
                bytes[count] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so no
                    // byte is lost or merged.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val b = source!![position]
                count = next
                value += -b
            }
        }

        // Decodes a string two chars at a time with 16 rounds of a TEA-like mix.
        private fun decryptPairs(text: String, length: Int, out: Array<Any?>) {
            val i1 = pairLow + 23
            pairHigh = i1 % 128
            val source = text.toCharArray()
            val state = PairState()
            val result = CharArray(source.size)
            state.index = 0
            val pair = CharArray(2)
            // Each pass handles source[start] and source[start + 1], so text needs an even number
            // of chars, and the step call below must move index by two.
            while (state.index < source.size) {
                val start = state.index
                pair[0] = source[start]
                pair[1] = source[start + 1]
                // sum starts at 58224 and falls by 40503 each round, so after the first round it
                // is 17721; it is a plain Int and is never masked.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val i4 = pairLow + 87
                    pairHigh = i4 % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The mix key is XORed with the 64-bit constant, and toInt().toChar() then
                    // keeps only the low 16 bits before they are added to left shifted by 4.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    // The round method receives the old right half, the mixed and shifted left
                    // values, and the first round key, and returns the new right char.
                    val newRight = try {
                        val cache = DecoderRegistry.methodCache
                        var roundMethod = cache.get(693029573)
                        if (roundMethod == null) {
                            val owner = DecoderRegistry.resolveClass(
                                (31626 - TextUtils.indexOf("", "", 0)).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 686,
                                ExpandableListView.getPackedPositionGroup(0L) + 65
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodePairMethodName(0, 0, 0, nameOut)
                            val intType = Int::class.javaPrimitiveType
                            roundMethod = owner.getMethod(nameOut[0] as String, intType, intType, intType, intType)
                            cache.put(693029573, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newRight

                    // The left half is updated from the new right half, so the two halves take
                    // turns within each round, in a Feistel shape.
                    val oldLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val cache = DecoderRegistry.methodCache
                        var roundMethod = cache.get(693029573)
                        if (roundMethod == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = DecoderRegistry.resolveClass(
                                (31626 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 686,
                                -16777151 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodePairMethodName(0, 0, 0, nameOut)
                            val intType = Int::class.javaPrimitiveType
                            roundMethod = owner.getMethod(nameOut[0] as String, intType, intType, intType, intType)
                            cache.put(693029573, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }

                // The finished block is written back to the same two positions it was read from.
                val position = state.index
                result[position] = pair[0]
                result[position + 1] = pair[1]
                try {
                    val cache = DecoderRegistry.methodCache
                    var stepMethod = cache.get(1611344572)
                    if (stepMethod == null) {
                        stepMethod = (DecoderRegistry.resolveClass(
                            (31651 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            (Process.myPid() shr 22) + 339,
                            Drawable.resolveOpacity(0, 0) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1611344572, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of result go into the output, so length cannot exceed
            // the char count of text.
            out[0] = String(result, 0, length)
        }

        // Builds the reflective method name used by decryptPairs.
        private fun decodePairMethodName(start: Int, length: Byte, base: Int, out: Array<Any?>) {
            // Each byte after the first is the previous value minus the next byte of pairBytes,
            // starting one place past the initial position.
            var value = base * 2 + 109
            // length 0 gives size 1, so the first write finishes the name and pairBytes is never
            // read.
            val size = length * 4 + 1
            val source = pairBytes
            var position = 3 - start * 4
            val bytes = ByteArray(size)
            var count = 0
            // When no byte source is set, the starting value becomes the position minus size.
            if (source == null) {
                value = position + -size
            }
            while (true) {
                bytes[count] = value.toByte()
                if (++count == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -source!![position]
            }
        }
    }
}
