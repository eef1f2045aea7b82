/*
 * Dismisses the progress dialog, then shows the same "Error interno" dialog as the failure branch
 * of RegulaInitCompletionListener; its button finishes the activity with the general-error result.
 * run() does not switch threads, so whatever runs it decides which thread does the dialog work.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.content.Intent
import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback
import com.solralix.sdk.idnowonboarding.dialog.IDDialog
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes

@Marker4
internal class RegulaInitErrorRunnable(private val activity: ValidateDniActivity) : Runnable {
    override fun run() {
        activity.progressDialog.dialog.dismiss()
        IDDialog.showDialog(
            activity.supportFragmentManager,
            activity,
            activity,
            "Error interno",
            "Por favor intente nuevamente",
            "Aceptar",
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Callback.onClick_enter(v)
                    try {
                        val intent = Intent()
                        // An empty Intent is returned, so the result code is the only outcome the
                        // caller sees.
                        activity.setResult(IDStepResponseCodes.STEP_RESULT_GENERAL_ERROR, intent)
                        activity.finish()
                    } finally {
                        Callback.onClick_exit()
                    }
                }
            })
    }
}
