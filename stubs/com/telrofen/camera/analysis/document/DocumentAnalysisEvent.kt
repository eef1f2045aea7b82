// Stand-in for the camera module's analysis events (a device's frame analysis results).
package com.telrofen.camera.analysis.document

sealed class DocumentAnalysisEvent {
    // A document's outline was found in the frame.
    object BoundsDetected : DocumentAnalysisEvent()

    // A frame good enough to be taken as the capture.
    object CaptureCandidate : DocumentAnalysisEvent()

    // The frame can't be used, and why.
    sealed class AnalysisAbortEvent : DocumentAnalysisEvent()
    object Blur : AnalysisAbortEvent()
    object Glare : AnalysisAbortEvent()
    object NotAligned : AnalysisAbortEvent()
    object TooDark : AnalysisAbortEvent()
    object NoDocumentDetected : AnalysisAbortEvent()
}
