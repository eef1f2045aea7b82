/*
 * Runs the final step for one capture, using state read from the view model: injection detection
 * runs in the given scope, then the repository stores and uploads the bitmap with the selected ID
 * type, the document type and a capture type chosen by whether the capture was manual.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult

import kotlinx.coroutines.CoroutineScope

internal class StoreAndUploadResult(
    private val model: IdCaptureViewModel,
    private val bitmap: Bitmap
) {

    // Runs injection detection first, then stores and uploads the captured document.
    suspend operator fun invoke(scope: CoroutineScope): IdScanResult {
        model.performInjectionDetection(scope)

        return model.idCaptureRepository.storeAndUpload(
            model.selectedIdType,
            model.documentType,
            if (model.captureResultHolder.isManualCapture()) {
                CaptureType.MANUAL
            } else {
                CaptureType.AUTOMATIC
            },
            bitmap
        )
    }
}
