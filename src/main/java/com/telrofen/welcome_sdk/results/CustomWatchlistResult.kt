package com.telrofen.welcome_sdk.results

/** The outcome of the custom watchlist check: whether the server found the user clear. */
class CustomWatchlistResult @JvmOverloads constructor(resultCode: ResultCode, val isSuccess: Boolean? = null) :
    BaseResult(resultCode)
