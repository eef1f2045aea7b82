/*
 * Wraps another collector as a filter, so each emitted value is type-checked and either passed on
 * or silently dropped.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only bounds-detected and capture-candidate events downstream.
class DocumentEventFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val matches = value is DocumentAnalysisEvent.BoundsDetected
            || value is DocumentAnalysisEvent.CaptureCandidate
        if (matches) {
            // Suspends until the downstream collector has handled the value, so backpressure
            // passes straight through.
            downstream.emit(value)
        }
    }
}
