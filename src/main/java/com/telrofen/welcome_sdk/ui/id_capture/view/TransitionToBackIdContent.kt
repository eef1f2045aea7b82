package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

/**
 * Transition to id back capture content.
 * **/
internal class TransitionToBackIdContent {

    /**
     * Holds no state; every invocation renders TransitionToBackId with no arguments.
     */
    @Composable
    operator fun invoke() =
        TransitionToBackId()
}
