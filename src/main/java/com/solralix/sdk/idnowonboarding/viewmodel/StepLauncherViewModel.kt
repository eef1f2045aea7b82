package com.solralix.sdk.idnowonboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.security.Marker4
import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration
import com.solralix.sdk.idnowonboarding.model.step.IDStepKind
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath

@Marker4
class StepLauncherViewModel: ViewModel(){
    /**
     * All three stay null until assigned, so readers must handle null.
     */
    var onboardingConfiguration: IDNowOnboardingConfiguration? = null
    var stepKind: IDStepKind? = null
    var stepParams: EnrollPath? = null
    /** The steps ended well so far, kept here so that they outlive the launcher's recreation. */
    val stepTrail = arrayListOf<EnrollPath>()
}
