/*
 * Builds an IncodeCamera for document analysis on a new PreviewView, wrapping the given analyzer
 * so it can ask for that same view's current size.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer

object IncodeCameraProvider {

    fun generateIncodeCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        analyzer: DocumentAnalyzer
    ): IncodeCamera<DocumentAnalysisEvent> = PreviewView(context).let { previewView ->
        IncodeCamera(
            context,
            lifecycleOwner,
            previewView,
            FrameAnalyzerWrapper(
                analyzer
            ) {
                // Size of the preview as (height, width)
                previewView.height to previewView.width
            }
        )
    }
}
