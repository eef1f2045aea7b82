// Stand-in for the SDK's camera module (a device): holds the preview view that the capture screen shows and hands on
// its analyzer's results.
package com.telrofen.camera

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import kotlinx.coroutines.flow.Flow

class IncodeCamera<T>(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val previewView: View,
    val frameAnalyzerWrapper: FrameAnalyzerWrapper<*>,
) {
    // What the analyzer finds in the frames.
    @Suppress("UNCHECKED_CAST")
    val analyzerEvents: Flow<T> get() = (frameAnalyzerWrapper.analyzer as DocumentAnalyzer).events as Flow<T>
}
