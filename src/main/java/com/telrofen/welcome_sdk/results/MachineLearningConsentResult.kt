package com.telrofen.welcome_sdk.results

/** The outcome of the machine learning consent: whether the server took the user's answer. */
class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val success: Boolean = false
) : BaseResult(resultCode, error)
