package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [IDTypeChooserPresenterModule::class])
interface IDTypeChooserComponent {
    fun inject(activity: IDTypeChooserActivity)
}
