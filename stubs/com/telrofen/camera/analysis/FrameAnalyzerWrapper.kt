// Stand-in for the SDK's camera module (a device): hands the camera frames to an analyzer, with the preview's size.
package com.telrofen.camera.analysis

import android.graphics.Bitmap

class FrameAnalyzerWrapper<A>(
    val analyzer: A,
    val previewSize: () -> Pair<Int, Int>,
) {
    // Where the next frame goes as a bitmap, while someone waits for one (the device delivers none by itself).
    var onBitmapCallback: ((Bitmap) -> Unit)? = null
        private set

    fun setOnBitmapCallback(callback: ((Bitmap) -> Unit)?) {
        onBitmapCallback = callback
    }
}
