@file:JvmName("IdScanResultHelperKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.results.IdScanResult

/** One side's result as the ID summary gives it, for a session whose capture ran before. */
fun createIdScanResultFromIdSummary(result: AddResult, skipBackIdCapture: Boolean) = IdScanResult(
    scanStatus = 0, classifiedIdType = result.typeOfId, issueName = result.issueName, issueYear = result.issueYear,
    countryCode = result.countryCode, skipBackIdCapture = skipBackIdCapture
)
