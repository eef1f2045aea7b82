package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class IdInfoContract {
    interface View : BaseView

    interface Presenter : BasePresenter
}
