package com.telrofen.welcome_sdk.modules

/**
 * Resets hint and cipherChars to the exact values their declarations start with.
 */
private fun initEncodedChars() {
    hint = '\uf35c'
    cipherChars = charArrayOf('\uc6f1', '\uc6ac', '\uc6ae', '\uc6bb', '\uc6a1', '\uc6a4', '\uc6f2', '\uc695', '\uc68c', '\uc6a7', '\uc68b', '\uc694', '\uc6b1', '\uc6a3', '\uc6ab', '\uc6a6')
}

private var sequence = 1
private var tick = 0
private var hint = '\uf35c'
private var cipherChars = charArrayOf('\uc6f1', '\uc6ac', '\uc6ae', '\uc6bb', '\uc6a1', '\uc6a4', '\uc6f2', '\uc695', '\uc68c', '\uc6a7', '\uc68b', '\uc694', '\uc6b1', '\uc6a3', '\uc6ab', '\uc6a6')
