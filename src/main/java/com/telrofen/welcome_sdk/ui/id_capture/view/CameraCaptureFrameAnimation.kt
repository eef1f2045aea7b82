package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size

/**
 * Animation that moves [animatable] to [Size.height] and mirrors each value into [heightState].
 */
private class CameraCaptureFrameAnimation(
                                  private val animatable: Animatable<Float, AnimationVector1D>,
                                  private val size: Size,
                                  private val animationSpec: SpringSpec<Float>,
                                  private val heightState: MutableFloatState
) {

    /**
     * Animate [animatable] to [Size.height], updating [heightState] on every frame.
     */
    suspend fun animate() {
        animatable.animateTo(
            targetValue = size.height,
            animationSpec = animationSpec,
            block = { heightState.floatValue = value }
        )
    }

}
