/*
 * Turns any throwable raised during ID capture or upload into an error the capture screen can
 * show: a title, a subtitle and a bottom button. Callers build it through from, which picks the
 * subtitle by error kind and keeps the original throwable as its cause.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException

/**
 * Error shown on the id capture screen, with its title, subtitle and action button.
 */
class IdCapturePresentableError(
    override val cause: Throwable?,
    @StringRes val title: Int = R.string.onboard_sdk_id_capture_error_title,
    @StringRes val subtitle: Int,
    val actionButton: CaptureUiState.BottomButton = CaptureUiState.BottomButton.Default,
) : Throwable() {
    companion object Companion {
        /**
         * Each upload error kind gets its own subtitle, except RetryCountLimit, which reuses the
         * generic server-error text. The when has no else branch, so it must cover every
         * IdCaptureUploadError kind to compile.
         */
        private fun IdCaptureUploadError.errorStringRes(): Int = when (this) {
            is IdCaptureUploadError.Glare -> R.string.onboard_sdk_id_capture_error_glare
            is IdCaptureUploadError.Blur -> R.string.onboard_sdk_id_capture_error_blur
            is IdCaptureUploadError.NoDocumentDetected -> R.string.onboard_sdk_id_capture_error_missing_document
            is IdCaptureUploadError.WrongSide -> R.string.onboard_sdk_id_capture_error_side
            is IdCaptureUploadError.UnacceptableId -> R.string.onboard_sdk_id_capture_error_unacceptable
            is IdCaptureUploadError.Shadow -> R.string.onboard_sdk_id_capture_error_shadow
            is IdCaptureUploadError.Readability -> R.string.onboard_sdk_id_capture_error_readability
            is IdCaptureUploadError.RetryCountLimit -> R.string.onboard_sdk_unknown_server_error
        }

        /**
         * Upload errors are checked first and no-connectivity second. Only the no-connectivity
         * case swaps in a Retry button; every other throwable gets the generic server-error
         * subtitle.
         */
        fun from(e: Throwable): IdCapturePresentableError = when {
            e is IdCaptureUploadError -> IdCapturePresentableError(e, subtitle = e.errorStringRes())
            e.isNoConnectivityException() -> IdCapturePresentableError(
                e,
                subtitle = R.string.onboard_sdk_no_internet_connection,
                actionButton = CaptureUiState.BottomButton.Retry,
            )

            else -> IdCapturePresentableError(e, subtitle = R.string.onboard_sdk_unknown_server_error)
        }
    }
}
