/*
 * Logs a config download failure through Timber, using a message text built at run time by
 * decodeString rather than stored as a literal. decodeString runs pairs of ints through a 16-round
 * block routine. Its key conversion and round steps are static methods found by reflection, named
 * through decodeName from keyBytes and cached in ClassResolver.methodCache under fixed int keys.
 * The init block must fill keyBytes and keys before decodeString runs. seedA/seedB and
 * stateA/stateB are stepped mod 128 along the way.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import java.lang.reflect.Method
import timber.log.Timber

internal object DownloadConfigErrorHandler : (Throwable) -> Unit {
    /**
     * Read by decodeName; a null value makes it take a separate path for the first byte.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0
    /**
     * The number of entries sets how many round keys exist, and the block loop reads indexes 0
     * through 17.
     */
    private var keys: IntArray? = null
    private var seedA = 0
    private var seedB = 1
    private var stateA = 0
    private var stateB = 1

    /**
     * Runs initKeyBytes and initKeys before any invoke can reach decodeString; it also leaves
     * stateB at 111, since stateA starts at 0.
     */
    init {
        initKeyBytes()
        initKeys()
        val i = stateA + 111
        stateB = i % 128
        val i1 = i % 2
    }

    private fun logError(e: Throwable) {
        val i = stateA + 71
        stateB = i % 128
        // View.MeasureSpec.getMode(0) is 0, so the length is 105 in the even branch and 47 in the
        // odd one. On the first call stateA is 34, which makes i 105, odd, so the odd branch runs.
        if (i % 2 == 0) {
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), 105 shl View.MeasureSpec.getMode(0), out)
            // intern returns the canonical pooled instance of the decoded text.
            Timber.Forest.e(e, (out[0] as String).intern())
        } else {
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), View.MeasureSpec.getMode(0) + 47, out)
            Timber.Forest.e(e, (out[0] as String).intern())
        }
    }

    internal fun initKeys() {
        keys = intArrayOf()
    }

    // Decrypts a string stored as pairs of 32-bit blocks, using cipher steps resolved by reflection.
    private fun decodeString(data: IntArray, length: Int, out: Array<Any?>) {
        val state = CipherState()
        val block = CharArray(4)
        val result = CharArray(data.size * 2)
        var transformedKeys = keys
        if (transformedKeys != null) {
            val size = transformedKeys.size
            val converted = IntArray(size)
            // Every key passes through one reflected int-to-int static method. It is looked up
            // once under cache key 346812283, and the second loop below reuses it.
            for (index in 0 until size) {
                val key = transformedKeys[index]
                converted[index] = try {
                    val cache = ClassResolver.methodCache
                    var method = cache[346812283]
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            (Color.red(0) + 53942).toChar(),
                            (Process.myTid() shr 22) + 751,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 65
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(3, 0, 0, name)
                        method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[346812283] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original error, or the wrapper itself if
                    // there is no cause.
                    throw e.cause ?: e
                }
            }
            transformedKeys = converted
        }
        // From this first converted array only the size is used, to size roundKeys.
        val roundKeys = IntArray(transformedKeys!!.size)
        var sourceKeys = keys
        if (sourceKeys != null) {
            val size = sourceKeys.size
            val converted = IntArray(size)
            var index = 0
            while (index < size) {
                val key = sourceKeys[index]
                converted[index] = try {
                    val cache = ClassResolver.methodCache
                    var method = cache[346812283]
                    if (method == null) {
                        val c = (53942 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        val i3 = TextUtils.lastIndexOf("", '0', 0, 0) + 752
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val resolved = ClassResolver.resolveClass(
                            c, i3,
                            66 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(3, 0, 0, name)
                        method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[346812283] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index++
                val i3 = seedB + 63
                seedA = i3 % 128
                val i4 = i3 % 2
            }
            sourceKeys = converted
        }
        // roundKeys takes a copy of the second conversion, so the later transformKeys calls act on
        // the copy and not on the converted array.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeys.size)
        state.index = 0

        val i2 = seedB + 93
        seedA = i2 % 128
        val i3 = i2 % 2

        // Each pass reads the ints at state.index and state.index + 1 and writes four chars
        // starting at result[2 * state.index], so data is expected to hold pairs.
        while (state.index < data.size) {
            val i4 = seedA + 37
            seedB = i4 % 128
            val i5 = i4 % 2
            val position = state.index
            val first = data[position]
            // Each int is split into high and low 16-bit chars and rejoined, so left and right
            // equal the two source ints; for example, 0x00410042 becomes chars 0x41 and 0x42 and
            // rebuilds to 0x00410042.
            block[0] = (first shr 16).toChar()
            block[1] = first.toChar()
            block[2] = (data[position + 1] shr 16).toChar()
            block[3] = data[position + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            CipherState.transformKeys(roundKeys)
            // In each round, left is mixed with roundKeys[round], passed through roundFunction and
            // a reflected step, and then the halves swap so the step's result becomes the new
            // right.
            for (round in 0..15) {
                state.left = state.left xor roundKeys[round]
                val mixed = CipherState.roundFunction(state.left)
                val value = try {
                    val cache = ClassResolver.methodCache
                    var method = cache[1128742273]
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            (Color.red(0) + 51699).toChar(),
                            (Process.myTid() shr 22) + 2897,
                            Process.getGidForName("") + 30
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, name)
                        method = resolved.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        cache[1128742273] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = value
            }
            val left = state.left
            val right = state.right
            // After the rounds, the halves are mixed with roundKeys[16] and roundKeys[17] and
            // written back swapped.
            val newRight = left xor roundKeys[16]
            state.right = newRight
            val newLeft = right xor roundKeys[17]
            state.left = newLeft
            block[0] = (newLeft ushr 16).toChar()
            block[1] = newLeft.toChar()
            block[2] = (newRight ushr 16).toChar()
            block[3] = newRight.toChar()
            CipherState.transformKeys(roundKeys)
            val offset = state.index
            result[offset * 2] = block[0]
            result[2 * offset + 1] = block[1]
            result[2 * offset + 2] = block[2]
            result[2 * offset + 3] = block[3]
            // A reflected step is called once per block with the shared state. Nothing else in
            // this loop body changes state.index, so the loop advances only through this call.
            try {
                val cache = ClassResolver.methodCache
                var method = cache[-446471101]
                if (method == null) {
                    val c = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                    val i10 = 3147 - View.combineMeasuredStates(0, 0)
                    val length1 = PointF.length(0.0f, 0.0f)
                    val resolved = ClassResolver.resolveClass(
                        c, i10,
                        31 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache[-446471101] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // length trims the output; it has to fit within result, which holds twice as many chars as
        // data has ints.
        out[0] = String(result, 0, length)
    }

    // Builds a reflective method name from the key bytes.
    private fun decodeName(base: Byte, count: Int, offset: Int, out: Array<Any?>) {
        // position starts at offset * 4 + 4 and the output has count * 3 + 1 bytes; with count 0,
        // as every call here passes, one byte is stored and the method returns before reading
        // keyBytes.
        var position = offset * 4 + 4
        val size = count * 3 + 1
        val source = keyBytes
        var value = 111 - base
        val bytes = ByteArray(size)
        val last = size - 1
        var index: Int
        if (source == null) {
            // Without keyBytes, the first value is negated and offset by the current position,
            // which then moves on by one.
            value = -value + position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            // Each later byte is the previous value minus the next key byte, truncated to eight
            // bits.
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // Bytes become chars as unsigned values from 0 to 255.
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            val b1 = source!![position]
            position++
            value = -b1 + value
            index = next
        }
    }

    internal fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keyOffset = 176
    }

    override fun invoke(p1: Throwable) {
        // After init, stateB is 111, so the first call gets i = 162, which is even, so i1 is 0. It
        // leaves stateA at 34 and returns after logging without rethrowing the error.
        val i = stateB + 51
        stateA = i % 128
        val i1 = if (i % 2 != 0) 1 else 0
        logError(p1)
        if (i1 == 1) {
            throw NullPointerException()
        }
        val i2 = stateB + 13
        stateA = i2 % 128
        val i3 = i2 % 2
    }
}
