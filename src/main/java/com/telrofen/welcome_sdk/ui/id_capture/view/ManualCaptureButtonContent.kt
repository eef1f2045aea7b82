/*
 * Captures a box scope, event callback and enabled flag so that invoking the object later renders
 * the manual capture button with them.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Manual capture button content.
 * **/
internal class ManualCaptureButtonContent(
    private val scope: BoxScope,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val enabled: Boolean
) {

    /**
     * Must be called from a composable context.
     */
    @Composable
    operator fun invoke() =
        ManualCaptureButton(
            scope = scope,
            onEvent = onEvent,
            enabled = enabled
        )
}
