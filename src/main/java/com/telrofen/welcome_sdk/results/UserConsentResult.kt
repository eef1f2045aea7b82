package com.telrofen.welcome_sdk.results

/** The outcome of the user consent: whether the user gave it and the server took it. */
class UserConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val success: Boolean = false
) : BaseResult(resultCode, error)
