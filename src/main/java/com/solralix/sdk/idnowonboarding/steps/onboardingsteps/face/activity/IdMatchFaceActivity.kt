package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.activity

import android.os.Bundle
import com.jalvolia.sdk.JalvoLia
import com.solralix.sdk.idnowonboarding.steps.StepActivity
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes

/**
 * The face step: the face-capture SDK is started with the licence the caller gives (extras of
 * IDGetFaceController); without a licence it accepts, the step ends with STEP_RESULT_GENERAL_ERROR.
 */
open class IdMatchFaceActivity : StepActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen("Validación facial")
        JalvoLia.initialize(this, intent.getStringExtra("zoomLicenceKey") ?: "", intent.getStringExtra("zoomPublicKey") ?: "",
            intent.getStringExtra("zoomLicenceText") ?: "") { successful ->
            if (successful) finishStepOk() else finishStep(IDStepResponseCodes.STEP_RESULT_GENERAL_ERROR)
        }
    }
}

/** The face step of an enrollment. */
class IdMatchEnrollFaceActivity : IdMatchFaceActivity()
