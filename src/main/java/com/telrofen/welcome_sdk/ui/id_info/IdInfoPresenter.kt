package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

// Its screen is not in the repository; only its Dagger factory tells of it.
class IdInfoPresenter @Inject constructor(
    private val view: IdInfoContract.View,
    private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), IdInfoContract.Presenter {

    override fun onDestroy() {
    }
}
