/*
 * Dagger module exposing the view passed at construction as NameContract.View for NamePresenter's
 * injection.
 */
package com.telrofen.welcome_sdk.ui.name

import dagger.Module
import dagger.Provides

@Module(includes = [])
class NamePresenterModule(private val view: NameContract.View) {

    @Provides
    fun provideNameView(): NameContract.View {
        return view
    }

}
