/*
 * Closes the DNI screen on click: on the UI thread it dismisses the progress dialog, then returns
 * result code 170008 with an empty Intent and finishes the activity.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.content.Intent
import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback

@Marker4
internal class FinishResultClickListener(private val activity: ValidateDniActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        Callback.onClick_enter(v)
        try {
            activity.runOnUiThread {
                activity.progressDialog.dialog.dismiss()
                val intent = Intent()
                activity.setResult(170008, intent)
                activity.finish()
            }
        } finally {
            Callback.onClick_exit()
        }
    }
}
