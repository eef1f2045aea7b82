package com.telrofen.welcome_sdk.ui.curp_validation

import dagger.Component

@Component(modules = [CurpValidationModule::class])
interface CurpValidationComponent {
    fun inject(activity: CurpValidationActivity)
}
