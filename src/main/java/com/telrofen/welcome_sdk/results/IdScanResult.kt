package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/** One side of a captured ID: the image, its scan status and what the capture classified. */
class IdScanResult @JvmOverloads constructor(
    @JvmField var idImagePath: String? = null,
    @JvmField var idImageBase64: String? = null,
    @JvmField var scanStatus: Int? = null,
    @JvmField var chosenIdType: IdScan.IdType? = null,
    @JvmField var classifiedIdType: String? = null,
    @JvmField var idCategory: IdCategory? = null,
    @JvmField var croppedFacePath: String? = null,
    @JvmField var issueName: String? = null,
    @JvmField var issueYear: Int? = null,
    @JvmField var countryCode: String? = null,
    @JvmField var failReason: String? = null,
    @JvmField var skipBackIdCapture: Boolean = false,
    @JvmField var error: Throwable? = null
)

/** Whether the side was scanned well (status 0). */
fun IdScanResult.isScanStatusOk() = scanStatus == 0
