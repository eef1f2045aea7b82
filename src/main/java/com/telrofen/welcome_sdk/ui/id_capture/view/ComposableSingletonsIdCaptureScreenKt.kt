/*
 * Holds the two composable lambdas of the ID capture screen as single shared instances: one shows
 * an optional suggestion inside animated content, the other is a button label. Both getters and
 * the initializer update the same two counters before returning.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object ComposableSingletonsIdCaptureScreenKt {
    // Step counters for the parity checks below; the throwing branches are not reached.
    private var cancelCounter: Int = 0
    private var cipherCounter: Int = 1

    /**
     * Forwards the nullable suggestion and its animated-content receiver to
     * IdCaptureScreenLambda1, which draws no hint box when the suggestion is null.
     */
    internal val lambda_1: @Composable AnimatedContentScope.(SuggestionBoxModel?) -> Unit =
        { suggestion -> IdCaptureScreenLambda1.invoke(this, suggestion) }
        get() {
            val step = cancelCounter + 65
            val counter = step % 128
            cipherCounter = counter
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val lambda = field
            // Only this getter writes cancelCounter; starting from 0, step is 65, so cipherCounter
            // becomes 65 and cancelCounter becomes 102.
            cancelCounter = (counter + 37) % 128
            return lambda
        }

    internal val lambda_2: @Composable RowScope.() -> Unit =
        { IdCaptureScreenLambda2.invoke(this) }
        get() {
            val counter = cancelCounter
            cipherCounter = (counter + 55) % 128
            val lambda = field
            val step = counter + 33
            cipherCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return lambda
        }

    init {
        val step = cancelCounter + 119
        cipherCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
