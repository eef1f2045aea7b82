package com.telrofen.welcome_sdk.ui.id_capture.view

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Transition to id back capture progress.
 * **/
internal class TransitionToBackIdProgress(
    private val state: LottieAnimationState
): () -> Float {

    /**
     * Reads the animation state on every call, returning its current progress.
     */
    override fun invoke(): Float =
        state.value

}
