/*
 * Keeps a permissions screen's services and flags in a ViewModel, so they outlive configuration
 * changes once the caller assigns them.
 */
package com.solralix.sdk.idnowonboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.security.Marker4
import com.google.android.gms.location.FusedLocationProviderClient
import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration
import com.solralix.sdk.idnowonboarding.onboarding.SharedPreference
import com.solralix.sdk.idnowsecurity.api.IDSecurityApi

@Marker4
class PermissionsControllerViewModel : ViewModel(){

    /**
     * Each lateinit field here must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var security: IDSecurityApi
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var onBoardingConfiguration: IDNowOnboardingConfiguration
    lateinit var sharedPreference: SharedPreference
    /**
     * The three flags start false on each new instance.
     */
    var check1: Boolean = false
    var check2: Boolean = false
    var check3: Boolean = false

}
