package com.telrofen.welcome_sdk.ui.signature_form.base

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [BaseSignatureFormPresenterModule::class])
interface BaseSignatureFormComponent {
    fun inject(activity: BaseSignatureFormActivity)
}
