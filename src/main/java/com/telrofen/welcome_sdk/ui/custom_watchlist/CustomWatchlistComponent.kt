package com.telrofen.welcome_sdk.ui.custom_watchlist

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [CustomWatchlistPresenterModule::class])
interface CustomWatchlistComponent {
    fun inject(activity: CustomWatchlistActivity)
}
