/*
 * Turns each parameterless click into one HelpCloseClicked event, which it passes to the supplied
 * callback.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class HelpCloseClickAction(
    private val callback: (IdCaptureUiEvent) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onHelpCloseClicked()
    }

    private fun onHelpCloseClicked() {
        callback(IdCaptureUiEvent.HelpCloseClicked)
    }

}
