/*
 * A stateless reducer that maps any current state to the result of its Init builder.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object HelpLetsScanClickReducer : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState = with(CaptureUiState) { state.Init() }
}
