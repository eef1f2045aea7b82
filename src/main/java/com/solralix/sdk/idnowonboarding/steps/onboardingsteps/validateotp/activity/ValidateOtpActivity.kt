package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.validateotp.activity

import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import com.solralix.sdk.idnowonboarding.steps.StepActivity
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue

/** The OTP step: the code the user types goes back in the step's metadata for the server to check. */
class ValidateOtpActivity : StepActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        screen("Código de verificación", code, button("Continuar") {
            if (code.text.isNotBlank()) {
                stepParams.metadata.add(KeyValue("otp", code.text.toString()))
                finishStepOk()
            }
        })
    }
}
