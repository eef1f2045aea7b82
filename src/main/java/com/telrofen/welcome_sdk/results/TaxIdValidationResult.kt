package com.telrofen.welcome_sdk.results

/** The outcome of the tax id check: the tax id given and whether it may use the SDK. */
class TaxIdValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val taxId: String? = null,
    @JvmField val canAccessSdk: Boolean = false
) : BaseResult(resultCode)
