/*
 * Renders one date question of a dynamic form as a Compose screen driven by a view model's state.
 * The screen collects that state and shows the question text, a subtitle and the formatted answer.
 * Taps on the answer box are sent to the model, and the picker dialog is composed only while the
 * state's showDatePicker flag is set. Picker dismissal and confirmation also go back to the model,
 * so the screen reacts only through new state values. The bottom button hands the current state to
 * the caller through onBack.
 */
@file:JvmName("FormsDateInputScreenKt")

package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker

@Composable
fun FormsDateInputScreen(
    model: FormsDateInputViewModel,
    isLoading: Boolean,
    isLastScreen: Boolean,
    onBack: (FormsDateInputUiState) -> Unit
) {
    // collectAsState subscribes for as long as this composition lives, and each new state value
    // recomposes the screen, so the answer and the picker flag always follow the model.
    val state = model.state.collectAsState().value
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.bold20
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle),
            style = IncodeLegacyTheme.Typography.regular16.copy(
                color = IncodeLegacyTheme.Color.darkGrey
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The click modifier comes after the border and before the padding, so the whole bordered
        // box, including its inner padding, responds to taps.
        Text(
            text = state.answerFormatted,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = IncodeLegacyTheme.Color.lightGrey,
                    shape = RoundedCornerShape(size = 8.dp)
                )
                .clickable { model.onDateTextClicked() }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            style = IncodeLegacyTheme.Typography.regular16.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        // Weight takes the leftover height of the Column, which pushes the button container down
        // below the answer box.
        Spacer(modifier = Modifier.weight(1f))
        BottomButtonContainer(
            isLoading,
            isLastScreen,
            state.hasAnswer()
        ) {
            // Passes the state value read during this composition, not a fresh read of the model.
            onBack(state)
        }
        if (state.showDatePicker) {
            IncodeDialogDatePicker(
                {
                    model.onDatePickerDismiss()
                },
                {
                    // Forwards the value the picker reports on confirmation to the model
                    // unchanged.
                    model.onDatePickerOkButtonClicked(it)
                }
            )
        }
    }
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Composable
@Preview(showSystemUi = true)
private fun Preview_FormsDateInputScreen() {
    // Uses a model from PreviewData with fixed flags and a no-op back callback.
    FormsDateInputScreen(
        model = PreviewData.getFormsDateInputViewModel(),
        isLoading = false,
        isLastScreen = false,
        onBack = {}
    )
}
