/*
 * Turns each broadcast into a connectivity flag and, in a coroutine launched on the producer
 * scope, hands it to emitConnectedState, which sends it only when it differs from the monitor's
 * current state.
 */
package c1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class NetworkStateReceiver(
    val connectivityManager: ConnectivityManager,
    val scope: ProducerScope<*>,
    val monitor: NetworkMonitor
) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        connectivityManager.activeNetworkInfo
            .let { it?.isConnected == true }
            .let { connected ->
                scope.launch {
                    emitConnectedState(monitor, connected, scope as ProducerScope<Boolean>)
                }
            }
    }
}
