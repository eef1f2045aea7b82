package com.solralix.sdk.idnowonboarding.connectivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentManager
import com.solralix.sdk.idnowonboarding.dialog.IDDialog
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes

fun interface ConnectionAliveCallback {
    fun onFinished(isConnected: Boolean?)
}

/**
 * Calls [callback] when the device has a validated network; otherwise tells the user and ends the step
 * with STEP_RESULT_CONNECTIVITY_ERROR.
 */
class IdNowConnectionChecker(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val callback: ConnectionAliveCallback,
) {
    fun check() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            callback.onFinished(true)
            return
        }
        activity.runOnUiThread {
            IDDialog.showDialog(fragmentManager, activity, activity, "",
                "Revise su conexión a internet.\nPor favor intente su proceso más tarde.", "Aceptar") {
                activity.setResult(IDStepResponseCodes.STEP_RESULT_CONNECTIVITY_ERROR, Intent())
                activity.finish()
            }
        }
    }
}
