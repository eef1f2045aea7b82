package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.channels.ProducerScope

internal class BitmapChannelSender(
    private val scope: ProducerScope<Bitmap>
) : (Bitmap) -> Unit {
    // Forwards the captured frame and closes the channel so only one bitmap is delivered
    override fun invoke(bitmap: Bitmap) {
        scope.channel.trySend(bitmap)
        scope.channel.close()
    }
}
