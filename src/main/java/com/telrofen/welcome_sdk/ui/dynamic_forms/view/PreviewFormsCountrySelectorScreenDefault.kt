/*
 * A state handler that does nothing with the FormsCountrySelectorUiState it receives, shared as
 * one INSTANCE.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import kotlin.jvm.internal.Lambda

private class PreviewFormsCountrySelectorScreenDefault: Lambda<Unit>(1), (FormsCountrySelectorUiState) -> Unit {
   override fun invoke(state: FormsCountrySelectorUiState) {
   }

   companion object {
      /**
       * One shared object is enough because it holds no state.
       */
      val INSTANCE = PreviewFormsCountrySelectorScreenDefault()
   }
}
