package com.telrofen.welcome_sdk.commons.extensions

import android.view.accessibility.AccessibilityManager

private var counterA = 1
private var counterB = 0

fun AccessibilityManager.isTouchExplorationActive(): Boolean {
    val i = counterB + 13
    counterA = i % 128
    val i2 = i % 2
    if (this.isEnabled) {
        val i3 = counterA + 45
        counterB = i3 % 128
        val i4 = i3 % 2
        if (this.isTouchExplorationEnabled) {
            val i5 = counterB + 33
            counterA = i5 % 128
            val i6 = i5 % 2
            return true
        }
    }
    val i10 = counterB + 55
    counterA = i10 % 128
    if (i10 % 2 == 0) {
        throw NullPointerException()
    }
    return false
}
