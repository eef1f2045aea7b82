package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Shared no-op callback for action parameters when the screen renders in previews.
 */
internal object PreviewDocumentSelectionScreenAction : () -> Unit {
    // No action in the preview.
    override fun invoke() {
    }
}
