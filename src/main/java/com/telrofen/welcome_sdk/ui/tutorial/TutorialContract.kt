package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class TutorialContract {
    interface View : BaseView

    interface Presenter : BasePresenter
}
