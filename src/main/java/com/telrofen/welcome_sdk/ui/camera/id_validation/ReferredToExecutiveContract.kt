package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class ReferredToExecutiveContract {
    interface View : BaseView {
        fun showResults(idType: IdScan.IdType)
    }

    interface Presenter : BasePresenter {
        fun init()
    }
}
