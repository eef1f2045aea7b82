/*
 * Pairs a session config with its delayed onboarding record as a Room relation, matching the
 * onboarding row's session_config_id column to the config's id column. equals and hashCode use
 * both parts, and toString joins them between text pieces that decrypt produces at run time.
 * decrypt runs a CharCipher pass over the input, then rewrites each char after a four-char header
 * through two methods that it finds by reflection and caches in LayoutInfo.methodCache. methodName
 * builds those method names from NAME_TABLE.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.room.Embedded
import androidx.room.Relation
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import java.lang.reflect.Method

class SessionConfigAndDelayedOnboarding(
    @field:Embedded val sessionConfig: SessionConfigEntity,
    @field:Relation(
        parentColumn = "id",
        entityColumn = "session_config_id"
    )
    private val delayedOnboarding: DelayedOnboardingEntity
) {
    /**
     * Equal only when other is this class and both sessionConfig and delayedOnboarding are equal
     * by their own equals; a config mismatch returns before the onboarding comparison runs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionConfigAndDelayedOnboarding) {
            return false
        }
        if (sessionConfig != other.sessionConfig) {
            return false
        }
        return delayedOnboarding == other.delayedOnboarding
    }

    override fun hashCode(): Int {
        // Multiplying by 31 before adding keeps swapped component hashes from colliding in
        // general, and equal objects hash alike because the same two fields feed equals.
        return sessionConfig.hashCode() * 31 + delayedOnboarding.hashCode()
    }

    override fun toString(): String {
        val config = sessionConfig
        val onboarding = delayedOnboarding
        // 101 is only the initial capacity, so longer output just grows the builder; each
        // decrypted piece is interned so repeated calls share one String instance.
        return StringBuilder(101)
            .append(decrypt("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1).intern())
            .append(config)
            .append(decrypt("", 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern())
            .append(onboarding)
            .append(decrypt("", 1 - TextUtils.indexOf("", "", 0, 0)).intern())
            .toString()
    }

    private companion object {
        /**
         * Xored with a constant to form the CharCipher key, and also passed as the third argument
         * to the per-char method.
         */
        private const val STRING_KEY = 8189265407977236407L

        private val NAME_TABLE: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string; the first four decoded chars are a header and are skipped.
        private fun decrypt(encrypted: String, offset: Int): String {
            // state carries position and index across iterations; within the loop only the
            // reflected advance call receives state after position is read, so the loop ends only
            // if that call moves position forward.
            val state = CharCipher()
            val chars = CharCipher.decrypt(STRING_KEY xor 0x302514204edeeaaaL, encrypted.toCharArray(), offset)
            state.position = 4
            while (state.position < chars.size) {
                val position = state.position
                state.index = position - 4
                // Each char past the header is xored with header char position % 4, so position 6
                // uses chars[2] and position 9 uses chars[1].
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val index = state.index.toLong()
                try {
                    // Cached under a fixed int key so loadClass and getMethod run once and later
                    // calls reuse the Method.
                    var charMethod = LayoutInfo.methodCache.get(691594898)
                    if (charMethod == null) {
                        val owner = LayoutInfo.loadClass(
                            (53942 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            750 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 65
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        charMethod = owner.getMethod(methodName(0, 0, 0), longType, longType, longType)
                        LayoutInfo.methodCache.put(691594898, charMethod)
                    }
                    chars[position] = (charMethod as Method).invoke(null, mixed, index, STRING_KEY) as Char

                    var advanceMethod = LayoutInfo.methodCache.get(-252687825)
                    if (advanceMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = LayoutInfo.loadClass(
                            (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                            TextUtils.lastIndexOf("", '0') + 3209,
                            TextUtils.getOffsetAfter("", 0) + 31
                        ) as Class<*>
                        advanceMethod = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                        LayoutInfo.methodCache.put(-252687825, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the called method in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // error, or the exception itself when it has no cause.
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars; an input shorter than four chars makes this constructor
            // throw.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the name table.
        private fun methodName(first: Short, second: Short, third: Byte): String {
            var value = 116 - second
            var tableIndex = 3 - third * 4
            val table = NAME_TABLE
            // With first 0 the name is one byte long, and each later byte would subtract the next
            // table entry from the previous value.
            val length = 1 - first * 4
            val bytes = ByteArray(length)
            val last = length - 1
            if (table == null) {
                value -= tableIndex
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xFF reads each byte as 0 to 255, so every byte maps to exactly
                    // one char.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                tableIndex++
                value -= table!![tableIndex]
            }
        }
    }
}
