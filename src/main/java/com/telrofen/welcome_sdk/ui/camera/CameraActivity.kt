package com.telrofen.welcome_sdk.ui.camera

import android.os.Handler
import android.os.Looper
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import javax.inject.Inject

// The camera screens' activity: it holds the session's video streaming manager and the pending cancel task
// that a loaded image clears (ResourceReadyListener).
abstract class CameraActivity : BaseActivity() {

    @Inject
    lateinit var videoStreamingManager: VideoStreamingManager

    private val cancelHandler = Handler(Looper.getMainLooper())

    fun cleanCancelHandler(cancelTask: Runnable) {
        cancelHandler.removeCallbacks(cancelTask)
    }
}
