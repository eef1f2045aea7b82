package com.solralix.sdk.idnowonboarding.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.solralix.sdk.idnowonboarding.enrollresult.IDEnrollMap
import com.solralix.sdk.idnowonboarding.enrollresult.IDEnrollmentStatus
import com.solralix.sdk.idnowonboarding.enrollresult.IDNowEnrollmentResult
import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration
import com.solralix.sdk.idnowonboarding.model.step.IDStepKind
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.controller.IDDNIController
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.controller.IDMatchEnrollFaceController
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.controller.IDMatchFaceController
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.validateotp.controllers.IDValidateOtpController
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes
import com.solralix.sdk.idnowonboarding.viewmodel.StepLauncherViewModel
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath

/**
 * Runs the enrollment's steps one after another through their controllers. A step that does not end with
 * STEP_RESULT_OK ends the onboarding with its code; after the last one the onboarding ends with
 * STEP_RESULT_FINISH_SUCCESS and the IDNowEnrollmentResult under the extra name that the bridge reads it with, which
 * is hidden ("" here, as the helpers give it).
 */
class StepLauncherActivity : FragmentActivity() {
    private val viewModel by lazy { ViewModelProvider(this)[StepLauncherViewModel::class.java] }
    private val stepTrail get() = viewModel.stepTrail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.onboardingConfiguration == null) {
            viewModel.onboardingConfiguration = intent.getSerializableExtra("configuration") as? IDNowOnboardingConfiguration
            launch(STEPS.first())
        }
    }

    private fun launch(kind: IDStepKind) {
        val configuration = viewModel.onboardingConfiguration
        val step = EnrollPath(kind.name, configuration?.enrollType ?: "")
        viewModel.stepKind = kind
        viewModel.stepParams = step
        when (kind) {
            IDStepKind.analizeDni -> IDDNIController.Builder(this, this).stepParams(step).configuration(configuration).Build().Start()
            IDStepKind.matchFaceZoom -> IDMatchFaceController.Builder(this, this).stepParams(step).configuration(configuration).Build().Start()
            IDStepKind.matchEnrollFaceZoom -> IDMatchEnrollFaceController.Builder(this, this).stepParams(step).configuration(configuration).Build().Start()
            else -> IDValidateOtpController.Builder(this, this).stepParams(step).configuration(configuration).Build().Start()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != IDStepResponseCodes.STEP_REQUEST) return
        if (resultCode != IDStepResponseCodes.STEP_RESULT_OK) {
            setResult(resultCode, Intent())
            finish()
            return
        }
        stepTrail.add(data?.getSerializableExtra("stepparams") as? EnrollPath ?: viewModel.stepParams!!)
        val next = STEPS.getOrNull(STEPS.indexOf(viewModel.stepKind) + 1)
        if (next != null) return launch(next)
        val result = IDNowEnrollmentResult(IDEnrollmentStatus.R, "", IDEnrollMap(stepTrail))
        setResult(IDStepResponseCodes.STEP_RESULT_FINISH_SUCCESS, Intent().putExtra("", result))
        finish()
    }

    private companion object {
        val STEPS = listOf(IDStepKind.analizeDni, IDStepKind.matchFaceZoom, IDStepKind.matchEnrollFaceZoom, IDStepKind.validateOtp)
    }
}
