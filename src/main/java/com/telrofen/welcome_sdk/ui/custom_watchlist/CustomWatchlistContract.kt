package com.telrofen.welcome_sdk.ui.custom_watchlist

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class CustomWatchlistContract {
    interface View : BaseView {
        val module: Modules
        val screenName: ScreenName
        fun onCustomWatchlistProcessed(result: CustomWatchlistResult)
    }

    interface Presenter : BasePresenter {
        fun processCustomWatchlist()
        fun publishResult(result: CustomWatchlistResult)
    }
}
