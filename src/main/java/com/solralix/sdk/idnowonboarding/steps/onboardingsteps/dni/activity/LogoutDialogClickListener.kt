/*
 * Shows the same logout confirmation as LogoutConfirmClickListener, but through Dialog.show, which
 * pairs each button label with its listener and takes the dismiss listener last. Confirming
 * deletes the DNI files with DataCleaner, sets the user-cancelled-onboarding result and finishes
 * the activity. "Cancelar" and dismissal only record the click.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback
import com.solralix.sdk.idnowonboarding.dialog.Dialog
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes
import com.solralix.sdk.idnowonboarding.utils.DataCleaner

@Marker4
internal class LogoutDialogClickListener(private val activity: ValidateDniActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        Callback.onClick_enter(v)
        try {
            // Unlike the IDDialog.showDialog calls, this call passes the activity only once.
            Dialog.show(
                activity.supportFragmentManager,
                activity,
                "",
                "¿Desea cerrar sesión?",
                "Aceptar",
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Callback.onClick_enter(v)
                        try {
                            // If deleteDniFiles throws, setResult and finish are skipped and the
                            // activity stays open; the finally still closes the click tracking.
                            DataCleaner().deleteDniFiles(activity)
                            val intent = Intent()
                            activity.setResult(IDStepResponseCodes.STEP_RESULT_USER_CANCELLED_ONBOARDING, intent)
                            activity.finish()
                        } finally {
                            Callback.onClick_exit()
                        }
                    }
                },
                "Cancelar",
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Callback.onClick_enter(v)
                        Callback.onClick_exit()
                    }
                },
                DialogInterface.OnDismissListener { })
        } finally {
            Callback.onClick_exit()
        }
    }
}
