/*
 * Turns any failure of the ID comparison into a scan result via passport.handleError with an ID
 * comparison error.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

/**
 * Lambda: `{ handleError(ERROR, ID_COMPARE_ERROR).blockingFirst() }`
 */
internal class CompareIdErrorRecovery(
    private val passport: Passport,
) : (Throwable?) -> ScanResult {
    /**
     * The throwable is ignored; blockingFirst blocks the calling thread until handleError emits
     * its first result.
     */
    override fun invoke(e: Throwable?): ScanResult =
        passport.handleError(Passport.ScanError.ERROR, ValidationFeedback.ID_COMPARE_ERROR).blockingFirst()
}
