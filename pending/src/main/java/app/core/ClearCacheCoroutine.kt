/*
 * Looks up a method by reflection, using a decoded class name, decoded parameter types and a
 * decoded method name, then calls it on the owner's context with a decoded string and 0. Each call
 * to run does this on the calling thread and discards the result.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import app.security.AppUtils
import app.security.ByteUtils
import app.security.CipherUtils
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SigningUtils

class ClearCacheCoroutine(@JvmField val owner: CacheHost) {
    // Reflectively invokes a Context method with a decoded name and 0
    fun run() {
        val context = owner.context
        val fileName = CipherUtils.decode("", (SeedProviderV.value() xor 0xffffaa78.toInt()).toShort())
        val contextClass = Class.forName(AppUtils.decode("", (SeedProviderV.value() xor 0xffffcc7b.toInt()).toShort()))
        val parameterTypes = arrayOf<Class<*>?>(
            Class.forName(
                SigningUtils.decode(
                    "",
                    (SeedProviderN.value() xor 0xffffb764.toInt()).toShort(),
                    (SeedProviderN.value() xor 0xffff878f.toInt()).toShort()
                )
            ),
            Int::class.javaPrimitiveType
        )
        val arguments = arrayOf<Any>(fileName, 0)
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException when the decoded name and parameter types match none.
        val method = contextClass.getMethod(ByteUtils.decode("", (SeedProviderJ.value() xor 0x6435).toShort()), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method rather than the reflection
            // wrapper; a wrapper with no cause makes `!!` throw NullPointerException instead.
            throw e.cause!!
        }
    }
}
