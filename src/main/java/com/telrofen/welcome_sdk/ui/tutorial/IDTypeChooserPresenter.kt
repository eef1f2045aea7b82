package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class IDTypeChooserPresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: IDTypeChooserContract.View
) : BaseModulePresenter(view), IDTypeChooserContract.Presenter {

    override fun onDestroy() {
    }
}
