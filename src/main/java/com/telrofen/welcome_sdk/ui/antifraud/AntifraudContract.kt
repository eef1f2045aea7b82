package com.telrofen.welcome_sdk.ui.antifraud

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class AntifraudContract {
    interface View : BaseView {
        val module: Modules
        val screenName: ScreenName
    }

    interface Presenter : BasePresenter {
        fun processAntifraud()
    }
}
