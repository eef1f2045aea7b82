package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

// The automatic capture's candidate: the one that starts the countdown, replaced by a later one until the photo is taken;
// and whether the photo taken is the user's own (manual) capture.
internal class CaptureResultHolder {

    var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidate? = null

    var manualCapture = false

    fun isManualCapture() = manualCapture

    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        if (autoCaptureResult != null) autoCaptureResult = candidate
    }
}
