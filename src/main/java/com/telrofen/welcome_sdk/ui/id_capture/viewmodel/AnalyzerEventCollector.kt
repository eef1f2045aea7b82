/*
 * Gates a downstream collector: each analysis event is passed on only if the view model accepts
 * analyzer events at that moment.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

// Forwards an event only while the view model accepts analyzer events.
internal class AnalyzerEventCollector constructor(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // The check runs anew for every event, so rejected events are dropped rather than queued.
        if (viewModel.shouldProcessAnalyzerEvents()) {
            collector.emit(value)
        }
    }
}
