/*
 * Models one feature entry, an enabled flag plus a feature name, and turns a JSON response body
 * into a list of such entries. fromResponse hands the body to parseBody, which looks up an array
 * and two fields per element under key strings that longDecrypt builds at run time, then wraps
 * each element. toString gets its fixed text pieces from decrypt, and isEnabled reaches its field
 * through dispatch and readEnabled. Both decoders look up helper methods by reflection through
 * LayoutInfo, cache them in LayoutInfo.methodCache under fixed integer keys, and read static
 * tables that the companion init block must set first. Many methods step the shared guard and
 * long* counters modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.LongDecodeState
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Holds two immutable values that are set only through the constructor. Callers read them through
 * isEnabled and getFeature, and equals, hashCode and toString are built from both.
 */
class ResponseFeatureConfig(
    private val enabled: Boolean,
    private val feature: String,
) {

    /**
     * Puts this instance into a one-element array and passes it to dispatch, which returns the
     * boxed enabled value that is cast back here. The three int arguments are not read on the
     * dispatch path, so only the array matters.
     */
    fun isEnabled(): Boolean =
        dispatch(arrayOf<Any?>(this), 842771706, -842771706, System.identityHashCode(this)) as Boolean

    /**
     * Returns the stored feature name unchanged. The only side effect is that guardC is recomputed
     * from guardD.
     */
    fun getFeature(): String {
        val step = guardD + 57
        guardC = step % 128
        val value = feature
        if (step % 2 != 0) {
            val failure = 10 / 0
        }
        return value
    }

    /**
     * Two objects are equal when both are ResponseFeatureConfig and both fields match. A reference
     * match returns true at once, before any field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = guardC + 3
            guardD = step % 128
            return true
        }
        // A null argument also ends here, because null is not an instance of
        // ResponseFeatureConfig.
        if (other !is ResponseFeatureConfig) return false

        if (this.enabled != other.enabled) {
            val step = guardD + 9
            guardC = step % 128
            return false
        }
        // Kotlin's != on String compares content through equals, not identity, so two separately
        // built names with the same text count as equal.
        if (this.feature != other.feature) {
            val step = guardC + 1
            guardD = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return false
        }

        return true
    }

    /**
     * Builds the hash from a 0/1 flag derived from enabled and from the feature name's hash. The
     * counters are touched along the way but never feed into result.
     */
    override fun hashCode(): Int {
        val step = guardD + 11
        val counter = step % 128
        guardC = counter
        var flag = if (enabled) 1 else 0
        if (flag != 0) {
            val next = counter + 21
            guardD = next % 128
            flag = if (next % 2 != 0) 1 else 0
        }
        // Worked example: a flag of 1 and a feature whose hashCode is 100 give 1 * 31 + 100 = 131.
        // The same feature with a flag of 0 gives 100.
        val result = flag * 31 + feature.hashCode()
        val last = guardD + 121
        guardC = last % 128
        if (last % 2 != 0) {
            val failure = 14 / 0
        }
        return result
    }

    /**
     * Joins the output in this order: prefix, enabled, separator, feature, suffix. The three fixed
     * pieces each come from a separate decrypt call, and 62 is only the builder's starting
     * capacity, so longer text still fits.
     */
    override fun toString(): String {
        val text = buildString(62) {
            val prefix = arrayOfNulls<Any>(1)
            // decrypt writes its result into slot 0 of the array passed as out. The cast to String
            // and the intern() rely on decrypt having filled that slot.
            decrypt(null, "", null, 127 - Color.red(0), prefix)
            append((prefix[0] as String).intern())
            append(enabled)
            val pointLength = PointF.length(0.0f, 0.0f)
            val separator = arrayOfNulls<Any>(1)
            decrypt(
                null, "", null,
                127 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                separator
            )
            append((separator[0] as String).intern())
            append(feature)
            val suffix = arrayOfNulls<Any>(1)
            // The shift argument for the suffix is computed inline from a platform value, in the
            // same way as for the two pieces above.
            decrypt(null, "", null, 127 - (ViewConfiguration.getTouchSlop() shr 8), suffix)
            append((suffix[0] as String).intern())
        }
        val step = guardD + 5
        guardC = step % 128
        return text
    }

    /**
     * Holds the decoding tables, the flags that pick the decode path and the step counters. All of
     * them are static, so every instance and every thread shares them.
     */
    companion object {

        /**
         * Source bytes for unpack. When this is null, unpack moves its start index and value
         * before the loop.
         */
        private var keyBytes: ByteArray? = null

        private var keyOffset: Int = 0

        /**
         * Read by decrypt only inside the block that skipValidation guards. When set, it picks the
         * cipherChars path over the indices path.
         */
        private var overlayEnabled: Boolean = false

        /**
         * Lookup table indexed by decrypt. If it is non-null, each entry is first mapped through a
         * reflected Int-to-Char method before any lookup.
         */
        private var charTable: CharArray? = null

        /**
         * Passed to a reflected Int-to-Int method at the start of every decrypt call. The result
         * becomes keyValue, which is subtracted from or used as a modulus on looked-up chars.
         */
        private var expiryMagic: Int = 0

        /**
         * When true, decrypt skips both the cipherChars and the indices paths and decodes from
         * keyData instead. setupStatics sets it to true.
         */
        private var skipValidation: Boolean = false

        /**
         * guardA and guardB are stepped by decrypt, while guardC and guardD are stepped by the
         * instance methods and fromResponse. Every update takes the value modulo 128, so each
         * stays within 0..127 after its first step.
         */
        private var guardA: Int = 0

        private var guardB: Int = 1

        private var guardC: Int = 0

        private var guardD: Int = 1

        /**
         * Source bytes for unpackLong. They play the same role for the long path that keyBytes
         * plays for unpack.
         */
        private var longKeyBytes: ByteArray? = null

        private var longKeyOffset: Int = 0

        private var longGuardA: Int = 0

        private var longGuardB: Int = 1

        private var longGuardC: Int = 0

        /**
         * longStep is written by parseBody but not read by any of the methods here.
         */
        private var longStep: Int = 1

        /**
         * Characters that longDecrypt reads by index, offset by its start argument. Each one is
         * first turned into a long by a reflected method.
         */
        private var longChars: CharArray = CharArray(0)

        /**
         * Passed unchanged as the seed argument of the mixing method in longDecrypt, so every
         * decoded key depends on it.
         */
        private var longSeed: Long = 0

        /**
         * Runs once, when the class is initialized, and overwrites the field initializers above.
         * The tables and flags have to be in place here, because decrypt, unpack and longDecrypt
         * read them on every call with no null or size checks of their own.
         */
        init {
            initKeys()
            guardA = 0
            guardB = 1
            guardC = 0
            guardD = 1
            // Has to run after initKeys. It sets the flags and charTable that steer decrypt's path
            // choice.
            setupStatics()

            initLongKeys()
            longGuardA = 0
            longGuardB = 1
            longGuardC = 0
            longStep = 1
            longChars = CharArray(0)
            longSeed = -941702423266953333L

            val step = guardD + 59
            guardC = step % 128
        }

        /**
         * The public entry point. It returns parseBody's list unchanged, and any exception
         * parseBody throws, for example on malformed JSON, propagates to the caller.
         */
        @JvmStatic
        fun fromResponse(body: ResponseBody): List<ResponseFeatureConfig> {
            val step = guardC + 29
            guardD = step % 128
            val failFast = step % 2 == 0
            val list = parseBody(body)
            if (failFast) {
                val failure = 47 / 0
            }
            val next = guardD + 91
            guardC = next % 128
            if (next % 2 != 0) throw NullPointerException()
            return list
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, mode: Int, p2: Int, p3: Int): Any {
            return readEnabled(args)
        }

        /**
         * These values decide which branch decrypt takes. With skipValidation true, decrypt always
         * decodes from keyData.
         */
        private fun setupStatics() {
            expiryMagic = -2034609886
            overlayEnabled = true
            skipValidation = true
            charTable = CharArray(0)
        }

        /**
         * The cast throws ClassCastException if args[0] is not a ResponseFeatureConfig. The
         * Boolean is returned boxed as Any.
         */
        private fun readEnabled(args: Array<Any?>): Any {
            val self = args[0] as ResponseFeatureConfig
            guardD = (guardC + 63) % 128; if ((guardC + 63) % 2 == 0) throw NullPointerException()
            return self.enabled
        }

        /**
         * Gives unpack a non-null source, so unpack skips its null adjustment.
         */
        private fun initKeys() {
            keyBytes = ByteArray(0)
            keyOffset = 153
        }

        /**
         * Decodes one string and stores it in out[0] instead of returning it. It first prepares
         * table and keyValue, then picks a path: cipherChars when validation is on and
         * overlayEnabled is set, indices when only validation is on, and keyData otherwise. shift
         * offsets every table index.
         */
        private fun decrypt(cipherText: String?, keyString: String?, indices: IntArray?, shift: Int, out: Array<Any?>) {
            val step = guardA + 43
            guardB = step % 128
            val keyData = if (keyString != null) (keyString as java.lang.String).getBytes("") else null
            val cipherChars = cipherText?.toCharArray()
            val cursor = CharDecodeState()
            var table = charTable

            // every table entry goes through a reflectively resolved transform first
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val converted = try {
                        val cache = LayoutInfo.methodCache
                        // The first call loads the owner class, gets the method name from unpack
                        // and stores the Method under this key. Later calls reuse the cached
                        // Method and skip the class lookup.
                        var method = cache[202437794]
                        if (method == null) {
                            val owner = LayoutInfo.loadClass(
                                (Color.argb(0, 0, 0, 0) + 54877).toChar(),
                                Color.alpha(0) + 2550,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpack(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[202437794] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the target method. Rethrowing the
                        // cause lets callers see the target's own exception type; the Throwable
                        // itself is rethrown if there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = converted
                }
                table = mapped
            }

            // keyValue is the same for every character of one call, because it depends only on
            // expiryMagic.
            val keyValue = try {
                val cache = LayoutInfo.methodCache
                var method = cache[-1714181063]
                if (method == null) {
                    val keyChar = Color.argb(0, 0, 0, 0).toChar()
                    val offset = Color.green(0) + 3105
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = LayoutInfo.loadClass(
                        keyChar,
                        offset,
                        zoomControlsTimeout.compareTo(0L) + 41
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    unpack(0, 0, 2, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-1714181063] = method
                }
                (method as Method).invoke(null, expiryMagic) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With the flags set by setupStatics, this whole block is skipped and control goes
            // straight to the keyData loop.
            if (!skipValidation) {
                if (overlayEnabled) {
                    val guard = guardB + 1
                    guardA = guard % 128
                    // cipherChars is read from its end towards its start, and each char code minus
                    // shift selects a table entry.
                    cursor.length = cipherChars!!.size
                    val result = CharArray(cursor.length)
                    cursor.position = 0
                    while (true) {
                        val position = cursor.position
                        var length = cursor.length
                        if (position >= length) {
                            out[0] = String(result)
                            return
                        }
                        length--
                        result[position] = (table!![cipherChars[length - position].code - shift].code - keyValue).toChar()
                        try {
                            val cache = LayoutInfo.methodCache
                            var method = cache[-363288981]
                            if (method == null) {
                                val keyChar = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = LayoutInfo.loadClass(
                                    keyChar,
                                    packedPosition.compareTo(0L) + 544,
                                    29 - TextUtils.indexOf("", '0', 0, 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                unpack(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache[-363288981] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                // Unlike the other paths, this one advances the position itself through next.
                // Position p reads indices[length - 1 - p], so with three indices position 0 reads
                // indices[2] and position 2 reads indices[0].
                var next = 0
                cursor.length = indices!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.position = next
                    val position = cursor.position
                    val length = cursor.length
                    if (position >= length) {
                        break
                    }
                    val guard = guardB + 71
                    guardA = guard % 128
                    result[position] = (table!![indices[length - 1 - position] - shift].code - keyValue).toChar()
                    next = position + 1
                }
                out[0] = String(result)
                return
            }

            // keyData holds the bytes of keyString. This path runs when skipValidation is true,
            // and the parity of guardB + 11 then picks between the two branches for each
            // character.
            cursor.length = keyData!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                val length = cursor.length
                if (position >= length) {
                    out[0] = String(result)
                    return
                }
                val guard = guardB + 11
                guardA = guard % 128
                if (guard % 2 != 0) {
                    result[position] = (table!![keyData[length - position].toInt() shl shift].code % keyValue).toChar()
                    try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[-363288981]
                        if (method == null) {
                            val owner = LayoutInfo.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 543,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpack(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-363288981] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // The byte is read from the end of keyData, shifted by shift, and used as a
                    // table index, and keyValue is subtracted from the looked-up char. With 4
                    // bytes, position 1 reads keyData[2].
                    result[position] = (table!![keyData[length - 1 - position] + shift].code - keyValue).toChar()
                    try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[-363288981]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = LayoutInfo.loadClass(
                                (1 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                                543 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                TextUtils.lastIndexOf("", '0') + 31
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpack(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-363288981] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // builds a one-byte-per-char string from the key table
        private fun unpack(lengthSeed: Int, offsetSeed: Int, valueSeed: Int, out: Array<Any?>) {
            // The output length is lengthSeed * 3 + 1. Every call here passes lengthSeed 0, so the
            // output is one byte and the loop returns after writing the starting value without
            // reading source.
            val size = lengthSeed * 3 + 1
            val source = keyBytes
            var value = valueSeed + 112
            var sourceIndex = offsetSeed * 3 + 4
            val result = ByteArray(size)
            var position = -1
            val last = size - 1
            // With no source table, the start index moves by one and value drops by last. At size
            // 1, last is 0, so only the index changes.
            if (source == null) {
                sourceIndex++
                value = -last + value
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // result has one char per byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // After the first byte, each byte is the previous value minus the next source
                // byte.
                val delta = source!![sourceIndex]
                sourceIndex++
                value = -delta + value
            }
        }

        @JvmStatic
        fun parseBody(body: ResponseBody): List<ResponseFeatureConfig> {
            // string() reads the whole body into memory and closes it, so the same ResponseBody
            // cannot be read again afterwards.
            val bodyStr = body.string()
            // Throws JSONException if the text is not a JSON object. That exception is not caught
            // here or in fromResponse.
            val jsonBody = JSONObject(bodyStr)
            val start = Color.red(0)
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val count = 8 - groupPosition.compareTo(0L)
            val keyChar = View.MeasureSpec.getSize(0).toChar()
            val arrayKey = arrayOfNulls<Any>(1)
            longDecrypt(start, count, keyChar, arrayKey)
            val jsonArray = jsonBody.optJSONArray((arrayKey[0] as String).intern())
            // optJSONArray yields null both when the key is absent and when its value is not an
            // array. Both cases end in an empty list rather than an exception.
            if (jsonArray == null) {
                val step = longGuardC + 5
                longStep = step % 128
                val list = emptyList<ResponseFeatureConfig>()
                val next = longGuardC + 57
                longStep = next % 128
                return list
            }

            val responseList = ArrayList<ResponseFeatureConfig>()
            val length = jsonArray.length()
            for (i in 0 until length) {
                // Throws JSONException if an element is not an object, which aborts the whole
                // parse rather than skipping that element.
                val item = jsonArray.getJSONObject(i)
                val enabledStart = 8 - View.resolveSizeAndState(0, 0, 0)
                val enabledCount = TextUtils.getCapsMode("", 0, 0) + 7
                val enabledChar = View.getDefaultSize(0, 0).toChar()
                val enabledKey = arrayOfNulls<Any>(1)
                // Both field keys are decoded again for each element. The interned results are
                // equal each time because the arguments do not depend on i.
                longDecrypt(enabledStart, enabledCount, enabledChar, enabledKey)
                // optBoolean falls back to false when the field is absent or cannot be read as a
                // boolean.
                val enabled = item.optBoolean((enabledKey[0] as String).intern())
                val featureStart = 14 - ExpandableListView.getPackedPositionChild(0L)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val featureCount = 8 - elapsedCpuTime.compareTo(0L)
                val featureChar = (50085 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                val featureKey = arrayOfNulls<Any>(1)
                longDecrypt(featureStart, featureCount, featureChar, featureKey)
                // optString also falls back to a default when the field is absent, so an element
                // missing a field still yields an entry.
                val feature: String = item.optString((featureKey[0] as String).intern())
                responseList.add(ResponseFeatureConfig(enabled, feature))
            }
            return responseList
        }

        /**
         * Builds one string of count chars into out[0] in two passes. The first pass turns each
         * source char into a mixed long, and the second pass narrows each long to a char.
         */
        private fun longDecrypt(start: Int, count: Int, key: Char, out: Array<Any?>) {
            val cursor = LongDecodeState()

            // one mixed long value per output character
            val values = LongArray(count)
            cursor.position = 0

            while (true) {
                val index = cursor.position
                if (index >= count) {
                    break
                }
                // The parity of longGuardA + 79 picks the branch for each character, and both
                // branches write values[index].
                val step = longGuardA + 79
                longGuardB = step % 128
                if (step % 2 == 0) {
                    val source = longChars[start / index]
                    val charValue = try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[-764543712]
                        if (method == null) {
                            val keyChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = LayoutInfo.loadClass(
                                keyChar,
                                2090 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                30 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpackLong(0, 3.toByte(), 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-764543712] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = cursor.position.toLong()
                    val seed = longSeed
                    val mixed = try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[1338015595]
                        if (method == null) {
                            val owner = LayoutInfo.loadClass(
                                (View.combineMeasuredStates(0, 0) + 41959).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2251,
                                AndroidCharacter.getMirror('0').code - 19
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpackLong(0, 2.toByte(), 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1338015595] = method
                        }
                        (method as Method).invoke(null, charValue, position, seed, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixed
                    try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[-1823624623]
                        if (method == null) {
                            val owner = LayoutInfo.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                (Process.myPid() shr 22) + 2172,
                                79 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpackLong(0, 0.toByte(), 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-1823624623] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads the source character at start plus index. For example, start 14 and
                    // index 3 read longChars[17].
                    val source = longChars[start + index]
                    val charValue = try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[-764543712]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = LayoutInfo.loadClass(
                                (1 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                                2089 - View.combineMeasuredStates(0, 0),
                                30 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpackLong(0, 3.toByte(), 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-764543712] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = cursor.position.toLong()
                    val seed = longSeed
                    val mixed = try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[1338015595]
                        if (method == null) {
                            val keyChar = (View.MeasureSpec.getSize(0) + 41959).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val maxVolume1 = AudioTrack.getMaxVolume()
                            val owner = LayoutInfo.loadClass(
                                keyChar,
                                2252 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                30 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpackLong(0, 2.toByte(), 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1338015595] = method
                        }
                        (method as Method).invoke(null, charValue, position, seed, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch stores its value the same way as the other branch. Only the
                    // index into longChars and the arguments used to find the class differ.
                    values[index] = mixed
                    try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[-1823624623]
                        if (method == null) {
                            val owner = LayoutInfo.loadClass(
                                (Process.myTid() shr 22).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 2172,
                                78 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            unpackLong(0, 0.toByte(), 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-1823624623] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // prepare char array to hold decrypted characters
            val resultChars = CharArray(count)
            // The second pass starts again at position 0, and the same reflected call advances the
            // cursor here.
            cursor.position = 0
            val guard = longGuardB + 89
            longGuardA = guard % 128

            while (true) {
                val index = cursor.position
                if (index >= count) {
                    out[0] = String(resultChars)
                    return
                }
                // toInt keeps the low 32 bits and toChar keeps the low 16 of those. For example,
                // 65601L (0x10041) becomes the char with code 65.
                resultChars[index] = values[index].toInt().toChar()
                try {
                    val cache = LayoutInfo.methodCache
                    var method = cache[-1823624623]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = LayoutInfo.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            2172 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 79
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        unpackLong(0, 0.toByte(), 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1823624623] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Same scheme as unpack, with value starting at valueSeed + 97 and size lengthSeed * 2 +
         * 1. With lengthSeed 0, as in every call here, only the first byte is written.
         */
        private fun unpackLong(offsetSeed: Int, valueSeed: Byte, lengthSeed: Int, out: Array<Any?>) {
            var value = valueSeed + 97
            val size = lengthSeed * 2 + 1
            var sourceIndex = offsetSeed * 4 + 4
            val source = longKeyBytes
            val result = ByteArray(size)
            val last = size - 1
            val position0 = 0
            var position = position0
            // Without a source table, value drops by the start index and the index moves by one
            // before the loop.
            if (source == null) {
                val offset = -sourceIndex
                sourceIndex++
                value = offset + value
            }

            // each byte is derived from the previous one and the key table
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![sourceIndex]
                position++
                sourceIndex++
                value = -delta + value
            }
        }

        /**
         * Gives unpackLong a non-null source, so unpackLong skips its null adjustment.
         */
        private fun initLongKeys() {
            longKeyBytes = ByteArray(0)
            longKeyOffset = 215
        }
    }
}
