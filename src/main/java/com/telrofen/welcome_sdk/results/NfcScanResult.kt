package com.telrofen.welcome_sdk.results

/** What the NFC scan read from the ID's chip. */
class NfcScanResult @JvmOverloads constructor(
    @JvmField val dataGroups: Map<String, String> = emptyMap(),
    resultCode: ResultCode = ResultCode.SUCCESS,
    error: Throwable? = null
) : BaseResult(resultCode, error)
