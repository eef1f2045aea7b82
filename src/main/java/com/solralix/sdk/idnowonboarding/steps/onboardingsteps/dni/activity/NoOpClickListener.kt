/*
 * Click listener that only opens and closes the Dynatrace click tracking and changes nothing else.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity

import android.view.View
import app.security.Marker4
import com.dynatrace.android.callback.Callback

@Marker4
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Callback.onClick_enter(v)
        Callback.onClick_exit()
    }
}
