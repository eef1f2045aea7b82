/*
 * Builds a flow of connectivity flags whose producer registers a NetworkStateReceiver on the
 * monitor's context once that context is ready, and removes the registration when the flow closes.
 * Both calls go through reflection, with class and method names decoded at runtime. Values reach
 * the flow only through the receiver, which sends on this same producer scope.
 */
package c1

import android.content.IntentFilter
import android.net.ConnectivityManager
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import startup.awaitContextReady
import strings.CharDecoder
import strings.MaskSource
import strings.NoiseSource
import strings.PadSource
import strings.SaltSource
import strings.SeedSource
import strings.ShiftSource
import strings.StringCodec
import strings.StringDecrypter
import strings.StringUnmasker
import strings.TextUnmasker

@Suppress("Unused", "TooGenericExceptionCaught", "ReturnCount")
@ExperimentalCoroutinesApi
fun ReceiverFlow(
    connectivityManager: ConnectivityManager,
    monitor: NetworkMonitor,
): Flow<*> = callbackFlow<Boolean> {
    // The receiver gets this producer scope, so its launched coroutines and sends end with the
    // flow's collection.
    val receiver = NetworkStateReceiver(connectivityManager, this, monitor)

    launch {
        // Registration waits here, while awaitClose below already suspends the producer.
        awaitContextReady(monitor.context)
        val filter = IntentFilter(StringCodec.decode("", (SaltSource.seed() xor 0x2d34).toShort()))
        // The target method is looked up and called through reflection.
        val targetClass = Class.forName(
            CharDecoder.decode("", (MaskSource.seed() xor 0xffffbfb0.toInt()).toShort())
        )
        val parameterTypes = arrayOf(
            Class.forName(
                StringUnmasker.decodeWithKeys(
                    "",
                    (PadSource.seed() xor 0xffff985c.toInt()).toShort(),
                    (PadSource.seed() xor 0xffff8e45.toInt()).toShort()
                )
            ),
            Class.forName(StringCodec.decodeText("", (NoiseSource.seed() xor 0xcd7).toShort()))
        )
        val method = targetClass.getMethod(
            TextUnmasker.decode("", (PadSource.seed() xor 0xffffebb5.toInt()).toShort()),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            // The context is the target object, with receiver and filter as arguments; an
            // InvocationTargetException is unwrapped so the callee's own exception propagates out
            // of this coroutine.
            method.invoke(monitor.context, receiver, filter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

    }

    // Runs when the collector cancels or the channel closes, removing the registration made with
    // the same receiver instance.
    awaitClose {
        // An IllegalArgumentException, whether from the lookup or unwrapped from the call, is
        // swallowed so closing the flow does not fail on it.
        try {
            val targetClass = Class.forName(
                TextUnmasker.decodeWithKeys(
                    "",
                    (MaskSource.seed() xor 0xffffa7ca.toInt()).toShort(),
                    (MaskSource.seed() xor 0xffffa6ae.toInt()).toShort()
                )
            )
            val parameterType = Class.forName(
                StringDecrypter.decodeWithKeys(
                    "",
                    (SeedSource.seed() xor 0xffffe863.toInt()).toShort(),
                    (SeedSource.seed() xor 0xffffa6c5.toInt()).toShort()
                )
            )
            val method = targetClass.getMethod(
                CharDecoder.decodeWithKeys(
                    "",
                    (ShiftSource.seed() xor 0xffffdb2f.toInt()).toShort(),
                    (ShiftSource.seed() xor 0xffffb71b.toInt()).toShort()
                ),
                parameterType
            )
            try {
                method.isAccessible = true
                method.invoke(monitor.context, receiver)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (e: java.lang.IllegalArgumentException) {
            // do nothing
        }
    }
}
