package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

/**
 * Lambda: `{ it == FAILED -> { onCancel.run() ; false } ; it == SUCCESS ; it == RETRY ; it == TIMEOUT -> true else -> false }`
 */
internal class ScanResultPredicate(
    private val onCancel: Runnable?,
) : (ScanResult) -> Boolean {
    override fun invoke(it: ScanResult): Boolean = when (it) {
        // FAILED is filtered out after firing onCancel, if set.
        ScanResult.FAILED -> { onCancel?.run(); false }
        // Any other result is filtered out with no side effect.
        ScanResult.SUCCESS, ScanResult.RETRY, ScanResult.TIMEOUT -> true
        else -> false
    }
}
