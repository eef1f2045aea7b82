package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class NameContract {
    interface View : BaseView {
        fun enableContinueButton(enabled: Boolean)
    }

    interface Presenter : BasePresenter {
        fun submitName(name: String)
        fun publishResult(result: NameResult)
    }
}
