package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

/**
 * Animated content of the capture hint box: shows the current suggestion, if any.
 */
internal object IdCaptureScreenLambda1 {
    // Step counters for the parity checks below; the throwing branches are not reached.
    private var cipherCounter: Int = 0
    private var cancelCounter: Int = 1

    init {
        val step = cipherCounter + 51
        cancelCounter = step % 128
    }

    @Composable
    operator fun invoke(scope: AnimatedContentScope, suggestion: SuggestionBoxModel?) {
        val entryStep = cipherCounter + 81
        cancelCounter = entryStep % 128
        if (entryStep % 2 == 0) {
            throw NullPointerException()
        }
        if (suggestion != null) {
            CaptureHintBox(stringResource(suggestion.titleResId), stringResource(suggestion.subtitleResId), suggestion.iconResId)
        }
        val exitStep = cancelCounter + 73
        cipherCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            7 / 0
        }
    }
}
