/*
 * Maps any UI state to the manual-photo state, rebuilding the frame spec from the current document
 * type with false as its second argument.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object UpdateUiStateToManualCapture : (CaptureUiState) -> CaptureUiState {

    override fun invoke(uiState: CaptureUiState): CaptureUiState =
        with(CaptureUiState) {
            uiState.TakePhotoManually(CaptureUiState.CaptureFrameSpec.from(uiState.captureFrameSpec.documentType, false))
        }
}
