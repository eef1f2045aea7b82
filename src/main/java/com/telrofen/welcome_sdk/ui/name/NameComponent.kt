package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [NamePresenterModule::class])
interface NameComponent {
    fun inject(activity: NameActivity)
}
