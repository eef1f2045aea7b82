package com.solralix.sdk.idnowonboarding.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentManager
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity.InternetConnectionCheckCallback
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity.ValidateDniActivity

fun interface ConnectionAliveCallback {
    fun onFinished(isConnected: Boolean?)
}

/**
 * Calls [callback] when the active network reaches the internet; otherwise hands the state (null: no active
 * network) to [InternetConnectionCheckCallback], whose dialog ends the step.
 */
class IdNowConnectionChecker(
    private val activity: ValidateDniActivity,
    private val fragmentManager: FragmentManager,
    private val callback: ConnectionAliveCallback,
) {
    fun check() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (isConnected == true) callback.onFinished(true)
        else InternetConnectionCheckCallback(activity).onFinished(isConnected)
    }
}
