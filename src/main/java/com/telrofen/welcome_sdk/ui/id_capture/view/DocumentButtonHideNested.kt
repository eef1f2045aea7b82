/*
 * Semantics lambda that marks the node receiving it as invisible to the user for accessibility.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object DocumentButtonHideNested : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // This call needs the experimental opt-in declared at the top of the file.
        receiver.invisibleToUser()
    }
}
