package com.telrofen.welcome_sdk.modules

class CustomWatchlist : BaseModule(Modules.INCODE_WATCHLIST)
