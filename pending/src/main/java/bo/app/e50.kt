/*
 * Reads and writes one user id in SharedPreferences obtained at construction through a reflective
 * call on the given context, and keeps stored ids within 997 bytes. Reading trims an oversized
 * stored value and writes the trimmed value back. Writing rejects empty or oversized ids without
 * trimming them and keeps the earlier value.
 */
package bo.app

import android.content.Context
import android.content.SharedPreferences
import com.braze.support.BrazeLogger
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import security.DualCipher
import security.KeySeed
import security.MixSeed
import security.OffsetSeed
import security.PairCipher
import security.StringCipher

class e50(context: Context) {

    /**
     * Created once for each e50; the reflected method receives a name and the int 0, and its
     * return value must be SharedPreferences.
     */
    @JvmField
    val a: SharedPreferences = run {
        // Strings below are decoded at runtime
        val preferencesName = StringCipher.decodeAlternate("", (KeySeed.value() xor 0xffffa843.toInt()).toShort())
        val contextClass = Class.forName(
            PairCipher.decode(
                "",
                (OffsetSeed.value() xor 0xffff91cb.toInt()).toShort(),
                (OffsetSeed.value() xor 0xffffb59c.toInt()).toShort(),
            )
        )
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(
                DualCipher.decode(
                    "",
                    (MixSeed.value() xor 0xffffe3dd.toInt()).toShort(),
                    (MixSeed.value() xor 0xffffce8d.toInt()).toShort(),
                )
            ),
            Int::class.javaPrimitiveType!!,
        )
        val arguments = arrayOf<Any>(preferencesName, 0)
        val method = contextClass.getMethod(
            StringCipher.decode("", (KeySeed.value() xor 0xffffb08c.toInt()).toShort()),
            *parameterTypes,
        )
        val result: Any? = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (handledException: InvocationTargetException) {
            // Rethrows the exception from the invoked method itself, not the reflective wrapper.
            throw handledException.cause!!
        }
        result as SharedPreferences
    }

    /**
     * For a 1200-byte stored id, logs a warning, cuts it to 997 bytes, stores that through
     * a(String) and returns it, so the next read takes the short path.
     */
    fun a(): String {
        // A null stored value is treated as an empty id.
        val userId = a.getString("", "") ?: ""
        if (StringUtils.getByteSize(userId) > 997L) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.W, null, false) {
                "User id with size [${StringUtils.getByteSize(userId)}] is larger than acceptable maximum [${997}]." +
                    " Returning trimmed user id"
            }
            val trimmedUserId = StringUtils.truncateToByteLength(userId, 997)
            // Passes the size check in a(String) because the value is now at most 997 bytes.
            a(trimmedUserId)
            return trimmedUserId
        }
        return userId
    }

    fun a(userId: String) {
        // An empty id is only logged; nothing is written, so the earlier stored id stays.
        if (userId.isEmpty()) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.W, null, false) {
                "Can't set Braze user ID to null or blank string."
            }
        } else if (StringUtils.getByteSize(userId) > 997L) {
            // Oversized ids are rejected here, not trimmed as in a(), and the stored value is left
            // unchanged.
            BrazeLogger.brazelog(this, BrazeLogger.Priority.W, null, false) {
                "User id with length [${userId.length}] was larger than the [997] byte limit." +
                    " This may lead to data loss. Please shorter user ids."
            }
        } else {
            val editor = a.edit()
            editor.putString("", userId)
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // following a() already sees the new id.
            editor.apply()
        }
    }
}
