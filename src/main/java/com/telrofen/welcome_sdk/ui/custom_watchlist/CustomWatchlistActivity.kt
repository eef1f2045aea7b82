package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Checks the user against the customer's own watchlist and publishes the outcome.
class CustomWatchlistActivity : BaseActivity(), CustomWatchlistContract.View {

    @Inject
    lateinit var presenter: CustomWatchlistPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.INCODE_WATCHLIST

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_custom_watchlist)
        DaggerCustomWatchlistComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .customWatchlistPresenterModule(CustomWatchlistPresenterModule(this))
            .build()
            .inject(this)
        presenter.processCustomWatchlist()
    }

    override fun onCustomWatchlistProcessed(result: CustomWatchlistResult) = presenter.publishResult(result)

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
