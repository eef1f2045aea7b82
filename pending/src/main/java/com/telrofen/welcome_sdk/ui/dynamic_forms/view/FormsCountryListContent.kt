package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

/**
 * Content initializer for the country selection list.
 *
 * @param state Current view state.
 * @param model Country selector view-model.
 * @param focusManager Focus manager used when selecting a country option.
 */
internal class FormsCountryListContent(
    private val state: FormsCountrySelectorUiState,
    private val model: FormsCountrySelectorViewModel,
    private val focusManager: FocusManager
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val countries = state.filteredOptions
        scope.items(
            count = countries.size,
            contentType = { null },
            itemContent = FormsCountryItemContent(
                countries = countries,
                model = model,
                focusManager = focusManager
            )
        )
    }
}
