package com.telrofen.welcome_sdk.results

/** The back side of a captured ID, as the capture publishes it. */
class BackIdScanResult(@JvmField val idScanResult: IdScanResult) : BaseResult()
