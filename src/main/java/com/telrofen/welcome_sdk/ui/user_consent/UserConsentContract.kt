package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class UserConsentContract {
    interface View : BaseView {
        val module: Modules
        val screenName: ScreenName
        fun showCancelDialog()
    }

    interface Presenter : BasePresenter {
        /** Acceptance and refusal both go through this call; status tells them apart. */
        fun submitUserConsent(title: String, content: String, status: Boolean)
    }
}
