/*
 * Shows one free-text form question: it renders the view model's state, sends each edit and the
 * button tap back to the view model, and reports completion upward. State flows one way: the view
 * model's state is read here, and user input goes out through onTextChanged and onButtonClicked.
 * When the state's actionEvent becomes Next, the whole current state is handed to onComplete. The
 * input type picks the keyboard, the field layout, the placeholder and the error wording.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.IncodeTextField
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData

@Composable
internal fun FormsTextInputScreen(
    viewModel: FormsTextInputViewModel,
    isBackHidden: Boolean,
    isCloseButtonEnabled: Boolean,
    onComplete: (FormsTextInputUiState) -> Unit,
) {
    // Reading value from collectAsState recomposes the screen on every new state, so the field,
    // the error and the button enablement always reflect the latest emission.
    val uiState = viewModel.state.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = uiState.questionText,
            style = IncodeLegacyTheme.Typography.bold20,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle),
            style = IncodeLegacyTheme.Typography.regular16.copy(color = IncodeLegacyTheme.Color.darkGrey),
        )

        Spacer(modifier = Modifier.height(8.dp))

        val inputType = uiState.textInputType
        // The when is used as an expression with no else branch, so it must cover every
        // TextInputType. Adding a new type will not compile until it is given a keyboard here.
        val keyboardOptions = KeyboardOptions(
            keyboardType = when (inputType) {
                TextInputType.TEXT, TextInputType.TAX_ID, TextInputType.DriverLicenseId, TextInputType.NextOfKinName -> KeyboardType.Text
                TextInputType.NUMBER -> KeyboardType.Number
                TextInputType.EMAIL -> KeyboardType.Email
            },
        )

        // Only TEXT gets a multi-line box fixed at 120dp with no placeholder. Every other type
        // uses the other branch.
        if (uiState.textInputType == TextInputType.TEXT) {
            IncodeTextField(
                modifier = Modifier.height(120.dp),
                value = uiState.answer,
                onValueChange = { text ->
                    viewModel.onTextChanged(text)
                },
                singleLine = false,
                keyboardOptions = keyboardOptions,
                placeholder = {},
            )
        } else {
            // This branch leaves singleLine at the component's default. Its placeholder shows the
            // hint only for TAX_ID; other types get an empty placeholder.
            IncodeTextField(
                value = uiState.answer,
                onValueChange = { text ->
                    viewModel.onTextChanged(text)
                },
                keyboardOptions = keyboardOptions,
                placeholder = {
                    if (uiState.textInputType == TextInputType.TAX_ID) {
                        Text(
                            text = stringResource(id = R.string.onboard_sdk_document_dynamic_forms_input_cpf_hint),
                            style = IncodeLegacyTheme.Typography.regular14.copy(color = IncodeLegacyTheme.Color.grey),
                        )
                    }
                },
            )
        }
        // The error text exists only for TAX_ID and EMAIL. Any other type with showErrorMessage
        // set would animate in an empty string, with the spacer above it.
        AnimatedVisibility(visible = uiState.showErrorMessage) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = when (uiState.textInputType) {
                    TextInputType.TAX_ID -> stringResource(R.string.onboard_sdk_ekyc_tax_id_format_not_valid_message_us)
                    TextInputType.EMAIL -> stringResource(R.string.onboard_sdk_ekyc_email_format_not_valid_message)
                    else -> ""
                },
                style = IncodeLegacyTheme.Typography.regular14.copy(color = IncodeLegacyTheme.Color.red),
            )
        }

        // The weighted spacer takes the leftover column height, which pushes the button container
        // to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The button is enabled only while uiState.hasAnswer() holds. A tap goes to the view
        // model, which decides whether to emit the Next event.
        BottomButtonContainer(
            isBackHidden,
            isCloseButtonEnabled,
            isEnabled = uiState.hasAnswer(),
            onClick = { viewModel.onButtonClicked() },
        )
    }

    // Keying on actionEvent reruns the effect only when the event value changes. Repeated states
    // carrying the same Next therefore call onComplete once, with the state captured in the
    // composition that launched the effect.
    LaunchedEffect(uiState.actionEvent) {
        if (uiState.actionEvent == ActionEvent.Next) onComplete(uiState)
    }
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Preview(showSystemUi = true)
@Composable
private fun Preview_FormTextInputScreen_InputText() {
    // The preview hides nothing, with back and close both false, and ignores completion through an
    // empty trailing lambda.
    FormsTextInputScreen(
        PreviewData.getFormsTextInputViewModel(),
        false,
        false,
    ) { }
}
