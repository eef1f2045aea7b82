/*
 * Starts Android delayed layout transitions on a view group and can run a callback once the
 * transition ends, but only when the caller says a screen reader is active. The two-argument
 * overload supplies a callback that reports a subtree content change to accessibility services.
 * The callback overload picks AutoTransition. The general overload attaches the end listener and
 * then hands the transition to TransitionManager, so layout changes made after the call are
 * animated.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Keep
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

@Keep
object TransitionManagerUtils {

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        isAccessibilityVoiceOverActive: Boolean
    ) {
        beginDelayedTransition(sceneRoot, isAccessibilityVoiceOverActive) {
            // Marks the whole subtree under sceneRoot as changed, so accessibility services learn
            // of the new layout after the animation.
            sceneRoot.notifySubtreeAccessibilityStateChanged(
                sceneRoot,
                sceneRoot,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            )
        }
    }

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        isAccessibilityVoiceOverActive: Boolean,
        onEndCallback: () -> Unit
    ) {
        beginDelayedTransition(
            sceneRoot = sceneRoot,
            transition = AutoTransition(),
            callOnEnd = isAccessibilityVoiceOverActive,
            onEndCallback = onEndCallback
        )
    }

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        transition: Transition,
        callOnEnd: Boolean,
        onEndCallback: () -> Unit
    ) {
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                // The flag is captured when the listener is built; cancel, pause and resume never
                // run the callback.
                if (callOnEnd) {
                    onEndCallback()
                }
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })

        // The listener is attached first so it is in place before the transition starts.
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }
}
