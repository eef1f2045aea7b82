package com.telrofen.welcome_sdk.results

/** The document signing module's outcome: whether the user's documents were signed. */
class AESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val success: Boolean = false,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
