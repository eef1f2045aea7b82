/*
 * Renders the phone-number question of a dynamic form and sends what the user types to a view
 * model. The screen collects the model's state flow and shows the question text, a subtitle, a
 * bordered phone field, an animated error area and a bottom button bar. Each keystroke goes to the
 * model as plain text, and the field is redrawn from the state the model sends back. When that
 * state carries the Next action event, the screen passes it to the caller's render callback.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.compose.koinInject

/**
 * The two flags are passed unchanged to the bottom bar, and the callback is called only from the
 * effect at the end.
 */
@Composable
fun FormsPhoneInputScreen(
    model: FormsPhoneInputViewModel,
    showPromoCode: Boolean,
    showEnteredCode: Boolean,
    renderCallback: (FormsPhoneInputUiState) -> Unit
) {
    // Reading value here makes the whole screen recompose on every new state the model emits.
    val state = model.state.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(state.questionText, style = IncodeLegacyTheme.Typography.bold20)

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            stringResource(id = R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle),
            style = IncodeLegacyTheme.Typography.regular16.copy(color = IncodeLegacyTheme.Color.darkGrey)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Only the text of the new field value reaches the model; the selection is dropped because
        // the field rebuilds it from state.
        PhoneTextField(state = state, onTextChanged = { newText ->
            model.onTextChanged(newText.text)
        })

        AnimatedVisibility(visible = state.showErrorMessage, content = ComposableSingletons.FormsPhoneInputScreenKt.lambda_1)

        // The weighted spacer takes all leftover height in the column, which pushes the button bar
        // to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Whether the button has an answer comes from hasAnswer on the current state, and a click
        // is forwarded to the model.
        BottomButtonContainer(
            showPromoCode,
            showEnteredCode,
            state.hasAnswer(),
            { model.onButtonClicked() },
        )
    }

    // The effect is keyed on the event rather than the whole state, so typing does not relaunch
    // it; only a change of actionEvent does.
    val actionEvent = state.actionEvent
    // Hands the state captured in this composition to the caller once the action event fires
    LaunchedEffect(key1 = actionEvent) {
        if (state.actionEvent == ActionEvent.Next) {
            renderCallback.invoke(state)
        }
    }
}

/**
 * The field keeps no text of its own and shows only state.answer, so every edit must go through
 * the model to appear.
 */
@Composable
private fun PhoneTextField(
    state: FormsPhoneInputUiState,
    onTextChanged: (TextFieldValue) -> Unit,
) {

    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = Modifier
            .border(
                2.dp,
                IncodeLegacyTheme.Color.lightGrey,
                shape = shape
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // With a null emoji, neither the emoji nor its 8 dp spacer is drawn, so the input starts
        // right at the row's padding.
        when (val flagEmoji = state.flagEmoji) {
            null -> {
                // don't render anything
            }

            else -> {
                EmojiView(
                    flagEmoji,
                    IncodeLegacyTheme.Typography.regular16,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }

        // Remembered so the same interaction source is kept across recompositions of the field.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        BasicTextField(
            value = state.answer.let {
                // The selection is rebuilt at the end of the answer on each recomposition, so the
                // cursor sits after the last character; for an answer of "555" it is TextRange(3).
                TextFieldValue(it, selection = TextRange(state.answer.length))

            },
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .background(IncodeLegacyTheme.Color.white, shape),
            textStyle = IncodeLegacyTheme.Typography.regular16.copy(fontWeight = FontWeight.SemiBold),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            visualTransformation = PhoneNumberVisualTransformation(
                LocaleUtils.getPhoneNumberNumberFormat(
                    LocalContext.current
                ), koinInject<PhoneNumberUtil>()
            ),
           interactionSource = interactionSource,
        )
    }
}

@Preview(showSystemUi = true)
@Composable
@RestrictTo(RestrictTo.Scope.TESTS)
private fun Preview_FormsPhoneInputScreen() {
    // The preview builds its model from PreviewData, with both bottom-bar flags turned off.
    FormsPhoneInputScreen(
        model = PreviewData.getFormsPhoneInputViewModel(LocalContext.current),
        showPromoCode = false,
        showEnteredCode = false,
        renderCallback = FormsPhoneInputPreview
    )
}
