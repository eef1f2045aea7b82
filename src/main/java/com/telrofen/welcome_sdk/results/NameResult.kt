package com.telrofen.welcome_sdk.results

/** The outcome of the name step: the name the user gave. */
class NameResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val name: String? = null
) : BaseResult(resultCode, error)
