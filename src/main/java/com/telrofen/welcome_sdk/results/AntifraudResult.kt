package com.telrofen.welcome_sdk.results

/** The outcome of the antifraud check, with the server's verdict. */
class AntifraudResult @JvmOverloads constructor(resultCode: ResultCode, val result: String? = null) : BaseResult(resultCode)
