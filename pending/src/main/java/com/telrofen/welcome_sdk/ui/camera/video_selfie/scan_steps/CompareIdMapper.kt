/*
 * Routes an ID comparison response: failed matches and imperfect similarity go to
 * passport.handleError, and only a full match continues to the OCR comparison with the stored
 * text.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import io.reactivex.ObservableSource

/**
 * Lambda: `{ id -> when { !id.isMatch -> handleError(INVALID, ID_MISMATCH) ; id.similarity < 1.0 -> handleError(LOW_SIMILARITY, ID_LOW_SIMILARITY) ; else -> compareOcr(extractedId) } }`
 */
internal class CompareIdMapper(
    private val passport: Passport,
    private val ocr: String,
) : (ResponseCompareId) -> ObservableSource<out ScanResult> {
    /**
     * The branches are checked in order, so a response that is not a match reports ID_MISMATCH
     * even if its similarity is also low.
     */
    override fun invoke(id: ResponseCompareId): ObservableSource<out ScanResult> = when {
        !id.isMatch -> passport.handleError(Passport.ScanError.INVALID, ValidationFeedback.ID_MISMATCH)
        // Any similarity below exactly 1.0 fails here; for example, 0.99 yields LOW_SIMILARITY.
        id.similarity < 1.0 -> passport.handleError(Passport.ScanError.LOW_SIMILARITY, ValidationFeedback.ID_LOW_SIMILARITY)
        else -> passport.compareOcr(extractedId = ocr)
    }
}
