package com.telrofen.welcome_sdk.ui.bio_consent

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Asks the user's consent to the use of their biometrics.
class BiometricConsentActivity : BaseActivity(), BiometricConsentContract.View {

    @Inject
    lateinit var presenter: BiometricConsentPresenter

    override val screenName: ScreenName = ScreenName.USER_CONSENT
    override val module: Modules = Modules.USER_CONSENT

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerBiometricConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .biometricConsentPresenterModule(BiometricConsentPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
