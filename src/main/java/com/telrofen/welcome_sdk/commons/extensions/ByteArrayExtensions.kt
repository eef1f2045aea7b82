package com.telrofen.welcome_sdk.commons.extensions

private var counterA = 1
private var counterB = 0
private var counterC = 1
private var counterD = 0
private val lambdaInit = run {
    val i = counterC + 53
    counterD = i % 128
    if (i % 2 != 0) {
        throw NullPointerException()
    }
}

fun ByteArray.toHexString(): String {
    val i = counterB + 91
    counterA = i % 128
    val i2 = i % 2
    val string = this.joinToString("") {
        val step = counterC + 39
        counterD = step % 128
        val failing = step % 2 != 0
        val inner = counterD + 85
        counterC = inner % 128
        val hex = it.toUByte().toUInt().toString(16).padStart(2, '0')
        val inner2 = counterC + 23
        counterD = inner2 % 128
        if (inner2 % 2 != 0 || failing) {
            throw NullPointerException()
        }
        val step2 = counterC + 81
        counterD = step2 % 128
        hex
    }
    val i3 = counterA + 55
    counterB = i3 % 128
    if (i3 % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return string
}
