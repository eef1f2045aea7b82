package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class IDTypeChooserPresenterModule(private val view: IDTypeChooserContract.View) {
    @Provides
    fun provideIDTypeChooserView(): IDTypeChooserContract.View = view
}
