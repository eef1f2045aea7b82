package com.telrofen.welcome_sdk.results

/** The user's location (its address text and coordinates), or the error that kept it back. */
class GeolocationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val location: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : BaseResult(resultCode, error)
