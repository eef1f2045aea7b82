/*
 * Behaves the same as NoOpClickListener: a shared singleton whose click only records enter and
 * exit in Dynatrace.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback

@Marker4
internal object NoOpFailedCheckClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Callback.onClick_enter(v)
        Callback.onClick_exit()
    }
}
