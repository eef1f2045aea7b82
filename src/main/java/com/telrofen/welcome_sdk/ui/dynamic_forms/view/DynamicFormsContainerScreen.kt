package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

// The question on screen, with its own view model made from its state, under a close button that cancels the form.
@Composable
internal fun DynamicFormsContainerScreen(viewModel: DynamicFormsViewModel, activityActionsHandler: ActivityActionsHandler) {
    val state by viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = {
            viewModel.onUserCancelled()
            activityActionsHandler.closeScreenAction.invoke()
        }) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = IncodeLegacyTheme.Color.navy)
        }
        val question = state.questionUiState
        key(question.id) {
            val parameters = { parametersOf(question) }
            when (question) {
                is FormsTextInputUiState ->
                    FormsTextInputScreen(koinInject(parameters = parameters), state.isLoading, state.isLastQuestion, viewModel::onButtonClicked)
                is FormsPhoneInputUiState ->
                    FormsPhoneInputScreen(koinInject(parameters = parameters), state.isLoading, state.isLastQuestion, viewModel::onButtonClicked)
                is FormsCountrySelectorUiState ->
                    FormsCountrySelectorScreen(koinInject(parameters = parameters), state.isLoading, state.isLastQuestion, viewModel::onButtonClicked)
                is FormsDateInputUiState ->
                    FormsDateInputScreen(koinInject(parameters = parameters), state.isLoading, state.isLastQuestion, viewModel::onButtonClicked)
                is FormsYesNoUiState ->
                    FormsYesNoScreen(koinInject(parameters = parameters), state.isLoading, state.isLastQuestion, viewModel::onButtonClicked)
            }
        }
    }
}
