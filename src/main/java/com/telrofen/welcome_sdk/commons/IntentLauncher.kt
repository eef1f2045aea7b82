/*
 * Builds and starts an intent from two strings decoded at run time plus the activity's package
 * name, then returns the same activity. decrypt runs pairs of chars through sixteen rounds. Each
 * round's mixing step is a static method found by reflection and cached in LayoutInfo.methodCache
 * under a fixed id. advance is resolved the same way and moves the DecryptCursor to the next pair,
 * and unwrapped rethrows the cause of reflective failures.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.telrofen.welcome_sdk.DecryptCursor
import com.telrofen.welcome_sdk.LayoutInfo

import hooks.LaunchHooks

import java.lang.reflect.Method

class IntentLauncher(private val activity: Activity) {

    /**
     * LaunchHooks.beforeStartActivity runs right before the launch, and request code 0 tags any
     * result that comes back to this activity.
     */
    fun openAppSettings(): Activity {
        val action = decrypt("", 45).intern()
        // Uri.fromParts takes the decoded scheme and uses the package name as the scheme-specific
        // part, with no fragment.
        val uri = Uri.fromParts(decrypt("", 7).intern(), activity.packageName, null)
        val intent = Intent(action, uri)
        LaunchHooks.beforeStartActivity()
        activity.startActivityForResult(intent, 0)
        return activity
    }

    private companion object {
        private const val FIRST_KEY = '\uc05d'
        private const val FIRST_ADD_KEY = '\uf96f'
        private const val SECOND_KEY = '\u636f'
        private const val SECOND_ADD_KEY = '\u74a8'
        private const val ADD_KEY_MASK = -0x74C22BC2378256BCL
        private const val ROUND_METHOD_ID = 693029573
        private const val ADVANCE_METHOD_ID = 1611344572

        private val methodNameTable = byteArrayOf()

        // Decodes an encrypted string two chars at a time in 16 rounds; keeps the first [length] chars.
        private fun decrypt(encrypted: String, length: Int): String {
            val source = encrypted.toCharArray()
            val decoded = CharArray(source.size)
            val cursor = DecryptCursor()
            cursor.position = 0
            val block = CharArray(2)
            // Two chars are read per pass, so the encoded text needs an even length; position
            // changes only through advance.
            while (cursor.position < source.size) {
                block[0] = source[cursor.position]
                block[1] = source[cursor.position + 1]
                var sum = 58224
                // Each round updates block[1] from block[0], then block[0] from the new block[1];
                // sum starts at 58224 and drops by 40503 per round.
                repeat(16) {
                    val first = block[0].code
                    block[1] = roundFunction(
                        block[1].code,
                        (first + sum) xor ((first shl 4) + addKey(FIRST_ADD_KEY)),
                        first ushr 5,
                        FIRST_KEY.code,
                    )
                    val second = block[1].code
                    block[0] = roundFunction(
                        block[0].code,
                        (second + sum) xor ((second shl 4) + addKey(SECOND_ADD_KEY)),
                        second ushr 5,
                        SECOND_KEY.code,
                    )
                    sum -= 40503
                }
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                advance(cursor)
            }
            return String(decoded, 0, length)
        }

        /**
         * toInt then toChar keep only the low 16 bits of the xor, so the result always lies in
         * 0..65535.
         */
        private fun addKey(key: Char): Int = (key.code.toLong() xor ADD_KEY_MASK).toInt().toChar().code

        // Looks up (and caches) the round function and applies it.
        private fun roundFunction(value: Int, mixed: Int, shifted: Int, key: Int): Char = unwrapped {
            var method = LayoutInfo.methodCache[ROUND_METHOD_ID]
            // The class and method are resolved only while the cache slot is empty; later calls
            // reuse the stored Method and invoke it statically with a null receiver.
            if (method == null) {
                val owner = LayoutInfo.resolveClass(31626.toChar(), 686, 65) as Class<*>
                val intType = Int::class.javaPrimitiveType
                method = owner.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                LayoutInfo.methodCache[ROUND_METHOD_ID] = method
            }
            (method as Method).invoke(null, value, mixed, shifted, key) as Char
        }

        // Looks up (and caches) the method that moves the cursor to the next block.
        private fun advance(cursor: DecryptCursor) {
            unwrapped {
                var method = LayoutInfo.methodCache[ADVANCE_METHOD_ID]
                // Uses the same caching as roundFunction, and the cursor is passed as both
                // arguments of the static call.
                if (method == null) {
                    method = (LayoutInfo.resolveClass(31652.toChar(), 339, 78) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    LayoutInfo.methodCache[ADVANCE_METHOD_ID] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        /**
         * The first char has code valueSeed * 3 + 109, and each later one subtracts the next
         * methodNameTable entry. With seeds 0, 0, 0 the length is 1, so the table is never read.
         */
        private fun methodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            val length = 1 - lengthSeed * 3
            var value = valueSeed * 3 + 109
            var offset = 4 - offsetSeed * 3
            val out = ByteArray(length)
            out[0] = value.toByte()
            var index = 1
            while (index < length) {
                value -= methodNameTable[offset++]
                out[index++] = value.toByte()
            }
            return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
        }

        // Rethrows the cause of a reflective failure when there is one.
        private inline fun <T> unwrapped(action: () -> T): T =
            try {
                action()
            } catch (e: Throwable) {
                // Reflective invoke wraps exceptions thrown inside the target, so the cause is
                // thrown instead whenever there is one.
                throw e.cause ?: e
            }
    }
}
