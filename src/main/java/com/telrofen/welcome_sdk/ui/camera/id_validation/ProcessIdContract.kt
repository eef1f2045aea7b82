package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class ProcessIdContract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun processId(isSecondId: Boolean)
        fun publishResult()
        fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean)
    }
}
