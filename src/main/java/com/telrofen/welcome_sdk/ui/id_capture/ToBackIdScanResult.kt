package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult

/**
 * Map back side document scan result to external result.
 */
internal object ToBackIdScanResult : Function1<IdScanResult, BaseResult> {
    /**
     * The same IdScanResult is wrapped as the back side result.
     */
    override fun invoke(result: IdScanResult): BaseResult = BackIdScanResult(result)
}
