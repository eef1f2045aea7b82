/*
 * Reports whether the device has an active, connected network. isConnected first calls
 * decodeString to build the system service name, then reads the active network info from that
 * ConnectivityManager. decodeString turns companion char-table entries into characters through
 * three static methods. Those methods are found by reflection, cached in LayoutInfo.methodCache,
 * and named by unpackString. The companion fills its tables and counters at class load; all
 * instances share them, and counter parity decides which branches run.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method

@StabilityInferred(parameters = 0)
class ConnectivityChecker(private val context: Context) {

    /**
     * Returns true only when an active network exists and reports isConnected; no active network
     * gives false.
     */
    fun isConnected(): Boolean {
        // The offset, length and key for decodeString come from framework calls at run time; the
        // decoded name lands in obj[0].
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val i = 12 - (ViewConfiguration.getTouchSlop() shr 8)
        val c = TextUtils.indexOf("", "").toChar()
        val obj = arrayOfNulls<Any>(1)
        decodeString(packedPositionType, i, c, obj)
        // The name is interned before the lookup. A null or non-ConnectivityManager result makes
        // the cast below throw instead of returning false.
        val systemService = context.getSystemService((obj[0] as String).intern())
        val activeNetworkInfo = (systemService as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo != null) {
            val i1 = branchState + 75
            branchSeed = i1 % 128

            // branchState is odd on entry (1 at load, later only even branchSeed + 29). So i1 is
            // even, for example 1 + 75 = 76, and the else branch runs.
            if (i1 % 2 != 0) {
                activeNetworkInfo.isConnected
                throw NullPointerException()
            } else {
                if (activeNetworkInfo.isConnected) {
                    val i2 = branchSeed + 29
                    // Keeps branchState odd: 76 + 29 = 105.
                    branchState = i2 % 128

                    return true
                }
            }
        }
        return false
    }

    // Builds a one-byte string from the byte table into os[0].
    private fun unpackString(s: Short, b: Byte, i: Int, os: Array<Any?>) {
        // The first byte is 100 - i. Each later byte adds the next stringData entry, starting at
        // index b + 5, to the running value, truncated to 8 bits.
        var i1 = 100 - i
        val bs = stringData
        var i2 = b + 4
        // The output length is s * 3 + 1, so s = 0 gives one byte and s = 1 gives four.
        val i3 = s * 3 + 1
        val bs1 = ByteArray(i3)
        var i4 = -1
        val i5 = i3 - 1
        // With no table, the first byte becomes b + 4 + (length - 1) instead, and any length above
        // one then throws at bs!!.
        if (bs == null) {
            i1 = i2 + i5
        }
        while (true) {
            i2 = i2 + 1
            i4 = i4 + 1
            bs1[i4] = i1.toByte()
            // A one-byte result returns on the first pass, before stringData is read.
            if (i4 == i5) {
                // The hibyte String constructor maps each byte to a char from 0 to 255, treating
                // the byte as unsigned.
                os[0] = java.lang.String(bs1, 0)
                return
            }
            i1 = i1 + bs!![i2]
        }
    }

    // Decodes a string from the char table into out[0] through reflectively
    // resolved helper methods, which are cached in LayoutInfo.
    private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
        // session.index is the counter for both passes. Nothing in this method increments it, so
        // each loop only advances through the reflected (Object, Object) method, which gets the
        // holder twice after every element.
        val session = IndexHolder()
        // The first pass stores one Long per output character; the second pass narrows them to
        // chars.
        val longs = LongArray(length)
        session.index = 0
        while (true) {
            val index = session.index
            if (index >= length) {
                val chars = CharArray(length)
                session.index = 0
                while (true) {
                    val charIndex = session.index
                    if (charIndex >= length) {
                        out[0] = String(chars)
                        return
                    }
                    // decodeState is odd here, so decodeCounter becomes even, for example (69 +
                    // 123) % 128 = 64.
                    val i5 = decodeState + 123
                    decodeCounter = i5 % 128
                    // toInt().toChar() keeps only the low 16 bits of each Long.
                    chars[charIndex] = longs[charIndex].toInt().toChar()
                    try {
                        val os1 = arrayOf<Any?>(session, session)
                        val methodCache = LayoutInfo.methodCache
                        // Lookups go through a shared cache keyed by fixed ints, so reflection
                        // runs only on a miss. The same key serves the advancing method in both
                        // passes.
                        var method = methodCache[-1823624623]
                        if (method == null) {
                            // resolveClass gets arguments derived from framework values; the
                            // public method is then found on that class by the unpacked name and
                            // signature.
                            val clazz = LayoutInfo.resolveClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                Color.red(0) + 2172,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 79
                            ) as Class<*>
                            val os2 = arrayOfNulls<Any>(1)
                            unpackString(0.toShort(), (-1).toByte(), 3, os2)
                            method = clazz.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            methodCache[-1823624623] = method
                        }
                        (method as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown errors in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                }
            }
            // decodeCounter is always even (0 at load, then only (odd + 123) % 128), so i4 is odd
            // and decodeState stays odd; for example 0 + 69 = 69.
            val i4 = decodeCounter + 69
            decodeState = i4 % 128
            // Because i4 is odd, the else branch, which indexes with offset + index, is the one
            // that runs.
            if (i4 % 2 == 0) {
                val c1 = charTable[offset shr index]
                val charValue = try {
                    val os1 = arrayOf<Any?>(c1.code)
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[-764543712]
                    if (method == null) {
                        val clazz = LayoutInfo.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 2090,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30
                        ) as Class<*>
                        val os2 = arrayOfNulls<Any>(1)
                        unpackString(0.toShort(), (-1).toByte(), 0, os2)
                        method = clazz.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                        methodCache[-764543712] = method
                    }
                    (method as Method).invoke(null, *os1) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val position = session.index.toLong()
                val seed = longSeed
                val decoded = try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = key.code
                    os1[2] = seed
                    os1[1] = position
                    os1[0] = charValue
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[1338015595]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val clazz = LayoutInfo.resolveClass(
                            (41960 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            2250 - TextUtils.lastIndexOf("", '0', 0, 0),
                            28 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val os2 = arrayOfNulls<Any>(1)
                        unpackString(0.toShort(), (-1).toByte(), 1, os2)
                        val longType = Long::class.javaPrimitiveType
                        method = clazz.getMethod(
                            os2[0] as String, longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        methodCache[1338015595] = method
                    }
                    (method as Method).invoke(null, *os1) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                longs[index] = decoded

                try {
                    val os1 = arrayOf<Any?>(session, session)
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[-1823624623]
                    if (method == null) {
                        val c2 = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val i5 = (ViewConfiguration.getTapTimeout() shr 16) + 2172
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val clazz = LayoutInfo.resolveClass(
                            c2,
                            i5,
                            80 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        val os2 = arrayOfNulls<Any>(1)
                        unpackString(0.toShort(), (-1).toByte(), 3, os2)
                        method = clazz.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1823624623] = method
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Reads entry offset + index, so offset + length must not exceed the table size.
                val c1 = charTable[offset + index]
                // The first static method takes the char code as an int and returns a Long.
                val charValue = try {
                    val os1 = arrayOf<Any?>(c1.code)
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[-764543712]
                    if (method == null) {
                        val c2 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val clazz = LayoutInfo.resolveClass(
                            c2,
                            2089 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            TextUtils.indexOf("", "") + 30
                        ) as Class<*>
                        val os2 = arrayOfNulls<Any>(1)
                        unpackString(0.toShort(), (-1).toByte(), 0, os2)
                        method = clazz.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                        methodCache[-764543712] = method
                    }
                    (method as Method).invoke(null, *os1) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The second method takes the Long, the position, longSeed and the key code, in
                // that order. It returns the Long stored for this index.
                val position = session.index.toLong()
                val seed = longSeed
                val decoded = try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = key.code
                    os1[2] = seed
                    os1[1] = position
                    os1[0] = charValue
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[1338015595]
                    if (method == null) {
                        val clazz = LayoutInfo.resolveClass(
                            (41959 - (android.os.Process.myTid() shr 22)).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2251,
                            77 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        val os2 = arrayOfNulls<Any>(1)
                        unpackString(0.toShort(), (-1).toByte(), 1, os2)
                        val longType = Long::class.javaPrimitiveType
                        method = clazz.getMethod(
                            os2[0] as String, longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        methodCache[1338015595] = method
                    }
                    (method as Method).invoke(null, *os1) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                longs[index] = decoded

                // Advances session through the cached (Object, Object) method; without this call
                // the outer loop would not progress.
                try {
                    val os1 = arrayOf<Any?>(session, session)
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[-1823624623]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val clazz = LayoutInfo.resolveClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            TextUtils.lastIndexOf("", '0') + 2173,
                            78 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val os2 = arrayOfNulls<Any>(1)
                        unpackString(0.toShort(), (-1).toByte(), 3, os2)
                        method = clazz.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1823624623] = method
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }


    /**
     * State here is static, so every ConnectivityChecker instance shares the tables and counters.
     */
    companion object {
        private var stringData: ByteArray? = null
        private var stringSeed = 0

        private var charTable: CharArray = charArrayOf()
        private var longSeed: Long = 0L

        /**
         * decodeCounter stays even and decodeState stays odd across calls; that parity fixes which
         * indexing branch decodeString takes.
         */
        private var decodeCounter = 0
        private var decodeState = 0
        private var branchSeed = 0
        private var branchState = 0

        /**
         * initStringData runs before initTables, and both run before any instance exists, so
         * unpackString and decodeString see assigned tables.
         */
        init {
            initStringData()
            decodeCounter = 0
            decodeState = 1
            branchSeed = 0
            branchState = 1
            initTables()
            // branchState is 1 here, so branchSeed becomes 72.
            val i = branchState + 71
            branchSeed = i % 128
        }

        private fun initTables() {
            charTable = charArrayOf()
            // longSeed is passed unchanged to the second reflected method for every character.
            longSeed = 4265276545716546877L
        }

        private fun initStringData() {
            stringData = byteArrayOf()
            stringSeed = 175
        }
    }

}
