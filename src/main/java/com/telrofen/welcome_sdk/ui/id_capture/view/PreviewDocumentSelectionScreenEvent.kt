package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

/**
 * Shared no-op event callback so the selection screen can render in previews.
 */
internal object PreviewDocumentSelectionScreenEvent : (InitIdCaptureUiEvent) -> Unit {
    // Events are ignored in the preview.
    override fun invoke(event: InitIdCaptureUiEvent) {
    }
}
