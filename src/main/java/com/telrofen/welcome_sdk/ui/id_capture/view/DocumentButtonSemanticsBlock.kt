/*
 * No-op semantics lambda for places that need a block but should leave semantics unchanged.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object DocumentButtonSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    // Adds no semantics properties.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
