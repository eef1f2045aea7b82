/*
 * Maps a capture UI state to its fill-the-frame error state and passes along the value of a shared
 * boolean flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

import kotlin.jvm.internal.Ref

internal class FillTheFrameMapper(
    private val isFillTheFrame: Ref.BooleanRef
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // The ref is read on every call, so later changes to the shared flag show up in later
        // mappings.
        return with(CaptureUiState) { state.ErrorFillTheFrame(isFillTheFrame.element) }
    }
}

// The analysis abort collector's name for this hint.
internal typealias NoDocumentUiState = FillTheFrameMapper
