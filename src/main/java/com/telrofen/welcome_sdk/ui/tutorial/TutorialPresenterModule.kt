package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class TutorialPresenterModule(private val view: TutorialContract.View) {
    @Provides
    fun provideTutorialPresenterView(): TutorialContract.View = view
}
