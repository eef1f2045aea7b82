/*
 * Converts each connectivity broadcast into a connected flag read from the active network info. It
 * hands the flag to publishConnectivity in a coroutine on the producer's scope, so onReceive
 * returns without suspending.
 */
package c1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class ConnectivityReceiver(
    val connectivityManager: ConnectivityManager,
    val scope: ProducerScope<Unit>,
    val owner: NetworkObserver
): BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent?) {
        val networkInfo = connectivityManager.activeNetworkInfo
        // A missing active network counts as disconnected.
        val isConnected = networkInfo != null && networkInfo.isConnected
        scope.launch {
            publishConnectivity(owner, isConnected, scope)
        }
    }
}
