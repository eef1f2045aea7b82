/*
 * Hands the view given to the constructor to Dagger, which injects it into the presenter.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import dagger.Module
import dagger.Provides

@Module
class CurpValidationModule(private val view: CurpValidationContract.View) {

    @Provides
    fun provideCurpValidationView(): CurpValidationContract.View = view
}
