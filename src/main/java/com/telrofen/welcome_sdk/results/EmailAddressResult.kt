package com.telrofen.welcome_sdk.results

/** The outcome of the email step: the address the user gave. */
class EmailAddressResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val email: String? = null
) : BaseResult(resultCode, error)
