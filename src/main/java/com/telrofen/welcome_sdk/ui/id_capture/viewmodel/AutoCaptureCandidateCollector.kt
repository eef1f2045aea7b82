package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

class AutoCaptureCandidateCollector<T : DocumentAnalysisEvent>(
    private val collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidate>
) : FlowCollector<T> {

    // Every upstream event is expected to be a capture candidate; others fail the cast.
    override suspend fun emit(value: T) {
        collector.emit(value as DocumentAnalysisEvent.CaptureCandidate)
    }

}
