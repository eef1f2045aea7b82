/*
 * Handles the clear action of the searchable field by resetting the view model first and then
 * releasing focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import kotlin.jvm.internal.Lambda

internal class SearchableTextFieldClearClick(private val viewModel: FormsCountrySelectorViewModel, private val focusManager: FocusManager): Lambda<Unit>(0), () -> Unit {
   override fun invoke() {
      onClear()
   }

   public final fun onClear() {
      viewModel.onClearButtonClicked()
      // Passing true forces focus to be cleared even if the focused element would otherwise keep
      // it.
      focusManager.clearFocus(true)
   }
}
