package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

// The automatic capture's candidate: the one that starts the countdown, replaced by a later one until the photo is taken.
internal class CaptureResultHolder {

    var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidate? = null

    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        if (autoCaptureResult != null) autoCaptureResult = candidate
    }
}
