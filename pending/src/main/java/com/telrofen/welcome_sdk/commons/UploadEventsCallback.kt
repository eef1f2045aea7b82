/*
 * Bridges the risk SDK's submit callback to an RxJava CompletableEmitter. onSuccess hands the
 * response to handleResponse, which reports the upload through
 * SardineRiskSdkWrapper.onUploadSuccess and then completes the emitter. onError logs the exception
 * through Timber and passes it to emitter.onError. Message text for both paths comes from
 * resolveString, which runs each character through methods looked up by reflection, cached in
 * ReflectionCache.methodCache and named by buildString. The counters in the companion are shared
 * by every instance and rewritten modulo 128 on each call, so their values depend on the order of
 * calls across all callbacks.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.Resolver
import com.sardine.ai.mdisdk.MobileIntelligence

import io.reactivex.CompletableEmitter

import java.lang.reflect.Method

import timber.log.Timber

class UploadEventsCallback(private val wrapper: SardineRiskSdkWrapper, private val emitter: CompletableEmitter) : MobileIntelligence.Callback<MobileIntelligence.SubmitResponse> {
    companion object {
        /**
         * Byte table read by buildString, which adds its entries onto a running value to produce
         * each byte after the first; initTables assigns it.
         */
        private var encodedStrings: ByteArray? = null
        private var tableSalt = 0
        /**
         * opCounter and opSlot are advanced by resolveString on each call and each loop step, and
         * are always reduced modulo 128.
         */
        private var opCounter: Int
        private var opSlot: Int
        /**
         * opStateA and opStateB are the shared modulo-128 counters that the instance callbacks
         * advance.
         */
        private var opStateA: Int
        private var opStateB: Int
        /**
         * Combined with each transformed character value in resolveString, in a different way on
         * each of its two branches.
         */
        private var hashKey: Long

        /**
         * Runs once, when the companion is first used, so the table and the counters are set
         * before any instance method reads them.
         */
        init {
            initTables()
            opCounter = 0
            opSlot = 1
            opStateA = 0
            opStateB = 1
            hashKey = 8487791552986158556L
        }

        // Decodes an obfuscated string with reflectively loaded helpers and stores it in result[0].
        private fun resolveString(str: String?, seed: Int, result: Array<Any?>) {
            // With opSlot at its initial 1, first is 104, which makes opCounter 104 and takes the
            // even path onward.
            val slot = opSlot
            val first = slot + 103
            opCounter = first % 128
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            var source: Any? = str
            // Only a non-null str becomes a CharArray, and the cast below needs that array.
            if (str != null) {
                opCounter = (slot + 61) % 128
                source = str.toCharArray()
            }
            val chars = source as CharArray
            // The loop bodies never change state.index themselves, so both passes rely on the
            // reflective advance call to move to the next character.
            val state = Resolver()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val index = state.index
                    // The parity of opCounter + 37 chooses the branch; both branches look up the
                    // same two cached methods and differ only in how hashKey is folded into each
                    // value.
                    val step = opCounter + 37
                    opSlot = step % 128
                    if (step % 2 != 0) {
                        val c = chars[index]
                        val cache = ReflectionCache.methodCache
                        // The transform method is resolved once and cached under a fixed key; for
                        // example, getSize(0) is 0 and indexOf("", '0') is -1, so the arguments
                        // here come to 58456, 2310 and 57.
                        var transform = cache.get(-1413310844)
                        if (transform == null) {
                            val classChar = (View.MeasureSpec.getSize(0) + 58456).toChar()
                            val classIndex = TextUtils.indexOf("", '0') + 2311
                            val distance = PointF.length(0.0f, 0.0f)
                            val cls = ReflectionCache.decodeClass(classChar, classIndex,
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 57) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // Arguments 0, 1 and 0 give buildString a length of 1, so it returns a
                            // one-character method name.
                            buildString(low.toShort(), high.toShort(), (high - 1).toByte().toShort(), names)
                            transform = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache.put(-1413310844, transform)
                        }
                        // The transform takes the character code plus the state object twice and
                        // returns a Long.
                        val value = (transform as Method).invoke(null, c.code, state, state) as Long
                        values[index] = value xor (hashKey xor 0x69eac8bf1b30c788L)
                        var advance = cache.get(-1341534857)
                        if (advance == null) {
                            val cls = ReflectionCache.decodeClass((46423 - Process.getGidForName("")).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 2280,
                                TextUtils.getOffsetBefore("", 0) + 30) as Class<*>
                            val low: Byte = 0
                            val high = low
                            val names = arrayOfNulls<Any>(1)
                            buildString(low.toShort(), high.toShort(), high.toShort(), names)
                            advance = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            cache.put(-1341534857, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } else {
                        val c = chars[index]
                        val cache = ReflectionCache.methodCache
                        var transform = cache.get(-1413310844)
                        if (transform == null) {
                            // Shifting the pid right by 22 gives 0 for any pid below 2^22, so this
                            // branch passes the same 58456 and 2310 as the other one.
                            val classChar = (58456 - (Process.myPid() shr 22)).toChar()
                            val classIndex = TextUtils.getTrimmedLength("") + 2310
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.decodeClass(classChar, classIndex,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 56) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            buildString(low.toShort(), high.toShort(), (high - 1).toByte().toShort(), names)
                            transform = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache.put(-1413310844, transform)
                        }
                        val value = (transform as Method).invoke(null, c.code, state, state) as Long
                        values[index] = value * (hashKey % 7632133241653217160L)
                        var advance = cache.get(-1341534857)
                        if (advance == null) {
                            val cls = ReflectionCache.decodeClass((KeyEvent.getDeadChar(0, 0) + 46424).toChar(),
                                2280 - TextUtils.getCapsMode("", 0, 0),
                                TextUtils.indexOf("", '0', 0) + 31) as Class<*>
                            val low: Byte = 0
                            val high = low
                            val names = arrayOfNulls<Any>(1)
                            buildString(low.toShort(), high.toShort(), high.toShort(), names)
                            advance = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            cache.put(-1341534857, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                }
                // The second pass narrows each stored Long to a char through toInt(). index is
                // reset first because the first pass left it at the end of the array.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    decoded[index] = values[index].toInt().toChar()
                    val cache = ReflectionCache.methodCache
                    var advance = cache.get(-1341534857)
                    if (advance == null) {
                        val classChar = (ImageFormat.getBitsPerPixel(0) + 46425).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.decodeClass(classChar,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2280,
                            View.resolveSize(0, 0) + 30) as Class<*>
                        val low: Byte = 0
                        val high = low
                        val names = arrayOfNulls<Any>(1)
                        buildString(low.toShort(), high.toShort(), high.toShort(), names)
                        advance = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1341534857, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Results are returned through result[0] instead of a return value, the same
                // convention buildString uses.
                result[0] = String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps any failure of the called method in
                // InvocationTargetException, so the cause is rethrown when present to expose the
                // real error.
                throw e.cause ?: e
            }
        }

        /**
         * Builds an ISO-8859-1 string of length 1 - 2*sizeFactor. The first byte is initial + 104,
         * and each later byte adds the next table entry to the running value, starting after index
         * 3 - 3*tableOffset; with sizeFactor 0 the loop returns after one byte without reading the
         * table.
         */
        private fun buildString(tableOffset: Short, initial: Short, sizeFactor: Short, result: Array<Any?>) {
            val length = 1 - sizeFactor * 2
            var source = 3 - tableOffset * 3
            var value = initial + 104
            val table = encodedStrings
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            // When no table is present, the start value is shifted by last; for a one-byte result
            // that adds 0.
            if (table == null) {
                value += last
            }
            while (true) {
                bytes[position] = value.toByte()
                source++
                if (position == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = table!![source] + value
            }
        }

        private fun initTables() {
            encodedStrings = byteArrayOf()
            tableSalt = 110
        }
    }

    /**
     * getTrimmedLength("") is 0, so both branches pass seed 45191, because 0 + 45191 and 45191
     * ushr 0 are equal.
     */
    private fun handleResponse(response: MobileIntelligence.SubmitResponse) {
        val step = opStateB + 3
        opStateA = step % 128
        val even = step % 2 == 0
        val trimmedLength = TextUtils.getTrimmedLength("")
        val decoded = arrayOfNulls<Any>(1)
        if (even) {
            resolveString("", trimmedLength + 45191, decoded)
        } else {
            resolveString("", 45191 ushr trimmedLength, decoded)
        }
        val message = decoded[0] as String
        // The upload is reported before completion, so subscribers to the Completable see
        // onComplete only after onUploadSuccess has returned.
        SardineRiskSdkWrapper.onUploadSuccess()
        emitter.onComplete()
        opStateB = (opStateA + 65) % 128
    }

    override fun onError(exception: Exception) {
        opStateA = (opStateB + 77) % 128
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction(0, 0, 0) is 0, so the comparison adds 0 and the seed is 51307.
        val seed = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 51307
        val message = arrayOfNulls<Any>(1)
        resolveString("", seed, message)
        // The exception is logged with its stack trace, and the decoded text serves as the
        // message.
        Timber.Forest.e(exception, (message[0] as String).intern())
        // The original exception reaches subscribers unchanged, so downstream error handling sees
        // the SDK's own error type.
        emitter.onError(exception)
        val step = opStateA + 107
        opStateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onSuccess(response: MobileIntelligence.SubmitResponse) {
        // The parity is taken before handleResponse runs, so the branch below is decided by the
        // counter value from before the emitter completes.
        val step = opStateA + 3
        opStateB = step % 128
        val even = step % 2 == 0
        handleResponse(response)
        if (even) {
            throw NullPointerException()
        }
        opStateB = (opStateA + 113) % 128
    }
}
