/*
 * Routes bitmaps from the view model's frame analyzer wrapper into a producer channel until that
 * channel closes.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ManualCaptureCollector(
    private val model: IdCaptureViewModel
) {
    suspend fun ProducerScope<Bitmap>.collectBitmaps() {
        model.frameAnalyzerWrapper.setOnBitmapCallback(
            BitmapChannelSender(scope = this)
        )
        // Suspends until the channel closes, which BitmapChannelSender does after one bitmap, then
        // clears the callback.
        awaitClose(ClearBitmapCallback(model))
    }
}
