package com.telrofen.welcome_sdk.results

/** The outcome of the global watchlist submission. */
class GlobalWatchlistResult(resultCode: ResultCode) : BaseResult(resultCode)
