/*
 * Handles the end of the document reader's initialization on the DNI screen. On success it
 * dismisses the progress dialog. On failure it shows an "Error interno" dialog on the UI thread,
 * and the dialog's "Aceptar" button finishes the activity with the general-error result. Only the
 * success flag picks the branch; the exception e is never read.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.content.Intent
import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion
import com.ralnevio.documentreader.api.errors.DocumentReaderException
import com.solralix.sdk.idnowonboarding.dialog.IDDialog
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes

@Marker4
internal class RegulaInitCompletionListener(private val activity: ValidateDniActivity) :
    IDocumentReaderInitCompletion {

    override fun onInitCompleted(success: Boolean, e: DocumentReaderException?) {

        if (success) {
            activity.progressDialog.dialog.dismiss()
        } else {
            activity.progressDialog.dialog.dismiss()
            // runOnUiThread runs the block at once if it is already on the UI thread and queues it
            // otherwise.
            activity.runOnUiThread(Runnable() {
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
                                // The caller gets an empty Intent, so the result code alone
                                // carries the outcome.
                                activity.setResult(IDStepResponseCodes.STEP_RESULT_GENERAL_ERROR, intent)
                                activity.finish()
                            } finally {
                                Callback.onClick_exit()
                            }
                        }
                    })
            })
        }
    }
}
