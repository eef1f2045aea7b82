package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult

/**
 * Map front side document scan result to external result.
 */
internal object ToFrontIdScanResult : Function1<IdScanResult, BaseResult> {
    /**
     * The same IdScanResult is wrapped as the front side result.
     */
    override fun invoke(result: IdScanResult): BaseResult = FrontIdScanResult(result)
}
