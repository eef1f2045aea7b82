package com.telrofen.welcome_sdk.ui.global_watchlist

/** The person the global watchlist screen searches for. */
data class GlobalWatchlistModel(val firstName: String, val surname: String, val birthYear: String, val country: String)
