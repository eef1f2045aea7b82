/*
 * Asks the user to confirm logout on click, using IDDialog with "Aceptar" and "Cancelar" buttons.
 * Confirming deletes the stored DNI files through DataCleaner, then finishes the activity with the
 * user-cancelled-onboarding result. Cancelling and dismissing do nothing beyond the click
 * tracking.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback
import com.solralix.sdk.idnowonboarding.dialog.IDDialog
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes
import com.solralix.sdk.idnowonboarding.utils.DataCleaner

@Marker4
internal class LogoutConfirmClickListener(private val activity: ValidateDniActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        Callback.onClick_enter(v)
        try {
            // The outer finally runs onClick_exit as soon as the dialog is shown, not after the
            // user answers; each button has its own enter/exit pair.
            IDDialog.showDialog(
                activity.supportFragmentManager, activity, activity, "",
                "¿Desea cerrar sesión?", "Aceptar", "Cancelar",
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Callback.onClick_enter(v)
                        try {
                            // Deletion comes before setResult and finish, so an exception thrown
                            // here leaves the activity open with no result set.
                            DataCleaner().deleteDniFiles(activity)
                            val intent = Intent()
                            activity.setResult(IDStepResponseCodes.STEP_RESULT_USER_CANCELLED_ONBOARDING, intent)
                            activity.finish()
                        } finally {
                            Callback.onClick_exit()
                        }
                    }
                },
                DialogInterface.OnDismissListener { },
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Callback.onClick_enter(v)
                        Callback.onClick_exit()
                    }
                })
        } finally {
            Callback.onClick_exit()
        }
    }
}
