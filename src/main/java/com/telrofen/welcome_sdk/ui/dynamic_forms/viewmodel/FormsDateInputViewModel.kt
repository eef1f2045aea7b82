/*
 * Tracks a date field's focus and chosen answer. Clicking the text focuses the field, and both
 * dismissing and confirming the picker unfocus it.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import java.util.Date

class FormsDateInputViewModel(uiState: FormsDateInputUiState) :
    BaseFormsViewModel<FormsDateInputUiState>(uiState) {

    fun onDatePickerDismiss() {
        _state.value = _state.value.copy(inputFieldIsFocus = false)
    }

    fun onDatePickerOkButtonClicked(selectedTimestamp: Long?) {
        // A null timestamp leaves the previous answer unchanged. Otherwise it is read as epoch
        // milliseconds by Date(Long).
        if (selectedTimestamp != null) {
            _state.value = _state.value.copy(answer = Date(selectedTimestamp))
        }
        _state.value = _state.value.copy(inputFieldIsFocus = false)
    }

    fun onDateTextClicked() {
        _state.value = _state.value.copy(inputFieldIsFocus = true)
    }
}
