package com.telrofen.welcome_sdk.commons.extensions

private var counterA = 0
private var counterB = 1

fun Boolean?.isTrue(): Boolean {
    val i = counterB + 1
    counterA = i % 128
    val i2 = i % 2
    val bool = this == true
    val i10 = counterB + 65
    counterA = i10 % 128
    if (i10 % 2 != 0) {
        throw NullPointerException()
    }
    return bool
}

fun Boolean?.isFalse(): Boolean {
    val i = counterB + 49
    counterA = i % 128
    if (i % 2 != 0) {
        this == false
        throw NullPointerException()
    }
    val bool = this == false
    val i10 = counterA + 97
    counterB = i10 % 128
    val i20 = i10 % 2
    return bool
}

fun Boolean?.asBoolean(): Boolean = this == true
