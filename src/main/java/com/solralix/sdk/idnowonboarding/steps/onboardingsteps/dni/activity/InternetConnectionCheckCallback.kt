/*
 * Reacts to the result of a connectivity check on the DNI screen. For any result other than true,
 * it shows a one-button dialog on the UI thread, and that button finishes the activity with the
 * connectivity-error result. A true result leaves the screen as it is.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.content.Intent
import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback
import com.solralix.sdk.idnowonboarding.connectivity.ConnectionAliveCallback
import com.solralix.sdk.idnowonboarding.dialog.IDDialog
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes

@Marker4
internal class InternetConnectionCheckCallback(private val activity: ValidateDniActivity) :
    ConnectionAliveCallback {

    override fun onFinished(isConnected: Boolean?) {

        // Null counts as no connection: only Boolean true skips the dialog, so both false and null
        // show it.
        if (isConnected != true) {

            activity.runOnUiThread {
                val supportFragmentManager = activity.supportFragmentManager

                // The dialog has an empty title and only an "Aceptar" button, so the user cannot
                // stay on the screen from here.
                IDDialog.showDialog(
                    supportFragmentManager, activity, activity,
                    "",
                    "Revise su conexión a internet.\nPor favor intente su proceso más tarde.",
                    "Aceptar", object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Callback.onClick_enter(v)
                            try {
                                activity.runOnUiThread {
                                    val intent = Intent()
                                    // The caller gets 3037 with an empty Intent; the dialog's
                                    // single button is the only way out of this branch.
                                    activity.setResult(IDStepResponseCodes.STEP_RESULT_CONNECTIVITY_ERROR, intent)
                                    activity.finish()
                                }
                            } finally {
                                Callback.onClick_exit()
                            }
                        }
                    }
                )
            }
        }

    }

}
