package com.telrofen.welcome_sdk.results

/** The front side of a captured ID, as the capture publishes it. */
class FrontIdScanResult(@JvmField val idScanResult: IdScanResult) : BaseResult()
