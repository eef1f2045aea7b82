/*
 * Supplies a stateless composable lambda, held as one shared instance, that draws a clear icon
 * tinted with the legacy theme's icon colour. The untyped two-argument invoke unboxes the composer
 * and change flags and passes them to the typed composable invoke, which either skips the group or
 * emits the icon, wrapped in trace events when tracing is on. The trace label is built at run time
 * by decodeString, which walks a character table and calls static helpers found by reflection.
 * Those helpers' names come from decodeBytes, and the Method objects are kept in a shared cache.
 * The companion initializer sets its tables and counters before the instance is constructed.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * The private constructor and the companion's instance field make this a single shared object, and
 * the Lambda arity of 2 matches the composer and change-flag arguments.
 */
internal class FormsCountrySelectorScreenLambda2 private constructor() : Lambda<Unit>(2),
  Function2<Any?, Any?, Unit> {
    /**
     * Bridge used when the lambda is called through Function2. The changed argument must be a
     * Number or the cast throws ClassCastException, and the modulo keeps seqB in 0 to 127.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        seqB = (seqA + 85) % 128
        invoke(composer as Composer?, (changed as Number).toInt())
        seqB = (seqA + 5) % 128
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun invoke(composer: Composer?, changed: Int) {
        seqB = (seqA + 111) % 128
        // The composer is dereferenced only when the masked flags equal 2, because of the
        // short-circuit. For example, changed 2 gives 2 and 0xb = 2, so the group is skipped if
        // the composer is skipping; changed 3 gives 3, so the icon is emitted.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only while a trace is recording is the event label built. The offset, length and key
            // come from platform calls on fixed inputs, so they are the same on every call, and
            // decodeString writes the label into the one-slot array.
            if (isTraceInProgress()) {
                seqB = (seqA + 67) % 128
                val offset = Color.rgb(0, 0, 0) + 16777216
                val length = TextUtils.indexOf("", '0') + 152
                val distance = PointF.length(0.0f, 0.0f)
                val key = ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 32409).toChar()
                val traceInfo = arrayOfNulls<Any>(1)
                decodeString(offset, length, key, traceInfo)
                // The label is interned so that repeated traces share one String instance.
                traceEventStart(-469038755, changed, -1, (traceInfo[0] as String).intern())
            }
            // Emitted on every composition that is not skipped, with the tint read from the theme
            // object each time.
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "",
                tint = IncodeLegacyTheme.Color.iconTint,
            )
            // Tracing is checked again rather than remembered, so the start and the end each
            // depend on the tracing state at the moment they run.
            if (isTraceInProgress()) {
                seqB = (seqA + 101) % 128
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * Source characters for decodeString, indexed from its offset. A read past the end throws
         * ArrayIndexOutOfBoundsException, which decodeString's catch rethrows as is because it has
         * no cause.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of every mix call in decodeString.
         */
        private var hintValue: Long = 0L
        /**
         * Read by decodeBytes as signed byte increments added to a running value.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0

        /**
         * Counters stepped by the second loop of decodeString; the initializer sets pendingSlot to
         * an odd start.
         */
        private var pendingIndex: Int = 0
        private var pendingSlot: Int = 0

        /**
         * Each update reduces these with modulo 128, so they stay in 0 to 127.
         */
        private var seqA: Int = 0
        private var seqB: Int = 0

        @JvmField
        val instance: FormsCountrySelectorScreenLambda2

        /**
         * initKeys and initFields run before the instance is built, so the tables that decodeBytes
         * and decodeString read are in place before any invoke. seqA ends as (1 + 33) % 128 = 34.
         */
        init {
            initKeys()
            pendingIndex = 0
            pendingSlot = 1
            seqA = 0
            seqB = 1
            initFields()
            instance = FormsCountrySelectorScreenLambda2()
            seqA = (seqB + 33) % 128
        }

        // Builds a short string from the key bytes; used for the names of the reflectively resolved helpers.
        private fun decodeBytes(offsetSeed: Byte, valueSeed: Short, lengthSeed: Short, out: Array<Any?>) {
            val bytes = keyBytes
            // With offsetSeed 0, reading starts at key byte 4, and each unit of offsetSeed moves
            // the start back four bytes. A lengthSeed of n gives 3n + 1 output bytes, so 2 gives
            // 7.
            var position: Int = 4 - offsetSeed * 4
            val size: Int = lengthSeed * 3 + 1
            var value: Int = 100 - valueSeed
            val result = ByteArray(size)
            val last: Int = size - 1
            var n: Int
            if (bytes == null) {
                value = position + last
                n = 0
                position++
            } else {
                n = 0
            }

            // Each output byte is the running sum truncated to 8 bits. The loop stops right after
            // writing the last slot, so a size-1 result reads no key byte.
            while (true) {
                result[n] = value.toByte()
                if (n == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same low 8 bits, so negative bytes become chars 128 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val next: Byte = bytes!![position]
                n++
                value += next
                position++
            }
        }

        private fun initFields() {
            charTable = charArrayOf()
            hintValue = 6190029682084399184L
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 180
        }

        // Decodes a string from the character table through helpers that are looked up by reflection and cached.
        private fun decodeString(
            offset: Int,
            length: Int,
            key: Char,
            out: Array<Any?>
        ) {
            try {
                val holder = IndexHolder()
                val values = LongArray(length)
                holder.index = 0

                // The first pass turns each table character into a Long. The loop ends only when
                // holder.index reaches length, and only the reflective advance call at the bottom
                // changes holder.index, so the pass relies on that helper moving it forward.
                while (holder.index < length) {
                    val position = holder.index
                    val tableChar = charTable[offset + position]
                    val methodCache = LayoutInfo.methodCache
                    // Lookups are cached under fixed int keys, so class resolution and getMethod
                    // run only on a miss. Key -1823624623 is filled by whichever of the three
                    // advance sites misses first, and the other two reuse that Method.
                    var charMethod = methodCache[-764543712]
                    if (charMethod == null) {
                        val owner = LayoutInfo.resolveClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            2089 - (ViewConfiguration.getTapTimeout() shr 16),
                            Color.blue(0) + 30
                        ) as Class<*>
                        val seed: Byte = 0
                        val nameSeed: Byte = seed
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(seed, nameSeed.toShort(), nameSeed.toShort(), name)
                        charMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        methodCache[-764543712] = charMethod
                    }
                    // The helper is invoked statically with a null receiver. Its result is cast to
                    // Long, so any other return type fails with ClassCastException.
                    val charValue = (charMethod as Method).invoke(null, tableChar.code) as Long

                    val index = holder.index.toLong()
                    val hint = hintValue
                    var mixMethod = methodCache[1338015595]
                    if (mixMethod == null) {
                        val owner = LayoutInfo.resolveClass(
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 41959).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 2251,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 29
                        ) as Class<*>
                        val seed: Byte = 0
                        val nameSeed = (seed + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(seed, nameSeed.toShort(), (nameSeed - 1).toByte().toShort(), name)
                        val longType = Long::class.javaPrimitiveType
                        mixMethod = owner.getMethod(
                            name[0] as String,
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[1338015595] = mixMethod
                    }
                    // The mix receives the converted character, its position, hintValue and the
                    // key's code, and the Long it returns is stored at the same position.
                    val mixed = (mixMethod as Method).invoke(null, charValue, index, hint, key.code) as Long
                    values[position] = mixed

                    var advanceMethod = methodCache[-1823624623]
                    if (advanceMethod == null) {
                        val owner = LayoutInfo.resolveClass(
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            2172 - Color.red(0),
                            ExpandableListView.getPackedPositionType(0L) + 79
                        ) as Class<*>
                        val seed: Byte = 0
                        val nameSeed = (seed + 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(seed, nameSeed.toShort(), (nameSeed - 3).toByte().toShort(), name)
                        advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1823624623] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                }

                // The second pass narrows each Long to its low 16 bits as a Char; for example, 65L
                // becomes 'A'.
                val chars = CharArray(length)
                holder.index = 0
                // pendingSlot starts at 1 and stays odd: 1 gives pendingIndex 76, step 145 and
                // pendingSlot 17, because odd plus 75 is even and even plus 69 is odd.
                // pendingIndex does not change inside the loop, so step is the same for every
                // character of one call.
                pendingIndex = (pendingSlot + 75) % 128
                while (holder.index < length) {
                    val position = holder.index
                    val step = pendingIndex + 69
                    pendingSlot = step % 128
                    if (step % 2 == 0) {
                        chars[position] = values[position].toInt().toChar()
                        val methodCache = LayoutInfo.methodCache
                        var advanceMethod = methodCache[-1823624623]
                        if (advanceMethod == null) {
                            val owner = LayoutInfo.resolveClass(
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 2172,
                                Color.rgb(0, 0, 0) + 16777295
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameSeed = (seed + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(seed, nameSeed.toShort(), (nameSeed - 3).toByte().toShort(), name)
                            advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methodCache[-1823624623] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, holder, holder)
                        throw NullPointerException()
                    }
                    // This path runs when step is odd, which the parity rule above makes the case
                    // for every character.
                    chars[position] = values[position].toInt().toChar()
                    val methodCache = LayoutInfo.methodCache
                    var advanceMethod = methodCache[-1823624623]
                    if (advanceMethod == null) {
                        val owner = LayoutInfo.resolveClass(
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            (Process.myPid() shr 22) + 2172,
                            Process.getGidForName("") + 80
                        ) as Class<*>
                        val seed: Byte = 0
                        val nameSeed = (seed + 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(seed, nameSeed.toShort(), (nameSeed - 3).toByte().toShort(), name)
                        advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[-1823624623] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                }
                // The String is built only after every position has been filled, and the one-slot
                // array carries it back to the caller.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap a helper's exception in InvocationTargetException, so its
                // cause is thrown instead. A throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
        }
    }
}
