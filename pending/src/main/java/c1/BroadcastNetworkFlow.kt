/*
 * Registers a connectivity broadcast receiver on the owner's context through reflection, then
 * unregisters the same receiver through reflection when the producer's channel closes.
 * Registration waits on delayScope in a child coroutine, while awaitClose is installed at once.
 * Class names, the filter action and method names are rebuilt at run time from stored text and
 * seed-derived keys.
 */
package c1

import android.content.IntentFilter
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException
import readiness.delayScope
import app.security.ByteSocketUtils
import security.CharDecoder
import security.CodePointIterator
import app.security.CryptoUtils
import app.security.DataUtils
import security.KeyTable
import app.security.SeedProviderA
import app.security.SeedProviderJ
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.XorKeyProviderQY
import app.security.ZipUtil

// 연결 상태 브로드캐스트 리시버를 리플렉션으로 등록하고, 흐름이 닫히면 해제합니다.
suspend fun ProducerScope<Unit>.BroadcastNetworkFlow(
    connectivityManager: ConnectivityManager,
    owner: NetworkObserver
) {
    // Built once, outside the coroutine, so the close handler removes exactly the instance that
    // was registered.
    val receiver = ConnectivityReceiver(connectivityManager, this, owner)

    // A child coroutine lets execution reach awaitClose without waiting for delayScope, so the
    // close handler is in place even if registration has not happened yet.
    launch {
        delayScope(owner.context)
        val context = owner.context
        val intentFilter = IntentFilter(
            ZipUtil.decodeText("", (XorKeyProviderQY.seed() xor 0xffffb013.toInt()).toShort(), (XorKeyProviderQY.seed() xor 0xffffd2f3.toInt()).toShort())
        )
        // Key and step come from the seed XORed with fixed masks, cut to Short; the loop below
        // needs both.
        val classNameKey = (SeedProviderX.seed() xor 0x5b24).toShort()
        val classNameStep = (SeedProviderX.seed() xor 0x6d8b).toShort()
        // The buffer gets one slot per stored char; the loop counts the slots it fills, and String
        // reads only that many.
        val classNameChars = IntArray("".length)
        val classNameIterator = CodePointIterator("")
        var classNameLength = 0
        while (classNameIterator.hasNext()) {
            val codePoint = classNameIterator.next()
            val decoder = CharDecoder.of(codePoint)
            // Kotlin's infix xor binds looser than *, so the subtracted value is (index * step)
            // xor key; at index 2 with step 3 and key 5 that is 6 xor 5 = 3.
            classNameChars[classNameLength] = decoder.encode(decoder.decode(codePoint) - (classNameLength * classNameStep xor classNameKey.toInt()))
            classNameLength++
        }
        // A failed lookup here is not caught, so it fails the coroutine and with it the producer
        // scope.
        val clazz = Class.forName(String(classNameChars, 0, classNameLength))
        // Parameter types must line up with params below: first the receiver's type, then the
        // filter's.
        val paramTypes = arrayOf(
            Class.forName(
                ZipUtil.decodeKeyed("", (SeedProviderV.seed() xor 0xffffcd5c.toInt()).toShort(), (SeedProviderV.seed() xor 0xffffd175.toInt()).toShort())
            ),
            Class.forName(
                DataUtils.decodeKeyedString("", (SeedProviderX.seed() xor 0x4d0d).toShort(), (SeedProviderX.seed() xor 0x66ca).toShort())
            )
        )
        val params = arrayOf(receiver, intentFilter)
        val methodNameKey = (SeedProviderV.seed() xor 0xffffe937.toInt()).toShort()
        val methodNameChars = IntArray("".length)
        val methodNameIterator = CodePointIterator("")
        var methodNameLength = 0
        while (methodNameIterator.hasNext()) {
            val codePoint = methodNameIterator.next()
            val decoder = CharDecoder.of(codePoint)
            // The shift cycles through KeyTable.keys by index modulo its size; with 4 keys, index
            // 5 uses keys[1] xor (key + 5).
            methodNameChars[methodNameLength] = decoder.encode(decoder.decode(codePoint) - (KeyTable.keys[methodNameLength % KeyTable.keys.size].toInt() xor (methodNameKey + methodNameLength)))
            methodNameLength++
        }
        val method = clazz.getMethod(
            String(methodNameChars, 0, methodNameLength),
            *paramTypes
        )

        // Unwrapping InvocationTargetException makes callers see the invoked method's own
        // exception; the non-null assertion assumes a cause is always present.
        try {
            method.isAccessible = true
            method.invoke(context, *params)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    awaitClose {
        val context = owner.context
        val contextClassName = ByteSocketUtils.decodeString("", (SeedProviderA.seed() xor 0xffffae51.toInt()).toShort(), (SeedProviderA.seed() xor 0xffff88ac.toInt()).toShort())
        // If this lookup throws IllegalArgumentException, the handler returns and nothing is
        // unregistered.
        val clazz = try {
            Class.forName(contextClassName)
        } catch (ignored: IllegalArgumentException) {
            return@awaitClose
        }
        val receiverClassName = CryptoUtils.decryptStringAdd("", (XorKeyProviderQY.seed() xor 0xffffdbb0.toInt()).toShort())
        val paramTypes = try {
            arrayOf(Class.forName(receiverClassName))
        } catch (ignored: IllegalArgumentException) {
            return@awaitClose
        }
        val params = arrayOf(receiver)
        val methodNameKey = (SeedProviderJ.seed() xor 0x1d4a).toShort()
        val methodNameChars = IntArray("".length)
        val methodNameIterator = CodePointIterator("")
        var methodNameLength = 0
        while (methodNameIterator.hasNext()) {
            val codePoint = methodNameIterator.next()
            val decoder = CharDecoder.of(codePoint)
            // This shift is only key xor index, with no step or table.
            methodNameChars[methodNameLength] = decoder.encode(decoder.decode(codePoint) - (methodNameKey.toInt() xor methodNameLength))
            methodNameLength++
        }
        val methodName = String(methodNameChars, 0, methodNameLength)
        // The outer catch also absorbs an IllegalArgumentException rethrown below as the invoked
        // method's cause, so closing does not fail.
        try {
            val method = clazz.getMethod(methodName, *paramTypes)
            try {
                method.isAccessible = true
                method.invoke(context, *params)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
