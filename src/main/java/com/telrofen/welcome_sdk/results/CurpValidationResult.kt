package com.telrofen.welcome_sdk.results

/** The outcome of the CURP step: the CURP the user gave. */
class CurpValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val curp: String? = null
) : BaseResult(resultCode, error)
