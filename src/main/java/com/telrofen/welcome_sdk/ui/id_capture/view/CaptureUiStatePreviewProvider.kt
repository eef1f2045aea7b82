/*
 * Supplies a fixed list of CaptureUiState values for Compose previews, one for each screen the
 * capture flow can show. Each value starts from a fresh CaptureUiState() and applies the builder
 * extensions from its companion. Some builders are chained, as when AnalyzingDocument() is
 * followed by an error or a success state. The list is built once when the provider is created,
 * and values returns it unchanged.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError

/**
 * The preview tooling renders one preview for each element that values yields.
 */
internal class CaptureUiStatePreviewProvider : PreviewParameterProvider<CaptureUiState> {
    /**
     * Returns the same stored sequence on every read, so each preview pass sees the same states in
     * the same order.
     */
    override val values: Sequence<CaptureUiState>
        get() = previewSequence

    // The state builders are extension functions declared in CaptureUiState's companion.
    private val previewSequence: Sequence<CaptureUiState> = with(CaptureUiState) {

        // The unmodified default state comes first, so the baseline screen is the first preview.
        val defaultState = CaptureUiState()

        // Previews appear in this order. The TakingPhoto entry with no argument is followed by
        // countdown entries for secsRemaining 3, 2 and 1. The error entry wraps an
        // IllegalStateException and builds its frame for a flipped front ID.
        sequenceOf(
            defaultState,
            CaptureUiState().HelpScreen(),
            CaptureUiState().TakePhotoManually(),
            CaptureUiState().ErrorFillTheFrame(
                isInitial = false
            ),
            CaptureUiState().ErrorMisalignedId(),
            CaptureUiState().ErrorBlurryId(),
            CaptureUiState().ErrorGlareId(),
            CaptureUiState().TakingPhoto(),
            CaptureUiState().TakingPhoto(
                secsRemaining = 3
            ),
            CaptureUiState().TakingPhoto(
                secsRemaining = 2
            ),
            CaptureUiState().TakingPhoto(
                secsRemaining = 1
            ),
            CaptureUiState().TakingPhotoFlash(),
            CaptureUiState().ShowTheBackOfYourId(),
            CaptureUiState().AnalyzingDocument(),
            CaptureUiState().AnalyzingDocument(
                nextDocumentToCapture = DocumentType.BACK_ID
            ),
            CaptureUiState().AnalyzingDocument(
                nextDocumentToCapture = DocumentType.PASSPORT
            ),
            CaptureUiState().AnalyzingDocument().ErrorThereWasAProblem(
                error = IdCapturePresentableError.from(
                    e = IllegalStateException()
                ),
                captureFrameSpec = CaptureUiState.CaptureFrameSpec.from(
                    nextDocumentToCapture = DocumentType.FRONT_ID,
                    isIdFlipped = true
                )
            ),
            CaptureUiState().AnalyzingDocument().SuccessfullyProcessedContinue()
        )
    }
}
