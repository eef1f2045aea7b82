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
            country = null,
            searchQuery = "",
            showDropDownMenu = false
        )
    }

    fun onItemSelected(selectedCountry: FormsCountrySelectorUiState.CountryUiState) {
        _state.value = _state.value.copy(
            country = selectedCountry,
            searchQuery = selectedCountry.name,
            showDropDownMenu = false
        )
    }

    fun onTextChanged(newText: String) {
        val filteredList = _state.value.allOptions.filter { item ->
            item.name.lowercase(Locale.ROOT)
                .contains(newText.lowercase(Locale.ROOT))
        }

        _state.value = _state.value.copy(
            searchQuery = newText,
            filteredOptions = filteredList
        )
    }

    fun onTextFieldFocusChanged(isFocused: Boolean) {
        viewModelScope.launch {
            delay(300L)
            _state.value = _state.value.copy(showDropDownMenu = isFocused)
        }
    }
}
