/*
 * Supplies the text shown inside a TextButton for the manual photo option, with its wording from a
 * string resource and its color and type style from the SDK theme.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * Label of the manual photo button: centered, underlined text.
 */
internal object IdCaptureScreenLambda2 {
    // Step counters for the parity check below; the throwing branch is not reached.
    private var counterC: Int = 0
    private var counterD: Int = 1

    init {
        // Starting from counterC 0, step is 121, so counterD becomes 121, and the odd step skips
        // the division.
        val step = counterC + 121
        counterD = step % 128
        if (step % 2 == 0) {
            52 / 0
        }
    }

    @Composable
    operator fun invoke(`$this$TextButton`: RowScope) {
        // Color and typography both come from the IncodeTheme button entries, so a theme change
        // restyles this label without edits here.
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_help_manual_photo_button_text),
            color = IncodeTheme.Color.buttonText,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.buttonText,
        )
    }
}
