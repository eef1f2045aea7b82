package com.telrofen.welcome_sdk.commons.extensions

import android.view.View

// Disables the view for a moment, so that a second tap does not repeat its action.
fun View.preventDoubleClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, 1000L)
}
