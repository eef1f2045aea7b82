package com.telrofen.welcome_sdk.listeners

/** The callbacks every module's listener has: an error, or the user leaving the flow. */
interface BaseListener {
    fun onError(error: Throwable)

    fun onUserCancelled()
}
