package com.telrofen.welcome_sdk.results

/** The outcome of the eKYC check. */
class EKYCResult @JvmOverloads constructor(resultCode: ResultCode, error: Throwable? = null) : BaseResult(resultCode, error)
