/*
 * Shows a single yes/no question with two radio options and a bottom Next button area. The screen
 * reads its state from the view model's `state` flow. Choosing an option calls `onAnswerSelected`
 * with true or false, and the view model then emits new state that redraws the screen. Loading and
 * enablement of Next come from the caller. Next receives the state snapshot that was current when
 * the screen was last drawn.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isFalse
import com.telrofen.welcome_sdk.commons.extensions.isTrue
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData

@Composable
fun FormsYesNoScreen(
    model: FormsYesNoViewModel,
    isNextLoading: Boolean,
    isNextEnabled: Boolean,
    onNextClick: (FormsYesNoUiState) -> Unit,
) {
    // `collectAsState` redraws the screen each time the flow emits. The click lambdas below
    // capture this particular value, so Next sends the answer shown at the moment of the click.
    val state = model.state.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(state.questionText, style = IncodeLegacyTheme.Typography.bold20)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            stringResource(R.string.onboard_sdk_document_dynamic_forms_single_select_subtitle),
            style = IncodeLegacyTheme.Typography.regular16.copy(color = IncodeLegacyTheme.Color.darkGrey)
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Each option is selected only when `state.answer` matches its value. Clicking an option
        // never changes the local UI directly; the redraw happens when the view model emits new
        // state.
        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_yes),
            selected = state.answer.isTrue(),
            onClick = { model.onAnswerSelected(true) }
        )

        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_no),
            selected = state.answer.isFalse(),
            onClick = { model.onAnswerSelected(false) }
        )

        // The weighted spacer takes the remaining vertical space in the column, which pushes the
        // button container to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The `isNextLoading` and `isNextEnabled` flags come from the caller, while
        // `state.hasAnswer()` is passed as the third argument from the current state.
        BottomButtonContainer(
            isNextLoading,
            isNextEnabled,
            state.hasAnswer(),
            { onNextClick(state) }
        )
    }
}

/**
 * Draws one labelled radio option in a row. Only the radio button handles clicks; the label text
 * has no click handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnswerOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // Radio button is laid out without the minimum interactive size
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Because the minimum touch size is turned off, the 4dp vertical padding is the only
            // extra room around the button.
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text,
            style = IncodeLegacyTheme.Typography.regular16.copy()
        )
    }
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Preview(showSystemUi = true)
@Composable
private fun Preview_FormsYesNoScreen() {
    // The preview shows the screen with Next neither loading nor enabled, and with a Next callback
    // that does nothing.
    FormsYesNoScreen(PreviewData.getFormsYesNoViewModel(), false, false, {})
}
