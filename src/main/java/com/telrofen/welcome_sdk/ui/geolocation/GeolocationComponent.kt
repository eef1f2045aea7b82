package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [GeolocationPresenterModule::class])
interface GeolocationComponent {
    fun inject(activity: GeolocationActivity)
}
