package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * A class that represents a global watchlist in the application.
 *
 * @constructor Creates a new GlobalWatchlist instance with the module type Modules.WATCHLIST.
 *
 */
@Keep
class GlobalWatchlist : BaseModule(Modules.WATCHLIST) {




}
