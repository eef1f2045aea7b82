package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object MisalignedIdMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return with(CaptureUiState) { state.ErrorMisalignedId() }
    }
}

// The analysis abort collector's name for this hint.
internal val notAlignedUiState = MisalignedIdMapper
