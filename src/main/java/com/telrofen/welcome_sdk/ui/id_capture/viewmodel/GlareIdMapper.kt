package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object GlareIdMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return with(CaptureUiState) { state.ErrorGlareId() }
    }
}

// The analysis abort collector's name for this hint.
internal val glareUiState = GlareIdMapper
