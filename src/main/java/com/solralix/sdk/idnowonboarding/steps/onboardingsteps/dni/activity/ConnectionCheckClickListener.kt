/*
 * Starts a connection check on click: it shows a "Cargando" progress dialog on the UI thread, then
 * hands IdNowConnectionChecker a lambda that calls activity.validateDni, so validation is reached
 * only through the checker.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback
import com.solralix.sdk.idnowonboarding.connectivity.IdNowConnectionChecker

@Marker4
internal class ConnectionCheckClickListener(private val activity: ValidateDniActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        Callback.onClick_enter(v)
        try {
            activity.runOnUiThread {
                activity.progressDialog.show(activity, "Cargando")
            }

            IdNowConnectionChecker(activity, activity.supportFragmentManager) {
                activity.validateDni()
            }.check()
        } finally {
            Callback.onClick_exit()
        }
    }
}
