/*
 * Turns a stream of document analysis events into a stream of capture candidates by wrapping each
 * downstream collector in a casting collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CaptureCandidateFlow(
    private val source: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent.CaptureCandidate> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidate>) {
        // Each collect call collects the source again. Any event that is not a candidate fails the
        // cast and ends collection with an exception.
        source.collect(AutoCaptureCandidateCollector(collector))
    }

}
