package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState

/**
 * No-op state callback used by the phone input preview.
 */
internal object FormsPhoneInputPreview : (FormsPhoneInputUiState) -> Unit {

    /** @param state Preview state. */
    override fun invoke(state: FormsPhoneInputUiState) = Unit
}
