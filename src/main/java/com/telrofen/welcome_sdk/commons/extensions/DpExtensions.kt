package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private var counterA = 1
private var counterB = 0

fun Dp.dpToPx(density: Density): Float {
    val i = counterB + 123
    counterA = i % 128
    val dpToPx = with(density) {
        this@dpToPx.toPx()
    }
    if (i % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    val i2 = counterA + 13
    counterB = i2 % 128
    if (i2 % 2 != 0) {
        throw NullPointerException()
    }
    return dpToPx
}
