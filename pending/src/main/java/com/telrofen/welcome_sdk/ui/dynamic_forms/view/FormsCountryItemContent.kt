package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

/**
 * Item renderer for a single country row.
 *
 * @param countries Full filtered country list.
 * @param model Country selector view-model.
 * @param focusManager Focus manager passed to the option click handler.
 */
internal class FormsCountryItemContent(
    private val countries: List<FormsCountrySelectorUiState.CountryUiState>,
    private val model: FormsCountrySelectorViewModel,
    private val focusManager: FocusManager
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        OptionItem(
            countries[index],
            FormsCountryOptionClick(model, focusManager)
        )
    }
}
