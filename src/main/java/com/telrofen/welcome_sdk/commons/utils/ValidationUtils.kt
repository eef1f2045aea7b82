/*
 * Builds ten Regex values once, in the object's initializer, and exposes them through static
 * helpers that test a whole-input match or, for pattern J, a match anywhere in the input. Each
 * pattern text comes from decodeA or decodeB, which transform chars through helper methods found
 * by reflection, cached in ReflectionCache.methodCache under fixed int keys, and named by strings
 * from decodeC. initNameTable and initState set the key fields before any pattern is decoded.
 * Every public helper reads and rewrites the shared evenCounter and oddCounter, and most throw
 * instead of returning when a counter has the wrong parity, so results depend on the order of
 * earlier calls.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ShiftCipherState
import java.lang.reflect.Method
import kotlin.text.Regex

object ValidationUtils {

    /**
     * decodeC starts from a value and subtracts this table's bytes from it one at a time; when the
     * table is null, decodeC derives its start value another way.
     */
    private var nameTable: ByteArray? = null
    private var nameTableSeed = 0
    /**
     * decodeB passes this char's code through a reflected one-int method, and the result becomes
     * the width of its square alphabet grid.
     */
    private var pairKey = '\u0000'
    /**
     * decodeB reads this grid row by row, as row * size + column, after passing each entry through
     * the same reflected mapping; when it is null, the mapping step is skipped.
     */
    private var pairAlphabet: CharArray? = null
    /**
     * decodeA passes this key, together with each shifted char, to a reflected two-int method.
     */
    private var shiftKey = 0
    /**
     * Only decodeA and decodeB change these two counters; decodeB's final pass picks its branch
     * from the parity of decodeOddCounter.
     */
    private var decodeEvenCounter = 0
    private var decodeOddCounter = 0
    /**
     * All public helpers share these counters; each call stores new values modulo 128, and its
     * throw checks test their parity.
     */
    private var evenCounter = 0
    private var oddCounter = 0

    /**
     * Each pattern is assigned exactly once, in init, so matching never has to decode again.
     */
    private val patternA: Regex
    private val patternB: Regex
    private val patternC: Regex
    private val patternD: Regex
    private val patternE: Regex
    private val patternF: Regex
    private val patternG: Regex
    private val patternH: Regex
    private val patternI: Regex
    private val patternJ: Regex

    /**
     * The order matters: the tables and keys come first because decodeA, decodeB and decodeC read
     * them, the counters are reset next, and only then are the patterns decoded one after another.
     */
    init {
        initNameTable()
        decodeEvenCounter = 0
        decodeOddCounter = 1
        evenCounter = 0
        oddCounter = 1
        initState()
        // The decoder arguments are computed from platform calls and process values while the
        // class loads, so they are evaluated once per process.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // decodeA takes the source text, the output length, an offset added to each char, whether
        // to reverse the result and a rotation amount; the result is interned and then compiled.
        patternA = Regex(
            decodeA(
                "",
                packedPositionForChild.compareTo(0L) + 79,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 199,
                true, 24 - (Process.myTid() shr 22)
            ).intern()
        )
        // The sign test turns the float into -1, 0 or 1 before it enters the integer arithmetic.
        val length = PointF.length(0.0f, 0.0f)
        patternB = Regex(
            decodeA(
                "",
                193 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                132 - (ViewConfiguration.getScrollBarSize() shr 8),
                false, 8 - ExpandableListView.getPackedPositionGroup(0L)
            ).intern()
        )
        val maxVolume = AudioTrack.getMaxVolume()
        // decodeB takes the source text, a byte that is subtracted from unpaired or repeated
        // chars, and the output length.
        patternC = Regex(
            decodeB(
                "",
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 27).toByte(),
                82 - ExpandableListView.getPackedPositionChild(0L)
            ).intern()
        )
        patternD = Regex(
            decodeB(
                "",
                (ImageFormat.getBitsPerPixel(0) + 117).toByte(),
                16 - TextUtils.lastIndexOf("", '0', 0, 0)
            ).intern()
        )
        patternE = Regex(
            decodeA(
                "",
                TextUtils.indexOf("", "", 0) + 15,
                143 - View.combineMeasuredStates(0, 0),
                true, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9
            ).intern()
        )
        patternF = Regex(
            decodeA(
                "",
                TextUtils.indexOf("", '0', 0, 0) + 11,
                MotionEvent.axisFromString("") + 134,
                true, 7 - (ViewConfiguration.getLongPressTimeout() shr 16)
            ).intern()
        )
        patternG = Regex(
            decodeB(
                "",
                (48 - AndroidCharacter.getMirror('0').code).toByte(),
                TextUtils.indexOf("", '0', 0, 0) + 16
            ).intern()
        )
        patternH = Regex(
            decodeB(
                "",
                (8 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                25 - ImageFormat.getBitsPerPixel(0)
            ).intern()
        )
        patternI = Regex(
            decodeB(
                "",
                (125 - TextUtils.indexOf("", '0')).toByte(),
                32 - Color.red(0)
            ).intern()
        )
        patternJ = Regex(
            decodeB(
                "",
                (122 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
                2 - ((Process.getThreadPriority(0) + 20) shr 6)
            ).intern()
        )
        // Neither decoder touches oddCounter, so it is still 1 here: check is 94, evenCounter
        // becomes 94, and because 94 is even the initializer completes.
        val check = oddCounter + 93
        evenCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun patternDispatched(args: Array<Any?>): Any {
        // oddCounter + 45 and oddCounter + 86 have the same parity, so the getter throws exactly
        // when oddCounter is even. For example, an oddCounter of 1 gives step 46 and nextStep 87,
        // leaves oddCounter at 87, and returns patternD. The args are not read.
        val step = oddCounter + 45
        val counter = step % 128
        evenCounter = counter
        val regex = patternD
        val nextStep = counter + 41
        oddCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return regex
    }

    /**
     * Returns the [Regex] of pattern D.
     *
     * @return The [Regex] of pattern D.
     */
    @JvmStatic
    fun getPattern(): Regex =
        dispatch(arrayOf(), -1531627179, 1531627179, System.currentTimeMillis().toInt()) as Regex

    private fun matchesDispatched(args: Array<Any?>): Any {
        // args must hold the input at index 0; an empty array or a value of another type fails
        // here before any matching.
        val input = args[0] as CharSequence
        val step = oddCounter + 49
        evenCounter = step % 128
        // The whole input has to match; a match on part of the input returns false.
        val matches = patternD.matches(input)
        val nextStep = evenCounter + 15
        oddCounter = nextStep % 128
        // nextStep has the same parity as oddCounter, so the call throws when oddCounter is even.
        // For example, an oddCounter of 1 gives evenCounter 50 and oddCounter 65, and the result
        // is returned.
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return matches
    }

    /**
     * Runs the pattern D getter or the pattern D matcher on [args].
     * The selector evaluates to `first + second`; a sum of 1 selects the matcher.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any {
        // The selector mixes arithmetic and bitwise terms, but checking every bit combination of
        // first, second and seed shows it equals first + second modulo 2^32 for any seed. So the
        // timestamp passed as seed never changes the branch. getPattern passes -1531627179 and
        // 1531627179, whose sum is 0, so the getter runs; matchesD passes -485365944 and
        // 485365945, whose sum is 1, so the matcher runs.
        val firstWithoutSecond = (first.inv() or second).inv()
        val notSeed = seed.inv()
        val notSecond = second.inv()
        val seedWithoutFirst = (notSeed or first).inv()
        return if (first * 595 + second * -1187 + ((notSeed or second).inv() or firstWithoutSecond) * -1188 +
            ((seed or notSecond).inv() or firstWithoutSecond or seedWithoutFirst) * 594 +
            ((first or notSecond).inv() or (notSecond or notSeed).inv() or seedWithoutFirst) * 594 != 1
        ) {
            // Any sum other than 1 lands here and returns patternD itself; the result has to be
            // cast by the caller.
            patternDispatched(args)
        } else {
            matchesDispatched(args)
        }
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern B.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern B, `false` otherwise.
     */
    @JvmStatic
    fun matchesB(input: CharSequence): Boolean {
        // The match runs before the parity check, so the regex cost is paid even when the call
        // throws. The call returns only when evenCounter is even; from the initial 94, step is
        // 155, oddCounter ends at 105 and the result is returned.
        val step = evenCounter + 61
        oddCounter = step % 128
        val matches = patternB.matches(input)
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val nextStep = evenCounter + 11
        oddCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return matches
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern A.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern A, `false` otherwise.
     */
    @JvmStatic
    fun matchesA(input: CharSequence): Boolean {
        // The call throws when oddCounter is even. From the initial oddCounter of 1, step is 16,
        // evenCounter becomes 16 and the result is returned.
        val step = oddCounter + 15
        evenCounter = step % 128
        val matches = patternA.matches(input)
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return matches
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern E.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern E, `false` otherwise.
     */
    @JvmStatic
    fun matchesE(input: CharSequence): Boolean {
        // When evenCounter is odd, step is even: the match is evaluated and discarded, and
        // NullPointerException is thrown. Otherwise the match is evaluated again and returned.
        val step = evenCounter + 109
        oddCounter = step % 128
        if (step % 2 == 0) {
            patternE.matches(input)
            throw NullPointerException()
        }
        return patternE.matches(input)
    }

    // Lines for decoding

    private fun initState() {
        // Sets the shift key for decodeA and the pair key and alphabet for decodeB; init calls
        // this after initNameTable and before any decoding.
        shiftKey = 1270198610
        pairKey = '\uf35e'
        pairAlphabet = charArrayOf()
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern C.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern C, `false` otherwise.
     */
    @JvmStatic
    fun matchesC(input: CharSequence): Boolean {
        // The call returns only when evenCounter is even, for example 94 + 11 = 105. The match is
        // computed before the check either way.
        val step = evenCounter + 11
        oddCounter = step % 128
        val matches = patternC.matches(input)
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return matches
    }

    /**
     * Builds fieldsB chars. Each source char is shifted by fieldsC and then replaced by the value
     * the reflected method computes from it and shiftKey. The result is then rotated left by key
     * when key is positive, and reversed when fieldsD is true.
     */
    @JvmStatic
    private fun decodeA(fieldsA: String?, fieldsB: Int, fieldsC: Int, fieldsD: Boolean, key: Int): String {
        // A null fieldsA is allowed here but fails with NullPointerException at the first char
        // unless fieldsB is 0; fieldsA must hold at least fieldsB chars.
        val fieldsArrayC = fieldsA?.toCharArray()
        val state = ShiftCipherState()
        var array = CharArray(fieldsB)
        state.index = 0
        while (state.index < fieldsB) {
            val position = state.index
            state.current = fieldsArrayC!![position]
            val shifted = (fieldsC + state.current.code).toChar()
            array[position] = shifted
            val currentKey = shiftKey
            val cache = ReflectionCache.methodCache
            val decoded = try {
                // The Method is resolved once and stored under this key; later calls, including
                // those from other patterns, reuse it.
                var method = cache[-1527143316]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        (41959 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        2251 - View.resolveSizeAndState(0, 0, 0),
                        29 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeC(zero.toInt(), (zero.toInt() or 0x14).toByte().toShort(), zero.toShort())
                    // The lookup asks for a public method taking two ints; it is invoked with a
                    // null receiver, so it has to be static.
                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1527143316] = method
                }
                (method as Method).invoke(null, shifted.code, currentKey) as Char
            } catch (e: Throwable) {
                // Reflection wraps the target's exception, so the cause is rethrown to let the
                // original error reach the caller.
                throw e.cause ?: e
            }
            array[position] = decoded
            // Nothing else in the loop changes state.index, so the loop ends only because this
            // call advances it.
            try {
                var method = cache[1424251102]
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val owner = ReflectionCache.resolveClass(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                        elapsedRealtime.compareTo(0L) + 484,
                        TextUtils.indexOf("", '0') + 30
                    ) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(
                        decodeC(zero.toInt(), (zero.toInt() or 0x17).toByte().toShort(), zero.toShort()),
                        Any::class.java, Any::class.java
                    )
                    cache[1424251102] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step = decodeEvenCounter + 13
            decodeOddCounter = step % 128
        }
        // The rotation is a left rotation: with fieldsB 5 and key 2, "abcde" becomes "cdeab". A
        // key larger than fieldsB makes arraycopy throw.
        if (key > 0) {
            state.rotation = key

            val tempArray = CharArray(fieldsB)

            System.arraycopy(array, 0, tempArray, 0, fieldsB)
            System.arraycopy(tempArray, 0, array, fieldsB - state.rotation, state.rotation)
            System.arraycopy(tempArray, state.rotation, array, 0, fieldsB - state.rotation)
        }
        // tempArray[i] takes array[fieldsB - 1 - i], so "abc" becomes "cba"; as in the first loop,
        // the reflected call must advance state.index for the loop to end.
        if (fieldsD) {
            val step = decodeOddCounter + 91
            decodeEvenCounter = step % 128
            val tempArray = CharArray(fieldsB)
            state.index = 0
            while (state.index < fieldsB) {
                val index = state.index
                tempArray[index] = array[fieldsB - index - 1]
                try {
                    val cache = ReflectionCache.methodCache
                    // This uses the same cache key as the first loop, so the Method resolved there
                    // is reused and no second lookup happens.
                    var method = cache[1424251102]
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.resolveClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            Color.red(0) + 485,
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 29
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeC(zero.toInt(), (zero.toInt() or 0x17).toByte().toShort(), zero.toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache[1424251102] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            array = tempArray
        }
        return String(array)
    }

    /**
     * Decodes fieldsC chars two at a time against a square alphabet grid of width size. Repeated
     * pairs and an odd trailing char are only lowered by fieldsB. The result then passes through a
     * final per-char pass chosen by counter parity.
     */
    @JvmStatic
    private fun decodeB(fieldsA: String?, fieldsB: Byte, fieldsC: Int): String {
        val fieldsArrayC = fieldsA?.toCharArray()
        val manager = PairCipherState()
        // A mapped copy is built so pairAlphabet itself is never modified.
        var alphabet = pairAlphabet
        if (alphabet != null) {
            val length = alphabet.size
            val copyArray = CharArray(length)

            var index = 0
            while (index < length) {
                val source = alphabet[index]
                copyArray[index] = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1555887860]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.resolveClass(
                            (31626 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            685 - MotionEvent.axisFromString(""),
                            globalActionKeyTimeout.compareTo(0L) + 64
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeC(zero.toInt(), zero.toShort(), zero.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        cache[1555887860] = method
                    }
                    (method as Method).invoke(null, source.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index++
            }
            alphabet = copyArray
        }

        // size is the grid width used for every row * size + column index below; this lookup
        // shares cache key 1555887860 with the alphabet mapping.
        val keyChar = pairKey
        val size = try {
            val cache = ReflectionCache.methodCache
            var method = cache[1555887860]
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
                val owner = ReflectionCache.resolveClass(
                    (globalActionKeyTimeout.compareTo(0L) + 31625).toChar(),
                    globalActionKeyTimeout1.compareTo(0L) + 685,
                    View.MeasureSpec.getMode(0) + 65
                ) as Class<*>
                val zero: Byte = 0
                method = owner.getMethod(
                    decodeC(zero.toInt(), zero.toShort(), zero.toShort()),
                    Int::class.javaPrimitiveType
                )
                cache[1555887860] = method
            }
            ((method as Method).invoke(null, keyChar.code) as Char).code
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val fieldsArray = CharArray(fieldsC)
        val limit: Int
        // An odd length leaves the last char unpaired. With fieldsC 5, limit is 4: pairs (0,1) and
        // (2,3) are decoded below, and index 4 only has fieldsB subtracted from it here.
        if (fieldsC % 2 != 0) {
            val counter = decodeOddCounter
            val step = counter + 45
            decodeEvenCounter = step % 128
            limit = fieldsC - 1
            fieldsArray[limit] = (fieldsArrayC!![limit].code - fieldsB).toChar()
            val nextStep = counter + 99
            decodeEvenCounter = nextStep % 128
        } else {
            limit = fieldsC
        }

        // When limit is 0, no pairs are processed and only the final pass runs.
        if (limit > 1) {
            manager.index = 0
            while (manager.index < limit) {
                val index = manager.index
                val first = fieldsArrayC!![index]
                manager.first = first
                val second = fieldsArrayC[index + 1]
                manager.second = second
                // Both chars of each pair are recorded in manager before the reflected helpers
                // read it.
                if (first != second) {
                    val cache = ReflectionCache.methodCache
                    val column = try {
                        var method = cache[-1754146101]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = ReflectionCache.resolveClass(
                                (51699 - View.MeasureSpec.getSize(0)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2898,
                                30 - uptimeMillis.compareTo(0L)
                            ) as Class<*>
                            // The method name comes from decodeC, with arguments derived from the
                            // table length.
                            val tableLength = nameTable!!.size.toByte()
                            val name = decodeC(0, tableLength.toShort(), (tableLength - 4).toByte().toShort())
                            val intType = Int::class.javaPrimitiveType
                            val types = arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                            method = owner.getMethod(name, *types)
                            cache[-1754146101] = method
                        }
                        (method as Method).invoke(
                            null, manager, manager, size, manager, manager, size,
                            manager, manager, size, manager, manager, size, manager
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondColumn = manager.secondColumn
                    // When the returned column equals secondColumn, the pair is treated as sharing
                    // a column: a second reflected method gives the index of the first output
                    // char, and the second comes from secondRow and secondColumn.
                    if (column == secondColumn) {
                        val row = try {
                            var method = cache[550220432]
                            if (method == null) {
                                val owner = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 2119,
                                    Color.argb(0, 0, 0, 0) + 53
                                ) as Class<*>
                                val zero: Byte = 0
                                val three = (zero + 3).toByte()
                                val name = decodeC(zero.toInt(), three.toShort(), (three - 3).toByte().toShort())
                                val intType = Int::class.javaPrimitiveType
                                val types = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java
                                )
                                method = owner.getMethod(name, *types)
                                cache[550220432] = method
                            }
                            (method as Method).invoke(
                                null, manager, manager, size, size, manager, manager,
                                size, size, manager, size, manager
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // target is computed from manager's fields as they stand after the
                        // reflected call.
                        val target = manager.secondRow * size + manager.secondColumn
                        val current = manager.index
                        fieldsArray[current] = alphabet!![row]
                        fieldsArray[current + 1] = alphabet[target]
                    } else {
                        val firstRow = manager.firstRow
                        val secondRow = manager.secondRow
                        // When the pair shares a row, each char takes its left neighbour with
                        // wrap-around; with size 5, column 0 becomes 4 and column 3 becomes 2.
                        if (firstRow == secondRow) {
                            val firstColumn = (manager.firstColumn + size - 1) % size
                            manager.firstColumn = firstColumn
                            val shiftedSecondColumn = (secondColumn + size - 1) % size
                            manager.secondColumn = shiftedSecondColumn
                            val current = manager.index
                            fieldsArray[current] = alphabet!![firstRow * size + firstColumn]
                            fieldsArray[current + 1] = alphabet[secondRow * size + shiftedSecondColumn]
                        } else {
                            // Otherwise the columns are swapped: the first char takes firstRow
                            // with secondColumn, and the second takes secondRow with firstColumn.
                            val target = secondRow * size + manager.firstColumn
                            val current = manager.index
                            fieldsArray[current] = alphabet!![firstRow * size + secondColumn]
                            fieldsArray[current + 1] = alphabet[target]
                        }
                    }
                } else {
                    // Two equal chars are not looked up in the grid; each only has fieldsB
                    // subtracted from it.
                    fieldsArray[index] = (first.code - fieldsB).toChar()
                    fieldsArray[index + 1] = (second.code - fieldsB).toChar()
                }
                // Pairs are consumed two chars at a time, so index stays even.
                manager.index += 2
            }
        }

        // decodeOddCounter does not change inside this loop, so every iteration takes the same
        // branch. An odd step masks only positions 0, 43, 86 and so on and leaves the rest
        // untouched; an even step XORs every char.
        var position = 0
        while (position < fieldsC) {
            val step = decodeOddCounter + 3
            decodeEvenCounter = step % 128
            if (step % 2 != 0) {
                fieldsArray[position] = (fieldsArray[position].code and 0x5980).toChar()
                position += 43
                continue
            }
            fieldsArray[position] = (fieldsArray[position].code xor 0x359a).toChar()
            position++
        }
        return String(fieldsArray)
    }

    @JvmStatic
    private fun decodeC(fieldsA: Int, fieldsB: Short, fieldsC: Short): String {
        // Produces length = 1 - fieldsA * 3 chars. The first byte is 121 - fieldsB, and each later
        // byte subtracts the next table byte, read from position 4 - fieldsC * 2 onward. With
        // fieldsA 0 the result is a single char, and the table is not read at all.
        val rawByteArray = nameTable
        var value = 121 - fieldsB
        var position = 3 - fieldsC * 2
        val length = 1 - fieldsA * 3
        val bytes = ByteArray(length)
        var index = 0
        // Without a table, the start value becomes length minus the start position; the loop still
        // returns after one byte only when length is 1.
        if (rawByteArray == null) {
            value = length + -position
        }
        while (true) {
            position++
            val next = index + 1
            bytes[index] = value.toByte()
            // Each byte is masked to 0..255, so negative bytes become chars 128..255 and not
            // negative codes.
            if (next == length) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // This line is reached only when length is greater than 1.
            val step = rawByteArray!![position]
            index = next
            value += -step
        }
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern D.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern D, `false` otherwise.
     */
    @JvmStatic
    fun matchesD(input: CharSequence): Boolean =
        dispatch(arrayOf(input), -485365944, 485365945, System.currentTimeMillis().toInt()) as Boolean

    /**
     * Checks if the provided [CharSequence] matches the pattern G.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern G, `false` otherwise.
     */
    @JvmStatic
    fun matchesG(input: CharSequence): Boolean {
        // The call throws NullPointerException, after a discarded match, when oddCounter is even.
        // oddCounter + 33 has the same parity as the first step, so the ArithmeticException check
        // follows the same rule.
        val step = oddCounter + 17
        evenCounter = step % 128
        if (step % 2 != 0) {
            patternG.matches(input)
            throw NullPointerException()
        }
        val matches = patternG.matches(input)
        val nextStep = oddCounter + 33
        evenCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return matches
    }

    /**
     * Checks if the provided [CharSequence] contains a match of the pattern J.
     *
     * @param input The input string to search.
     * @return `true` if the string contains a match of the pattern J, `false` otherwise.
     */
    @JvmStatic
    fun containsJ(input: CharSequence): Boolean {
        // Unlike the other helpers, this searches for a match anywhere in the input and has no
        // throw path; it only advances oddCounter.
        val step = evenCounter + 25
        oddCounter = step % 128
        val containsMatchIn = patternJ.containsMatchIn(input)
        val nextStep = evenCounter + 27
        oddCounter = nextStep % 128
        return containsMatchIn
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern H.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern H, `false` otherwise.
     */
    @JvmStatic
    fun matchesH(input: CharSequence): Boolean {
        // The call throws when evenCounter is odd, since step is then even. From evenCounter 94,
        // step is 207 and the result is returned.
        val step = evenCounter + 113
        oddCounter = step % 128
        val matches = patternH.matches(input)
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return matches
    }

    /**
     * This must run before any decodeC call that reads the table; init calls it first.
     */
    private fun initNameTable() {
        nameTable = byteArrayOf()
        nameTableSeed = 141
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern F.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern F, `false` otherwise.
     */
    @JvmStatic
    fun matchesF(input: CharSequence): Boolean {
        // The call throws when oddCounter is even, because nextStep is then odd. With an
        // oddCounter of 1, nextStep is 30 and the result is returned.
        val step = oddCounter + 37
        evenCounter = step % 128
        val matches = patternF.matches(input)
        val nextStep = oddCounter + 29
        evenCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return matches
    }

    /**
     * Checks if the provided [CharSequence] matches the pattern I.
     *
     * @param input The input string to match.
     * @return `true` if the string matches the pattern I, `false` otherwise.
     */
    @JvmStatic
    fun matchesI(input: CharSequence): Boolean {
        // When evenCounter is odd, step is even: the match is computed and discarded, and
        // NullPointerException is thrown. Otherwise the match is recomputed and returned.
        val step = evenCounter + 31
        oddCounter = step % 128
        if (step % 2 == 0) {
            patternI.matches(input)
            throw NullPointerException()
        }
        return patternI.matches(input)
    }
}
