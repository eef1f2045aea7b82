package com.telrofen.welcome_sdk.results

/** The outcome of a document's capture. */
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
