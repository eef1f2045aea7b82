package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

// The capture's log of the frames the analyzer turned down: the side, what the camera measured and the event. Frames
// are logged only while the module streams its frames (IdScan.streamFramesEnabled).
internal class FrameLogger(private val streamFrames: Boolean) {

    class FrameLog(val documentType: DocumentType, val captureInfo: Map<String, Any?>, val event: DocumentAnalysisEvent)

    val frameLogs = mutableListOf<FrameLog>()

    fun addFrameLogAndSendConditionally(documentType: DocumentType, captureInfo: Map<String, Any?>, event: DocumentAnalysisEvent) {
        if (streamFrames) frameLogs += FrameLog(documentType, captureInfo, event)
    }
}
