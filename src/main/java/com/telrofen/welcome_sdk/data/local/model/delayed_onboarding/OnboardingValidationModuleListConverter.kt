/*
 * Converts a list of OnboardingValidationModule values to one string and back, so that Room can
 * keep the list in a single column. fromOnboardingValidationModuleList joins module names with a
 * separator, and toOnboardingValidationModuleList splits on a separator and maps each piece
 * through valueOf. Both separators come from decodeString, which sends each character through
 * methods looked up by reflection and cached in LayoutInfo.methodCache under fixed integer keys.
 * decodeBytes builds those method names from encodedBytes, so initEncoding must run before any
 * conversion. The counters are object-wide state that every method steps modulo 128.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.room.TypeConverter
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.OnboardingValidationModule
import java.lang.reflect.Method
import kotlin.math.sign

object OnboardingValidationModuleListConverter {
    /**
     * Source for decodeBytes, read at index 2 by every method lookup in decodeString, so it must
     * hold at least three bytes once a lookup misses the cache.
     */
    private var encodedBytes: ByteArray? = null
    private var encodingSeed: Int = 0

    /**
     * Each update adds a fixed offset and takes % 128, so all four stay within 0..127; counterB's
     * parity later picks the branch in decodeString's first loop.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var counterC: Int = 0
    private var counterD: Int = 1
    /**
     * Only used XORed with a fixed constant, giving the mask combined into every transformed
     * character.
     */
    private var keyValue: Long = -8702297584009020056L

    /**
     * initEncoding runs first so encodedBytes is set before any converter can read it; the
     * counters are then set to the same values as their declarations.
     */
    init {
        initEncoding()
        counterA = 0
        counterB = 1
        counterC = 0
        counterD = 1
        keyValue = -8702297584009020056L
    }

    @TypeConverter
    @JvmStatic
    fun fromOnboardingValidationModuleList(value: List<OnboardingValidationModule>?): String? {
        counterD = (counterC + 55) % 128
        // A null list maps to a null column value, and no separator is decoded.
        if (value != null) {
            val separator = decodeString("", 19758 - TextUtils.lastIndexOf("", '0', 0)).intern()
            // For example, two modules A and B give "A", then the separator, then "B".
            val value3: String = value.joinToString(separator = separator) { it.name }
            counterC = (counterD + 111) % 128
            return value3
        }
        return null
    }

    /**
     * Works in two passes over the characters of value. The first pass turns each character into a
     * Long using the method cached under -1413310844, which receives the character code and res,
     * where res.seed holds key. The second pass narrows each Long back to a char. In both passes a
     * second cached method, under -1341534857, moves res.index forward, and the loops end only
     * because of it. A null value fails at the !! below.
     */
    private fun decodeString(value: String?, key: Int): String {
        try {
            var chars: CharArray? = null
            if (value != null) {
                counterB = (counterA + 37) % 128
                chars = value.toCharArray()
                counterA = (counterB + 93) % 128
            }
            // A null value throws NullPointerException here; it has no cause, so the catch
            // rethrows it unchanged.
            val result = chars!!
            val res = DecoderState()
            res.seed = key
            val length = result.size
            val temp = LongArray(length)
            res.index = 0
            counterB = (counterA + 35) % 128
            // Each character is transformed by one reflectively resolved method;
            // a second one advances res.index.
            while (res.index < result.size) {
                val index = res.index
                val step = counterB + 85
                counterA = step % 128
                val methodCache = LayoutInfo.methodCache
                // An odd step ORs the mask into the transformed value, and an even step XORs it,
                // so the output depends on counter state.
                if (step % 2 != 0) {
                    // The class is loaded and the method resolved only on a cache miss; later
                    // calls reuse the stored Method.
                    var cached = methodCache[-1413310844]
                    if (cached == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = LayoutInfo.loadClass(
                            (58456 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            2310 - TextUtils.indexOf("", "", 0, 0),
                            58 - elapsedRealtime.sign
                        ) as Class<*>
                        val nameByte = (encodedBytes!![2] - 1).toByte()
                        cached = owner.getMethod(
                            decodeBytes(nameByte.toInt(), nameByte.toInt(), nameByte.toShort()),
                            Int::class.java, Any::class.java, Any::class.java
                        )
                        methodCache[-1413310844] = cached
                    }
                    // The null receiver means the looked-up method must be static; its result is
                    // cast to Long.
                    val longValue = (cached as Method).invoke(null, result[index].code, res, res) as Long
                    temp[index] = longValue or (keyValue xor 0x69eac8bf1b30c788L)

                    var cached2 = methodCache[-1341534857]
                    if (cached2 == null) {
                        val owner = LayoutInfo.loadClass(
                            (View.resolveSize(0, 0) + 46424).toChar(),
                            2280 - (ViewConfiguration.getEdgeSlop() shr 16),
                            30 - (android.os.Process.myPid() shr 22)
                        ) as Class<*>
                        val nameByte = encodedBytes!![2]
                        cached2 = owner.getMethod(
                            decodeBytes(
                                (nameByte - 1).toByte().toInt(),
                                nameByte.toInt(),
                                (nameByte - 1).toByte().toShort()
                            ),
                            Any::class.java, Any::class.java
                        )
                        methodCache[-1341534857] = cached2
                    }
                    (cached2 as Method).invoke(null, res, res)
                } else {
                    var cached = methodCache[-1413310844]
                    if (cached == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = LayoutInfo.loadClass(
                            ((KeyEvent.getMaxKeyCode() shr 16) + 58456).toChar(),
                            (android.os.Process.myPid() shr 22) + 2310,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 56
                        ) as Class<*>
                        val nameByte = (encodedBytes!![2] - 1).toByte()
                        cached = owner.getMethod(
                            decodeBytes(nameByte.toInt(), nameByte.toInt(), nameByte.toShort()),
                            Int::class.java, Any::class.java, Any::class.java
                        )
                        methodCache[-1413310844] = cached
                    }
                    val longValue = (cached as Method).invoke(null, result[index].code, res, res) as Long
                    temp[index] = longValue xor (keyValue xor 0x69eac8bf1b30c788L)

                    var cached2 = methodCache[-1341534857]
                    if (cached2 == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = LayoutInfo.loadClass(
                            (View.combineMeasuredStates(0, 0) + 46424).toChar(),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2280,
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 30
                        ) as Class<*>
                        val nameByte = encodedBytes!![2]
                        cached2 = owner.getMethod(
                            decodeBytes(
                                (nameByte - 1).toByte().toInt(),
                                nameByte.toInt(),
                                (nameByte - 1).toByte().toShort()
                            ),
                            Any::class.java, Any::class.java
                        )
                        methodCache[-1341534857] = cached2
                    }
                    (cached2 as Method).invoke(null, res, res)
                }
            }
            val output = CharArray(length)
            // The index is reset so the second pass starts at the first transformed value.
            res.index = 0
            while (res.index < result.size) {
                val index = res.index
                counterB = (counterA + 125) % 128
                // Only the low 16 bits survive, e.g. 0x10041 becomes 65601 as Int, then 65601 -
                // 65536 = 65, which is 'A'.
                output[index] = temp[index].toInt().toChar()
                val methodCache = LayoutInfo.methodCache
                var cached = methodCache[-1341534857]
                if (cached == null) {
                    val owner = LayoutInfo.loadClass(
                        (TextUtils.indexOf("", "") + 46424).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 2280,
                        TextUtils.indexOf("", "", 0) + 30
                    ) as Class<*>
                    val nameByte = encodedBytes!![2]
                    cached = owner.getMethod(
                        decodeBytes(
                            (nameByte - 1).toByte().toInt(),
                            nameByte.toInt(),
                            (nameByte - 1).toByte().toShort()
                        ),
                        Any::class.java, Any::class.java
                    )
                    methodCache[-1341534857] = cached
                }
                (cached as Method).invoke(null, res, res)
            }
            return String(output)
        } catch (e: Throwable) {
            // Unwraps exceptions raised through reflection.
            throw e.cause ?: e
        }
    }

    /**
     * Builds a string of 1 - 2*third bytes. The first byte is 105 - second, and each later byte
     * adds the next encodedBytes entry to the running sum, reading from index 4 - 2*first onward.
     * Example: first = -2 and third = -2 give 5 bytes from indexes 8 through 11. A positive third
     * gives a negative size and throws.
     */
    private fun decodeBytes(first: Int, second: Int, third: Short): String {
        val length = 1 - third * 2
        var accumulator = 105 - second
        var currentIndex = 3 - first * 2
        val source = encodedBytes
        val temp = ByteArray(length)
        var count = -1
        val endIndex = length - 1
        // With no source, the first byte changes, but any length above 1 still fails at source!!
        // below.
        if (source == null) {
            accumulator = currentIndex + endIndex
        }
        while (true) {
            count++
            temp[count] = accumulator.toByte()
            currentIndex++
            if (count == endIndex) {
                // Each byte maps to the char with the same unsigned value.
                return String(temp, Charsets.ISO_8859_1)
            }
            // The sum is kept as Int and only truncated to a byte when stored, so it wraps modulo
            // 256 in the output.
            accumulator += source!![currentIndex]
        }
    }

    @TypeConverter
    @JvmStatic
    fun toOnboardingValidationModuleList(value: String?): List<OnboardingValidationModule>? {
        counterC = (counterD + 71) % 128
        // A null column value maps back to a null list.
        if (value != null) {
            val separator = decodeString("", TextUtils.lastIndexOf("", '0') + 19760).intern()
            // Any piece that is not an exact constant name makes valueOf throw
            // IllegalArgumentException.
            val collection = value.split(separator).map { OnboardingValidationModule.valueOf(it) }
            val step = counterC + 3
            counterD = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return collection
        }
        return null
    }

    /**
     * Called only from the init block; it sets the byte source that decodeBytes reads.
     */
    private fun initEncoding() {
        encodedBytes = byteArrayOf()
        encodingSeed = 98
    }
}
