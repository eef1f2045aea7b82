/*
 * Drives a searchable country picker by replacing the whole UI state with modified copies. Typing
 * filters allCountries, selecting or clearing sets answer and searchedText, and focus changes open
 * or close the dropdown after a delay.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormsCountrySelectorViewModel(uiState: FormsCountrySelectorUiState) :
    BaseFormsViewModel<FormsCountrySelectorUiState>(uiState) {

    fun onClearButtonClicked() {
        _state.value = _state.value.copy(
            answer = null,
            searchedText = "",
            isDropDownExpanded = false
        )
    }

    fun onItemSelected(selectedCountry: FormsCountrySelectorUiState.CountryUiState) {
        _state.value = _state.value.copy(
            answer = selectedCountry,
            searchedText = selectedCountry.name,
            isDropDownExpanded = false
        )
    }

    fun onTextChanged(newText: String) {
        // The match is a case-insensitive substring test using Locale.ROOT, so empty text keeps
        // every country; for example, "ger" matches "Germany".
        val filteredList = _state.value.allCountries.filter { item ->
            item.name.lowercase(Locale.ROOT)
                .contains(newText.lowercase(Locale.ROOT))
        }

        _state.value = _state.value.copy(
            searchedText = newText,
            filteredOptions = filteredList
        )
    }

    fun onTextFieldFocusChanged(isFocused: Boolean) {
        viewModelScope.launch {
            // Each focus change waits 300 ms in its own coroutine before setting
            // isDropDownExpanded, and earlier pending updates are not cancelled.
            delay(300L)
            _state.value = _state.value.copy(isDropDownExpanded = isFocused)
        }
    }
}
