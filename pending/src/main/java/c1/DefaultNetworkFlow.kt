/*
 * Registers a default-network callback after the owner's delayScope wait and unregisters it when
 * the channel closes. The callback is bound to this producer, so it can send into the flow.
 */
package c1

import android.net.ConnectivityManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import readiness.delayScope

// 기본 네트워크 콜백을 등록하고, 흐름이 닫히면 해제합니다.
suspend fun ProducerScope<Unit>.DefaultNetworkFlow(
    connectivityManager: ConnectivityManager, owner: NetworkObserver
) {
    NetworkObserver.transportTypes

    val callback = ConnectivityCallback(owner, this)

    launch {
        delayScope(owner.context)
        connectivityManager.registerDefaultNetworkCallback(/* networkCallback = */ callback)
    }

    awaitClose {
        // If the flow closes before registration runs, unregistering raises
        // IllegalArgumentException, which is ignored so that closing succeeds.
        try {
            connectivityManager.unregisterNetworkCallback(/* networkCallback = */ callback)
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
