package com.telrofen.welcome_sdk.ui.id_capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the screen-change handling every time the activity reaches STARTED and cancels it when it stops.
internal suspend fun handleScreenChanges1(activity: IdCaptureActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.handleScreenChanges11()
    }
}
