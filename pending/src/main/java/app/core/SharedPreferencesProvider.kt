/*
 * Opens the SharedPreferences file for a StorageHolder's SdkCore. The file name is a decoded
 * prefix followed by the cache file suffix built from the core's context, user id and API key, so
 * the same core values always give the same file name. The file is opened by reflectively invoking
 * a decoded method on the core's context with that name and 0.
 */
package app.core

import android.content.SharedPreferences
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import app.security.ByteUtils
import security.CharDecoder
import app.security.CodePointIterator
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import security.StringDecoder
import security.TextCipher

object SharedPreferencesProvider {
    @JvmStatic
    fun getPreferences(context: StorageHolder<*>): SharedPreferences {
        // The holder's core must be an SdkCore, or this cast throws ClassCastException.
        val core = context.core as SdkCore
        val appContext = core.context
        val cacheFileSuffix = StringUtils.getCacheFileSuffix(appContext, core.userId, core.apiKey)
        val fileName = "${ByteUtils.unmask("", (SeedProviderN.value() xor 0xffffafcf.toInt()).toShort())}$cacheFileSuffix"

        // Open the preferences file through a reflectively resolved Context method
        val contextClass = Class.forName(StringDecoder.decode("", (SeedProviderE.value() xor 0x8e4).toShort()))
        val parameterTypes = arrayOf<Class<*>?>(
            Class.forName(
                TextCipher.decode(
                    "",
                    (SeedProviderN.value() xor 0xffffd20f.toInt()).toShort(),
                    (SeedProviderN.value() xor 0xffffbffb.toInt()).toShort()
                )
            ),
            Int::class.javaPrimitiveType
        )
        val arguments = arrayOf<Any>(fileName, 0)
        val nameMask = (SeedProviderJ.value() xor 0x1cdd).toShort()
        val nameStep = (SeedProviderJ.value() xor 0x5cea).toShort()
        val nameCodes = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNext()) {
            val codePoint = nameIterator.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            // Each code point moves back by (index * nameStep) xor nameMask, so the amount can
            // change unevenly from one character to the next.
            nameCodes[nameLength] = decoder.fromOffset(decoder.toOffset(codePoint) - ((nameLength * nameStep) xor nameMask.toInt()))
            nameLength++
        }
        val method = contextClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
        val result = try {
            method.isAccessible = true
            method.invoke(appContext, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception instead of InvocationTargetException.
            throw e.cause!!
        }
        return result as SharedPreferences
    }
}
