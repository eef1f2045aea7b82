// Stand-in for the SDK's camera module (a device): holds the preview view that the capture screen shows.
package com.telrofen.camera

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.FrameAnalyzerWrapper

class IncodeCamera<T>(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val previewView: View,
    val frameAnalyzerWrapper: FrameAnalyzerWrapper<*>,
)
