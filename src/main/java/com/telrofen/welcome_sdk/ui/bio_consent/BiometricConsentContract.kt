/*
 * Defines the view and presenter contracts for the biometric consent screen, grouped under one
 * holder class.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class BiometricConsentContract {
    interface View: BaseView {
        val module: Modules
        val screenName: ScreenName
    }

    interface Presenter: BasePresenter {
        /**
         * Takes whether the consent was signed, together with the consent's identifier.
         */
        fun submitConsent(isSigned: Boolean, consentId: String)
    }
}
