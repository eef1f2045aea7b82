package com.telrofen.welcome_sdk.results

/** The outcome of the government validation: whether the user's identity was verified. */
class GovernmentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val status: Boolean = false
) : BaseResult(resultCode, error)
