/*
 * A shared callback that accepts a FormsTextInputUiState and ignores it, exposed as one reusable
 * instance.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FormsTextInputScreenPreviewInputText : Lambda<Unit>(1), Function1<FormsTextInputUiState, Unit> {

    override fun invoke(state: FormsTextInputUiState) {
        // no-op
    }

    companion object {
        /**
         * One reusable instance, so callers need not allocate a new lambda.
         */
        val instance = FormsTextInputScreenPreviewInputText()
    }
}
