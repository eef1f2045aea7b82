/*
 * Keeps a text answer in form state. Typing stores the answer and hides any error. The button
 * checks the answer only when shouldValidate is set, then either shows the error or emits
 * ActionEvent.Next.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.commons.utils.ValidationUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType

class FormsTextInputViewModel(
    uiState: FormsTextInputUiState
) : BaseFormsViewModel<FormsTextInputUiState>(uiState) {

    private fun validateAnswer(): Boolean {
        val answer = state.value.answer
        // Input types other than these two always pass.
        return when (_state.value.textInputType) {
            TextInputType.DriverLicenseId -> ValidationUtils.matchesA(answer)
            TextInputType.NextOfKinName -> ValidationUtils.matchesB(answer)
            else -> true
        }
    }

    fun onButtonClicked() {
        if (_state.value.shouldValidate) {
            if (!validateAnswer()) {
                _state.value = _state.value.copy(
                    showErrorMessage = true
                )
                // Returning here keeps Next from firing while the error is shown.
                return
            }
        }
        _state.value = _state.value.copy(
            actionEvent = ActionEvent.Next
        )
    }

    fun onTextChanged(newText: String) {
        // Clearing showErrorMessage on every edit hides a stale error as soon as the user types.
        _state.value = _state.value.copy(
            answer = newText,
            showErrorMessage = false
        )
    }
}
