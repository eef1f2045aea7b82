package com.solralix.sdk.idnowonboarding.connectivity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentManager

fun interface ConnectionAliveCallback {
    fun onFinished(isConnected: Boolean?)
}

/** Tells [callback] whether the active network reaches the internet (null: there is no active network). */
class IdNowConnectionChecker(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val callback: ConnectionAliveCallback,
) {
    fun check() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        callback.onFinished(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }
}
