// Stand-in for the camera module's document analyzer (a device's frame analysis): carries its settings and delivers
// the results it is handed, as they come; it analyzes nothing by itself.
package com.telrofen.camera.analysis.document

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DocumentAnalyzer(val config: Config) {
    // How much of the frame a document must fill, and the frame's size multiplier.
    data class DocumentSizeConstraint(
        val minFill: Float = 0f,
        val maxFill: Float = 1f,
        val multiplier: Float = 1f,
    )

    class Config(
        val autoCapture: Boolean,
        val sizeConstraint: () -> DocumentSizeConstraint,
    )

    // A busy collector gets the latest result, as a camera keeps only its latest frame.
    private val results = MutableSharedFlow<DocumentAnalysisEvent>(1, 0, BufferOverflow.DROP_OLDEST)

    val events: Flow<DocumentAnalysisEvent> = results

    // Where the frame analysis hands each result.
    fun onAnalysisResult(event: DocumentAnalysisEvent) {
        results.tryEmit(event)
    }
}
