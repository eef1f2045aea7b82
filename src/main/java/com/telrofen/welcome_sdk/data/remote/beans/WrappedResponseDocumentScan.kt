/*
 * Wraps the outcome of a document-scan call as an optional pair of a success value and a scan
 * response, plus an optional throwable, with equals and hashCode built from those two values. The
 * public getters, toString, equals and computeHash also step the companion counters flowState and
 * flowSeed by fixed offsets modulo 128. toString gets its three text pieces from decryptString,
 * which feeds each input char through two methods found by reflection, caches them in
 * LayoutInfo.methodCache, and masks the results with cipherKey. The companion init has to fill
 * nameTable, nameSeed and cipherKey first, since decodeName and decryptString read them when
 * resolving those methods.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method

/**
 * Both arguments default to null, so an instance may carry a pair, an error, both or neither;
 * nothing here requires exactly one of them.
 */
class WrappedResponseDocumentScan(
    documentScanPair: Pair<ResponseSuccess, IResponseDocumentScan?>? = null,
    error: Throwable? = null
) {
    /**
     * equals, hashCode and toString read these backing fields directly, so comparing or printing
     * does not go through the getters and their counter updates.
     */
    private val storedPair: Pair<ResponseSuccess, IResponseDocumentScan?>? = documentScanPair
    private val storedError: Throwable? = error

    val documentScanPair: Pair<ResponseSuccess, IResponseDocumentScan?>?
        get() {
            // Example: with flowSeed at 85 after init, step is 136 and flowState becomes 8.
            val step = flowSeed + 51
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return storedPair
        }

    val error: Throwable?
        get() {
            val seed = flowSeed
            val firstStep = seed + 101
            flowState = firstStep % 128
            val value: Throwable?
            if (firstStep % 2 != 0) {
                value = storedError
                31 / 0
            } else {
                value = storedError
            }
            // Uses the seed read on entry, not the flowState just written, so both steps are
            // offsets of the same starting value.
            val secondStep = seed + 63
            flowState = secondStep % 128
            if (secondStep % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    override fun toString(): String {
        val pair = storedPair
        val error = storedError
        // 86 only presizes the builder; the text is label, pair, label, error, label in that
        // order.
        val builder = StringBuilder(86)
        val firstOut = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, so the key here is 59651.
        decryptString("", Color.blue(0) + 59651, firstOut)
        val withPair = builder.append((firstOut[0] as String).intern()).append(pair)
        val secondOut = arrayOfNulls<Any>(1)
        // resolveSizeAndState with size 0 and an unspecified spec of 0 yields 0, so the key is
        // 43801.
        decryptString("", 43801 - View.resolveSizeAndState(0, 0, 0), secondOut)
        val withError = withPair.append((secondOut[0] as String).intern()).append(error)
        val thirdOut = arrayOfNulls<Any>(1)
        // Packed position 0L is a group position, for which getPackedPositionChild returns -1, so
        // the key is 42433.
        decryptString("", 42432 - ExpandableListView.getPackedPositionChild(0L), thirdOut)
        val text = withError.append((thirdOut[0] as String).intern()).toString()
        val step = flowSeed + 7
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun hashCode(): Int {
        // The result depends only on storedPair and storedError, matching what equals compares, so
        // equal wrappers hash alike.
        return computeHash(arrayOf<Any>(this), -1213901918, 1213901918, System.identityHashCode(this)) as Int
    }

    override fun equals(other: Any?): Boolean {
        val seed = flowSeed
        flowState = (seed + 115) % 128
        if (this === other) {
            flowState = (seed + 99) % 128
            return true
        }
        // After the identity shortcut, two distinct instances are equal only when both stored
        // values are equal by their own equals.
        if (other !is WrappedResponseDocumentScan) {
            return false
        }
        if (storedPair != other.storedPair) {
            return false
        }
        if (storedError != other.storedError) {
            flowSeed = (flowState + 57) % 128
            return false
        }
        return true
    }

    companion object {
        /**
         * Read by decodeName as a table of differences between successive name bytes; set by
         * initNameTable during class init.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Combined with a fixed constant in decryptString to form the XOR mask applied to every
         * decoded value.
         */
        private var cipherKey: Long = 0L

        // Flow counters of the string decryption; their parity drives the checks there.
        private var decryptState: Int = 0
        private var decryptSeed: Int = 0

        // Flow counters of the accessors; their parity drives the checks there.
        private var flowState: Int = 0
        private var flowSeed: Int = 0

        /**
         * The name table and cipher key are set here, before any instance method can call
         * decryptString. Starting from flowState 0, flowSeed ends at 85.
         */
        init {
            nameSeed = 0
            initNameTable()
            decryptState = 0
            decryptSeed = 1
            flowState = 0
            flowSeed = 1
            initCipherKey()
            val step = flowState + 85
            flowSeed = step % 128
        }

        @JvmStatic
        fun computeHash(args: Array<Any>, initialHash: Int, prime: Int, salt: Int): Any {
            val obj: WrappedResponseDocumentScan = args[0] as WrappedResponseDocumentScan
            val pair = obj.storedPair
            val pairHash: Int
            if (pair != null) {
                pairHash = pair.hashCode()
                flowState = (flowSeed + 69) % 128
            } else {
                flowState = (flowSeed + 65) % 128
                pairHash = 0
            }
            val error = obj.storedError
            return pairHash * 31 + (error?.hashCode() ?: 0)
        }

        /**
         * Output goes into result[0] instead of a return value. The first pass turns each char
         * into a masked long, the second narrows each long back to a char, and both passes advance
         * cipherState through the same cached method.
         */
        private fun decryptString(encrypted: String?, key: Int, result: Array<Any?>) {
            var source: Any? = encrypted
            val state = decryptState
            decryptSeed = (state + 13) % 128
            if (encrypted != null) {
                val step = state + 21
                decryptSeed = step % 128
                if (step % 2 != 0) {
                    source = encrypted.toCharArray()
                } else {
                    source = encrypted.toCharArray()
                    88 / 0
                }
            }
            val chars = source as CharArray
            val cipherState = CharCipherState()
            cipherState.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cipherState.index = 0
            // Nothing in this loop increments cipherState.index itself; the loop ends only because
            // the reflective advance call moves the index forward.
            while (cipherState.index < chars.size) {
                val index = cipherState.index
                val c = chars[index]
                // Looks up and calls the reflective decoding step for one char
                val value = try {
                    val args = arrayOf<Any?>(c.code, cipherState, cipherState)
                    val cache = LayoutInfo.methodCache
                    // The Method is resolved once per cache key and then reused for later chars
                    // and later calls.
                    var method = cache[-1413310844]
                    if (method == null) {
                        val cls = LayoutInfo.loadClass(
                            (58456 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            2310 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            57 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val nameOut = arrayOfNulls<Any>(1)
                        // All-zero arguments make decodeName emit a single byte without reading
                        // nameTable.
                        decodeName(first.toShort(), second, second.toShort(), nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1413310844] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                    // cause passes the original exception to the caller.
                    throw t.cause ?: t
                }
                // The mask is the same for every char, since cipherKey does not change after init.
                decoded[index] = value xor (cipherKey xor 0x69eac8bf1b30c788L)
                // Advances the cipher state to the next char
                try {
                    val args = arrayOf<Any?>(cipherState, cipherState)
                    val cache = LayoutInfo.methodCache
                    var method = cache[-1341534857]
                    if (method == null) {
                        val cls = LayoutInfo.loadClass(
                            (46424 - Color.blue(0)).toChar(),
                            2279 - KeyEvent.getModifierMetaStateMask().toByte(),
                            30 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        // With nameSeed 169, first is 169 and 7 = 1 and second is 0, so decodeName
                        // again builds a one-byte name.
                        val first = (nameSeed and 7).toByte()
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second.toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-1341534857] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                decryptSeed = (decryptState + 11) % 128
            }
            val output = CharArray(length)
            // Reset because the first pass left the index at the end of the input.
            cipherState.index = 0
            while (cipherState.index < chars.size) {
                val index = cipherState.index
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                output[index] = decoded[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cipherState, cipherState)
                    val cache = LayoutInfo.methodCache
                    var method = cache[-1341534857]
                    if (method == null) {
                        val cls = LayoutInfo.loadClass(
                            ((android.os.Process.myTid() shr 22) + 46424).toChar(),
                            Color.red(0) + 2280,
                            29 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>
                        val first = (nameSeed and 7).toByte()
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second.toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-1341534857] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val text = String(output)
            val step = decryptSeed + 117
            decryptState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // Callers read the text from result[0] and cast it to String.
            result[0] = text
        }

        /**
         * Builds a name of 1 - second * 4 bytes. The first byte is 105 - first, and each later
         * byte is the previous one minus the nameTable entry, read from index 4 - third * 2
         * onward. Example: second 0 gives size 1, so the loop stores one byte and returns before
         * touching the table.
         */
        private fun decodeName(first: Short, second: Byte, third: Short, result: Array<Any?>) {
            var position = 3 - third * 2
            var value = 105 - first
            val size = 1 - second * 4
            val table = nameTable
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            // Without a table, the starting byte comes from position and size instead of from
            // first.
            if (table == null) {
                value = -last + position
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Table entries are signed bytes, so a negative entry raises the next value;
                // toByte keeps only its low eight bits.
                value = -table!![position] + value
            }
        }

        private fun initCipherKey() {
            cipherKey = -1734836782904407143L
        }

        /**
         * nameSeed 169 makes nameSeed and 7 equal 1, which decryptString uses for the advance
         * method's name.
         */
        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 169
        }
    }
}
