/*
 * A no-op callback that takes a FormsCountrySelectorUiState, reached through INSTANCE.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import kotlin.jvm.internal.Lambda

private class PreviewFormsCountrySelectorScreenSelectedCallback: Lambda<Unit>(1), (FormsCountrySelectorUiState) -> Unit {
   /**
    * The body is empty, so any state passed in is discarded.
    */
   override fun invoke(state: FormsCountrySelectorUiState) {
   }

   companion object {
      val INSTANCE = PreviewFormsCountrySelectorScreenSelectedCallback()
   }
}
