/*
 * Produces the next UI state for a close click by calling CloseHelpScreen on the current state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class CloseClickReducer(private val model: IdCaptureViewModel) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        // Manual capture mode gives the CLOSE bottom button; otherwise null is passed.
        val bottomButton = model.isManualCaptureMode.let {
            if (it) {
                CaptureUiState.BottomButton.CLOSE
            } else
                null
        }
        // with(CaptureUiState) brings the CloseHelpScreen builder into scope for the state.
        return with(CaptureUiState) { state.CloseHelpScreen(bottomButton) }
    }
}
