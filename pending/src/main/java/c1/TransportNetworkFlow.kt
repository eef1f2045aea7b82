/*
 * Builds a single NetworkRequest holding every type in NetworkObserver.transportTypes and
 * registers a callback for it after the owner's delayScope wait. On close it unregisters the
 * callback.
 */
package c1

import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import readiness.delayScope

// 전송 유형별 네트워크 콜백을 등록하고, 흐름이 닫히면 해제합니다.
suspend fun ProducerScope<Unit>.TransportNetworkFlow(
    connectivityManager: ConnectivityManager, owner: NetworkObserver
) {
    // 각 전송 유형을 네트워크 요청에 추가합니다.
    var networkRequestBuilder = NetworkRequest.Builder()
    // Each transport is added to one builder, and a request with several transports matches a
    // network that uses any of them.
    for (transportType in NetworkObserver.transportTypes) {
        networkRequestBuilder = networkRequestBuilder.addTransportType(transportType)
    }
    val request = networkRequestBuilder.build()

    val callback = ConnectivityCallback(owner, this)

    // Runs apart from the caller, so awaitClose is set up right away; closing first makes the
    // unregister below throw IllegalArgumentException, which is ignored.
    launch {
        delayScope(owner.context)
        connectivityManager.registerNetworkCallback(/* request = */ request, /* networkCallback = */ callback)
    }

    awaitClose {
        try {
            connectivityManager.unregisterNetworkCallback(/* networkCallback = */ callback)
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
