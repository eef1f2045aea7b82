package com.telrofen.welcome_sdk.ui

// A screen's presenter; the screen lets it go when it is destroyed.
interface BasePresenter {
    fun onDestroy()
}
