package com.telrofen.welcome_sdk.commons.extensions

import android.os.Bundle

private var counterA = 1
private var counterB = 0

fun Bundle?.getBooleanOrTrue(key: String): Boolean {
    val i = counterA + 39
    counterB = i % 128
    val i1 = i % 2
    if (this != null) {
        val z = this.getBoolean(key, true)
        val i2 = counterA + 69
        counterB = i2 % 128
        val i3 = i2 % 2
        return z
    }
    return true
}
