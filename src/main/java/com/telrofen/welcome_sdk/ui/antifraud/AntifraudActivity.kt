package com.telrofen.welcome_sdk.ui.antifraud

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

// Runs the antifraud check on the session and publishes its verdict.
class AntifraudActivity : BaseActivity(), AntifraudContract.View {

    private lateinit var presenter: AntifraudContract.Presenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.ANTIFRAUD

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_antifraud)
        presenter = AntifraudPresenter(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository, this)
        presenter.processAntifraud()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
