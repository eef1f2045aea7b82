/*
 * Reports a denied microphone permission by passing a new MicrophonePermissionDeniedException to
 * the fragment's onError. The companion counters are updated around the call and never change
 * control flow.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import kotlin.jvm.internal.Lambda

internal class ShowAudioPermissionRationaleCallback(private val fragment: VideoRecordingFragment) :
    Lambda<Unit>(0), () -> Unit {
    private companion object {
        var stepState = 1
        var stepCount = 0
    }

    override fun invoke() {
        val entry = stepCount + 125
        stepState = entry % 128
        reportMicrophonePermissionDenied()
        val exit = stepState + 97
        stepCount = exit % 128
    }

    fun reportMicrophonePermissionDenied() {
        // A new exception is created on every invocation, so repeated denials each reach onError
        // separately.
        fragment.onError(MicrophonePermissionDeniedException())
        val exit = stepState + 43
        stepCount = exit % 128
    }
}
