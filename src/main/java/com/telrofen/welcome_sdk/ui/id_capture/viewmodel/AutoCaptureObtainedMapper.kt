/*
 * Maps a capture UI state to its TakingPhoto state, carrying the count fixed at construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class AutoCaptureObtainedMapper(private val count: Int) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState =
        with(CaptureUiState) { state.TakingPhoto(count) }

}
