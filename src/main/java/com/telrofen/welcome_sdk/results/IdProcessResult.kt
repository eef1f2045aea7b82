package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

/** The outcome of processing the captured ID, with the OCR data read from it. */
class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val ocrData: IncodeWelcome.OCRData? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error)
