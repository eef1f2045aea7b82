/*
 * Forwards values downstream as document analysis events, but only while the view model reports
 * that analyzer events should be processed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

internal class DocumentAnalysisFilterCollector<T>(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast runs before the gate, so a non-event value throws even when events are being
        // dropped.
        val event = value as DocumentAnalysisEvent
        // Checked per value, so a change in the view model applies from the next event.
        if (model.shouldProcessAnalyzerEvents()) {
            collector.emit(event)
        }
    }
}
