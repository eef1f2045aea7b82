/*
 * An empty handler for FormsCountrySelectorUiState, kept as a single shared instance.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import kotlin.jvm.internal.Lambda

private class PreviewFormsCountrySelectorScreenExpandedCallback: Lambda<Unit>(1), (FormsCountrySelectorUiState) -> Unit {
   /**
    * The received state is dropped, so calling it has no effect.
    */
   override fun invoke(state: FormsCountrySelectorUiState) {
   }

   companion object {
      val INSTANCE = PreviewFormsCountrySelectorScreenExpandedCallback()
   }
}
