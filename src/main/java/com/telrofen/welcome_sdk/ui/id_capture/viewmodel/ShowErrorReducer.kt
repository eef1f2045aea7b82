/*
 * Turns a Throwable into a presentable error and moves the capture UI state to its error screen,
 * acting as a state-to-state function. In condensed layout the frame multiplier becomes 0.85;
 * otherwise it is kept.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError

internal class ShowErrorReducer(
    val error: Throwable,
    val model: IdCaptureViewModel
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // Errors that are already presentable pass through unchanged; any other Throwable is
        // converted by IdCapturePresentableError.from.
        val err: IdCapturePresentableError =
            error as? IdCapturePresentableError ?: IdCapturePresentableError.from(
                error
            )
        return with(CaptureUiState) {
            state.ErrorThereWasAProblem(
                err,
                state.captureFrameSpec.copy(
                    multiplier = if (model.shouldUseCondenseLayout) 0.85F else state.captureFrameSpec.multiplier
                )
            )
        }
    }
}
