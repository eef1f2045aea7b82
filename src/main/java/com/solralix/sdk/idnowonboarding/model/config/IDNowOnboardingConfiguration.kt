package com.solralix.sdk.idnowonboarding.model.config

import com.solralix.sdk.idnowonboarding.model.customization.IDNowOnboardingCustomization
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import com.solralix.sdk.idnowsecurity.http.request.DeviceDataRequest
import java.io.Serializable

/** What an onboarding needs: the user, the request data, the attempts allowed per capture and the look. */
class IDNowOnboardingConfiguration : Serializable {
    var maxBackAttemps: Int = 0
    var maxFrontAttemps: Int = 0
    var maxSelfieAttemps: Int = 0
    var commonParams: CommonParamsRequest = CommonParamsRequest()
    var commonUserData: CommonUserDataRequest = CommonUserDataRequest()
    var country: String = ""
    var deviceData: DeviceDataRequest? = null
    var enrollType: String = ""
    var notificationId: String = ""
    var userId: String = ""
    var userType: String = ""
    var typeSegment: String = ""
    var userData: ArrayList<KeyValue>? = null
    var customization: IDNowOnboardingCustomization = IDNowOnboardingCustomization()
}
