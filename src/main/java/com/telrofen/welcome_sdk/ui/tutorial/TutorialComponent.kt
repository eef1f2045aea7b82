package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [TutorialPresenterModule::class])
interface TutorialComponent {
    fun inject(activity: TutorialFrontActivity)
    fun inject(activity: TutorialBackActivity)
    fun inject(activity: TutorialPassportActivity)
}
