/*
 * Defines how AnimatedContent swaps suggestion boxes: the incoming box slides down from a tenth of
 * its height above while fading in from zero, and the outgoing box slides up by a tenth of its
 * height while fading out.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object SuggestionContentTransform :
            (AnimatedContentTransitionScope<SuggestionBoxModel>) -> ContentTransform {
    override fun invoke(
        scope: AnimatedContentTransitionScope<SuggestionBoxModel>
    ): ContentTransform {
        // A null sizeTransform means the container's size change between boxes is not animated.
        return ContentTransform(
            targetContentEnter = slideInVertically(
                initialOffsetY = SuggestionSlideInOffset
            ) + fadeIn(
                initialAlpha = 0f
            ),
            initialContentExit = slideOutVertically(
                targetOffsetY = SuggestionSlideOutOffset
            ) + fadeOut(
                targetAlpha = 0f
            ),
            sizeTransform = null
        )
    }
}
