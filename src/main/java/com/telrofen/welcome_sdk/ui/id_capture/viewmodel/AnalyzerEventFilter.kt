/*
 * Wraps an analysis event flow so that each collection sends its events through an
 * AnalyzerEventCollector, which drops those the view model is not accepting.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyzerEventFilter constructor(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each collect call gets a fresh gate, and the upstream flow still emits every event
        // whether or not it is forwarded.
        flow.collect(AnalyzerEventCollector(collector, viewModel))
    }
}
