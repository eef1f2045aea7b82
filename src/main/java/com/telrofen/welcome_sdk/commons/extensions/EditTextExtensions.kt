package com.telrofen.welcome_sdk.commons.extensions

import android.util.Patterns
import android.widget.EditText

private var counterA = 1
private var counterB = 0

fun EditText.isEmailValid(): Boolean {
    val i = counterA + 5
    counterB = i % 128
    val i2 = i % 2

    val text: CharSequence = this.text
    val notEmpty: Boolean

    if (text.length > 0) {
        val i3 = counterB + 67
        counterA = i3 % 128
        val i4 = i3 % 2
        notEmpty = true
    } else {
        val i3 = counterB + 89
        counterA = i3 % 128
        val i4 = i3 % 2
        notEmpty = false
    }

    return notEmpty && Patterns.EMAIL_ADDRESS.matcher(this.text).matches()
}

fun EditText.isNotEmpty(): Boolean {
    val i = counterA + 71
    counterB = i % 128
    val i2 = i % 2
    val text: CharSequence = this.text
    if (i2 != 0) {
        text.length
        throw NullPointerException()
    }
    if (text.length > 0) {
        return true
    }
    val i4 = counterB + 125
    counterA = i4 % 128
    val i5 = i4 % 2
    return false
}
