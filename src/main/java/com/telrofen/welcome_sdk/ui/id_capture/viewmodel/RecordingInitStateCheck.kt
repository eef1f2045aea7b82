/*
 * Treats every screen recording initialization state other than READY as not ready, returning true
 * for those.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer

internal fun isRecordingNotReady(state: ScreenRecordingInitializer.ScreenRecordingInitState): Boolean {
    return state !in
        setOf(
            ScreenRecordingInitializer.ScreenRecordingInitState.READY,
        )
}
