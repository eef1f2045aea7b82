package com.telrofen.welcome_sdk.results

/** The outcome a module publishes when it ends. */
open class BaseResult @JvmOverloads constructor(
    @JvmField val resultCode: ResultCode = ResultCode.SUCCESS,
    @JvmField val error: Throwable? = null
)
