/*
 * Semantics lambda that hides any node it is applied to from accessibility services.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object DocumentButtonHideFirst : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // invisibleToUser is experimental, which is why the file opts in at the top.
        receiver.invisibleToUser()
    }
}
