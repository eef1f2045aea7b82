/*
 * Presents an untyped flow as a flow of document analysis events, passing each value through the
 * view model's processing gate.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentAnalysisFilterFlow(
    private val upstream: Flow<*>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {

    /**
     * Each collect call starts a new upstream collection with its own filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        upstream.collect(
            DocumentAnalysisFilterCollector<Any?>(
                collector,
                model
            )
        )
    }

}
