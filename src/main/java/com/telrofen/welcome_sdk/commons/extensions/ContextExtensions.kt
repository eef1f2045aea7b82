package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import app.security.Bootstrap2

import com.telrofen.welcome_sdk.ui.BaseActivity

private var counterA = 1
private var counterB = 0

@Keep
fun Context.startActivityChained(intent: Intent) {
    if (this !is BaseActivity) {
        Bootstrap2.prepare()
        startActivity(intent)
        return
    }
    val i = counterB + 3
    counterA = i % 128
    val i1 = i % 2
    (this as BaseActivity).startActivityChained(intent)
    val i2 = counterB + 93
    counterA = i2 % 128
    val i3 = i2 % 2
}
