package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

data class InfoModel(@StringRes val titleResId: Int, @StringRes val subtitleResId: Int? = null, @DrawableRes val iconResId: Int? = null)

data class SuggestionBoxModel(@StringRes val titleResId: Int, @StringRes val subtitleResId: Int, @RawRes val iconResId: Int)

data class AnalyzingDocumentModel(val progress: Float, @StringRes val titleResId: Int)

// What the ID capture screen shows; each step of the capture is a builder on the companion.
data class CaptureUiState(
    val captureFrameSpec: CaptureFrameSpec = CaptureFrameSpec.from(DocumentType.FRONT_ID, false),
    val showCameraPreview: Boolean = true,
    val showCaptureFrame: Boolean = true,
    val captureFrameBorderColor: Color = IncodeTheme.Color.frame,
    val captureFrameImage: ImageBitmap? = null,
    val previewFrameImage: ImageBitmap? = null,
    val showLaserAnimation: Boolean = false,
    val showFillTheFrameAnimation: Boolean = false,
    val delayFillTheFrameAnimation: Boolean = false,
    val showCaptureFrameFlash: Boolean = false,
    val shooterCounterValue: Int? = null,
    val transitionToBackIdShown: Boolean = false,
    val infoModel: InfoModel? = null,
    val suggestionBoxModel: SuggestionBoxModel? = null,
    val analyzingDocumentModel: AnalyzingDocumentModel? = null,
    val bottomButton: BottomButton? = null,
    val bottomButtonEnabled: Boolean = true,
    val showHelpButton: Boolean = false,
    val showHelpDialog: Boolean = false,
    val showLoader: Boolean = false,
    val error: IdCapturePresentableError? = null,
) {
    enum class BottomButton { Default, Retry, CLOSE }

    // Frame proportions: the long side is the capture height times multiplier, the short side that over ratio.
    data class CaptureFrameSpec(
        val documentType: DocumentType,
        val vertical: Boolean,
        val ratio: Float,
        val multiplier: Float,
        val condensedLayout: Boolean = false,
    ) {
        companion object {
            fun from(nextDocumentToCapture: DocumentType, isIdFlipped: Boolean): CaptureFrameSpec =
                if (nextDocumentToCapture == DocumentType.PASSPORT) {
                    CaptureFrameSpec(nextDocumentToCapture, isIdFlipped, 1.42f, 0.9f)
                } else {
                    CaptureFrameSpec(nextDocumentToCapture, isIdFlipped, 1.58f, 0.9f)
                }
        }
    }

    companion object {
        private fun CaptureUiState.suggestion(@StringRes title: Int, @StringRes subtitle: Int, @RawRes animation: Int) = copy(
            suggestionBoxModel = SuggestionBoxModel(title, subtitle, animation),
            showFillTheFrameAnimation = false,
            showLaserAnimation = true,
            captureFrameBorderColor = IncodeTheme.Color.frame,
            infoModel = null,
        )

        fun CaptureUiState.Init(): CaptureUiState = copy(
            showHelpDialog = false, showHelpButton = true, showLaserAnimation = true, showCameraPreview = true,
            showCaptureFrame = true, suggestionBoxModel = null, analyzingDocumentModel = null, bottomButton = null,
            error = null, showLoader = false,
        )

        fun CaptureUiState.HelpScreen(): CaptureUiState = copy(showHelpDialog = true)

        fun CaptureUiState.CloseHelpScreen(bottomButton: BottomButton?): CaptureUiState =
            copy(showHelpDialog = false, bottomButton = bottomButton)

        fun CaptureUiState.TakePhotoManually(
            captureFrameSpec: CaptureFrameSpec = this.captureFrameSpec,
            showHelpDialog: Boolean = false,
        ): CaptureUiState = copy(
            captureFrameSpec = captureFrameSpec, showHelpDialog = showHelpDialog, bottomButton = BottomButton.CLOSE,
            bottomButtonEnabled = true, suggestionBoxModel = null, showLaserAnimation = false,
            showFillTheFrameAnimation = false, shooterCounterValue = null,
        )

        fun CaptureUiState.ErrorFillTheFrame(isInitial: Boolean): CaptureUiState = copy(
            showFillTheFrameAnimation = true, delayFillTheFrameAnimation = isInitial, showLaserAnimation = false,
            suggestionBoxModel = null, shooterCounterValue = null,
        )

        fun CaptureUiState.ErrorMisalignedId(): CaptureUiState = suggestion(
            R.string.onboard_sdk_id_capture_help_align_title, R.string.onboard_sdk_id_capture_help_align_subtitle,
            R.raw.onboard_sdk_id_capture_laser_id,
        )

        fun CaptureUiState.ErrorBlurryId(): CaptureUiState = suggestion(
            R.string.onboard_sdk_id_capture_help_blur_title, R.string.onboard_sdk_id_capture_help_blur_subtitle,
            R.raw.onboard_sdk_id_capture_laser_id,
        )

        fun CaptureUiState.ErrorGlareId(): CaptureUiState = suggestion(
            R.string.onboard_sdk_id_capture_help_glare_title, R.string.onboard_sdk_id_capture_help_glare_subtitle,
            R.raw.onboard_sdk_id_capture_laser_id,
        )

        fun CaptureUiState.ErrorTooDark(): CaptureUiState = suggestion(
            R.string.onboard_sdk_id_capture_help_darkness_title, R.string.onboard_sdk_id_capture_help_darkness_subtitle,
            R.raw.onboard_sdk_id_capture_laser_id,
        )

        fun CaptureUiState.TakingPhoto(secsRemaining: Int? = null): CaptureUiState = copy(
            shooterCounterValue = secsRemaining, suggestionBoxModel = null, showFillTheFrameAnimation = false,
            showLaserAnimation = false, captureFrameBorderColor = IncodeTheme.Color.highlight,
        )

        fun CaptureUiState.TakingPhotoFlash(): CaptureUiState = copy(showCaptureFrameFlash = true, shooterCounterValue = null)

        fun CaptureUiState.ShowTheBackOfYourId(): CaptureUiState = copy(
            transitionToBackIdShown = true, showCaptureFrame = false, showCameraPreview = false,
            captureFrameImage = null, analyzingDocumentModel = null, showCaptureFrameFlash = false,
            captureFrameSpec = CaptureFrameSpec.from(DocumentType.BACK_ID, captureFrameSpec.vertical),
        )

        fun CaptureUiState.AnalyzingDocument(nextDocumentToCapture: DocumentType? = null): CaptureUiState = copy(
            analyzingDocumentModel = AnalyzingDocumentModel(
                if (nextDocumentToCapture == null) 0.5f else 1f,
                when (nextDocumentToCapture) {
                    DocumentType.BACK_ID -> R.string.onboard_sdk_validation_front_id_scan_success
                    DocumentType.PASSPORT, null -> R.string.onboard_sdk_id_capture_lets_scan
                    else -> R.string.onboard_sdk_validation_back_id_scan_success
                },
            ),
            showLaserAnimation = false, showFillTheFrameAnimation = false, suggestionBoxModel = null,
            showCaptureFrameFlash = false, shooterCounterValue = null, showHelpButton = false, bottomButton = null,
        )

        fun CaptureUiState.ErrorThereWasAProblem(
            error: IdCapturePresentableError,
            captureFrameSpec: CaptureFrameSpec,
        ): CaptureUiState = copy(
            error = error, captureFrameSpec = captureFrameSpec, analyzingDocumentModel = null,
            infoModel = InfoModel(error.title, error.subtitle, R.drawable.onboard_sdk_ic_failure),
            captureFrameBorderColor = IncodeTheme.Color.red, bottomButton = error.actionButton, bottomButtonEnabled = true,
        )

        fun CaptureUiState.SuccessfullyProcessedContinue(): CaptureUiState = copy(
            analyzingDocumentModel = null, infoModel = InfoModel(R.string.onboard_sdk_validation_front_id_scan_success,
                iconResId = R.drawable.onboard_sdk_ic_success),
            bottomButton = BottomButton.Default, bottomButtonEnabled = true,
        )
    }
}
