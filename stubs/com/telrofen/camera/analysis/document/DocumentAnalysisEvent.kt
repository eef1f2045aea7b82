// Stand-in for the camera module's analysis events (a device's frame analysis results).
package com.telrofen.camera.analysis.document

sealed class DocumentAnalysisEvent {
    // A document's outline was found in the frame.
    object BoundsDetected : DocumentAnalysisEvent()

    // A frame good enough to be taken as the capture.
    object CaptureCandidate : DocumentAnalysisEvent()

    // The frame can't be used, and why: the analysis hands in its description and what it measured in the frame.
    sealed class AnalysisAbortEvent(val description: String, val captureInfo: Map<String, Any?>) : DocumentAnalysisEvent()
    class Blur(description: String, captureInfo: Map<String, Any?>) : AnalysisAbortEvent(description, captureInfo)
    class Glare(description: String, captureInfo: Map<String, Any?>) : AnalysisAbortEvent(description, captureInfo)
    class NotAligned(description: String, captureInfo: Map<String, Any?>) : AnalysisAbortEvent(description, captureInfo)
    class TooDark(description: String, captureInfo: Map<String, Any?>) : AnalysisAbortEvent(description, captureInfo)
    class NoDocumentDetected(description: String, captureInfo: Map<String, Any?>) : AnalysisAbortEvent(description, captureInfo)
}
