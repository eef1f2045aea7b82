package com.telrofen.welcome_sdk.ui.global_watchlist

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class GlobalWatchlistContract {
    interface View : BaseView {
        val module: Modules
        val screenName: ScreenName
        fun hideForm()
        fun showProcessing()
        fun hideProcessing()
        fun showResult(success: Boolean)
    }

    interface Presenter : BasePresenter {
        fun publishResult(globalWatchlistResult: GlobalWatchlistResult)
        fun submitWatchlist(globalWatchlistModel: GlobalWatchlistModel)
    }
}
