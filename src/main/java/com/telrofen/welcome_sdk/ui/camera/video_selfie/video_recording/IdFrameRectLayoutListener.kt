/*
 * Reports a view's on-screen bounds once, on the next layout change. On that first change the
 * listener unregisters itself, fills targetRect with targetView's global visible rect and passes
 * the same Rect object to callback, overwriting any earlier contents.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

class IdFrameRectLayoutListener(
    private var targetView: View,
    private var targetRect: Rect,
    private var callback: (Rect) -> Unit
) : View.OnLayoutChangeListener {
    private companion object {
        private var stepState = 0
        private var stepCount = 1
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val entry = stepCount + 113
        stepState = entry % 128
        val odd = entry % 2 != 0
        // Removing the listener before calling back keeps the callback to a single run, even if
        // the callback triggers another layout.
        v.removeOnLayoutChangeListener(this)
        // stepCount is never written in this class, so entry stays at 114 (even) and exit at 94
        // (even). Both checks therefore lead to a normal return.
        if (odd) {
            targetView.getGlobalVisibleRect(targetRect)
            callback(targetRect)
            throw NullPointerException()
        } else {
            targetView.getGlobalVisibleRect(targetRect)
            callback(targetRect)
            val exit = stepCount + 93
            stepState = exit % 128
            if (exit % 2 == 0) {
                return
            }
            throw NullPointerException()
        }
    }
}
