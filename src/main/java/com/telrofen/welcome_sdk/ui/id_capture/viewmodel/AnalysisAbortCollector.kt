/*
 * Handles each abort event by recording it in analytics and the frame log, showing the matching
 * guidance state, then pausing. An abort type with no branch below is still logged and still
 * causes the pause.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AnalysisAbortCollector(
    private val model: IdCaptureViewModel,
    private val noDocumentFlag: Ref.BooleanRef
) : FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent.AnalysisAbortEvent) {
        model.analytics.storeEventValue(value.description)
        model.frameLogger.addFrameLogAndSendConditionally(
            model.documentType, value.captureInfo, value
        )
        when {
            value is DocumentAnalysisEvent.Blur -> model.updateUiState(blurUiState)
            value is DocumentAnalysisEvent.Glare -> model.updateUiState(glareUiState)
            value is DocumentAnalysisEvent.NotAligned -> model.updateUiState(notAlignedUiState)
            value is DocumentAnalysisEvent.TooDark -> model.updateUiState(tooDarkUiState)
            value is DocumentAnalysisEvent.NoDocumentDetected -> {
                model.updateUiState(NoDocumentUiState(noDocumentFlag))
                // The state keeps the shared flag object itself, so clearing it here is visible to
                // that state and to later no-document events.
                noDocumentFlag.element = false
            }
        }
        // The next event does not reach this collector for 1500 ms, so each guidance state stays
        // up at least that long.
        delay(1500)
    }
}
