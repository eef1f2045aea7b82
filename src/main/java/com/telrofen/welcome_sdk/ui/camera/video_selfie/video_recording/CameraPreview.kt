package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The recording's camera preview (the camera that fills it is not in the repository): cameraScale is how much the
// camera's frame is scaled to fill it.
class CameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var cameraScale = 1f
}
