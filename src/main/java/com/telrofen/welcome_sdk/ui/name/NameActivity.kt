package com.telrofen.welcome_sdk.ui.name

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Takes the user's name; NamePresenter sends and publishes it.
class NameActivity : BaseActivity(), NameContract.View {

    @Inject
    lateinit var presenter: NamePresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.NAME_CAPTURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerNameComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .namePresenterModule(NamePresenterModule(this))
            .build()
            .inject(this)
    }

    // The screen's layout is not in the repository, so there is no continue button to enable.
    override fun enableContinueButton(enabled: Boolean) {
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
