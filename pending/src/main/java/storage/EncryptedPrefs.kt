/*
 * Keeps string values in a SharedPreferences file, each encrypted under its own random key. The
 * preferences object is fetched once on first use and shared by read and write. write encrypts the
 * UTF-8 bytes with the shared cipher and stores the Base64 result under the caller's key, with the
 * random key under keyFor(key). read fetches both entries and passes them to the cipher to
 * decrypt.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import crypto.PrefsCipher
import textcodec.CharShift
import textcodec.CodePointCursor
import textcodec.KeyDecoder
import textcodec.MixSeed
import textcodec.NameDecoder
import textcodec.ShiftSeed
import textcodec.StepSeed
import textcodec.TypeDecoder
import util.CipherUtil
import java.lang.reflect.InvocationTargetException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.util.UUID
import javax.crypto.Cipher

class EncryptedPrefs(
    val context: Context,
    val crypto: PrefsCipher
) : SecureStore {

    /**
     * On first access, a decoded method name is looked up on a decoded class with parameters of a
     * decoded class and int. It is invoked on the context with a decoded name and mode 0, and the
     * result is cast to SharedPreferences.
     */
    val prefs: SharedPreferences by lazy {
        val ctx = context
        val name = NameDecoder.decode("", (MixSeed.get() xor 0x5ed7).toShort(), (MixSeed.get() xor 0x6c8b).toShort())
        val contextClass = Class.forName(TypeDecoder.decode("", (MixSeed.get() xor 0x68b6).toShort()))
        val paramTypes = arrayOfNulls<Class<*>>(2)
        // Decode the name parameter's class name
        val typeMask = (ShiftSeed.get() xor 0x7c4).toShort()
        val typeChars = IntArray("".length)
        val typeCursor = CodePointCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val cp = typeCursor.next()
            val shift = CharShift.of(cp)
            // Each code point becomes an index, is lowered by the mask xor its position, and is
            // turned back, so the offset changes with every character.
            typeChars[typeLength] = shift.fromIndex(shift.toIndex(cp) - (typeMask.toInt() xor typeLength))
            typeLength++
        }
        paramTypes[0] = Class.forName(String(typeChars, 0, typeLength))
        paramTypes[1] = Int::class.javaPrimitiveType
        val getter = contextClass.getMethod(KeyDecoder.decode("", (StepSeed.get() xor 0x3de8).toShort()), *paramTypes)
        val result = try {
            getter.isAccessible = true
            getter.invoke(ctx, name, 0)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method instead of the reflection
            // wrapper.
            throw e.cause!!
        }
        result as SharedPreferences
    }

    /**
     * Returns null when the value, its stored key or the decryption result is missing.
     */
    fun read(key: String): String? {
        val encValue = prefs.getString(key, null) ?: return null
        val wrappedKey = prefs.getString(keyFor(key), null) ?: return null
        return crypto.decrypt(wrappedKey, encValue)?.let { String(it, Charsets.UTF_8) }
    }

    fun write(key: String, value: String?) {
        val e: SharedPreferences.Editor
        if (value == null) {
            e = prefs.edit()
            e.remove(keyFor(key))
            e.remove(key)
        } else {
            // A UUID without hyphens gives 32 hex characters, and each write gets a new key.
            val randomKey = UUID.randomUUID().toString().replace("-", "")
            val bytes = value.toByteArray(Charsets.UTF_8)
            val cipher = crypto.cipher
            var encrypted: String? = null
            if (cipher != null) {
                // init and doFinal both change the one shared Cipher, so the pair runs under its
                // lock to keep concurrent writes apart.
                synchronized(cipher) {
                    val params = crypto.paramsFor(randomKey)
                    if (params != null) {
                        try {
                            crypto.cipher.init(Cipher.ENCRYPT_MODE, params.key, params.spec)
                        } catch (failure: InvalidKeyException) {
                            // A rejected key or parameter returns with nothing written and no
                            // error reported.
                            return
                        } catch (failure: InvalidAlgorithmParameterException) {
                            return
                        }
                        val out = CipherUtil.doFinalQuietly(crypto.cipher, bytes)
                        if (out != null) {
                            encrypted = Base64.encodeToString(out, Base64.DEFAULT)
                        }
                    }
                }
            }
            if (encrypted == null) return
            e = prefs.edit()
            e.putString(keyFor(key), randomKey)
            e.putString(key, encrypted)
        }
        // Both entries go through one editor, so they are committed together and synchronously.
        e.commit()
    }

    companion object {
        /**
         * Gives the name under which the random key for a value key is stored.
         */
        @JvmStatic
        fun keyFor(key: String): String = key + ""
    }
}
