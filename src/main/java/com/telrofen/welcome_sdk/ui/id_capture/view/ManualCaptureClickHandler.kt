package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Sends the manual capture click event when the button is enabled.
 * **/
internal class ManualCaptureClickHandler(
    private val enabled: Boolean,
    private val onEvent: (IdCaptureUiEvent) -> Unit
): () -> Unit {

    override fun invoke() {
        // When disabled, the click is dropped silently and onEvent is never called.
        if (enabled) onEvent(IdCaptureUiEvent.ManualCaptureClicked)
    }
}
