package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [ProcessIdPresenterModule::class])
interface ProcessIdComponent {
    fun inject(activity: ProcessIdActivity)
}
