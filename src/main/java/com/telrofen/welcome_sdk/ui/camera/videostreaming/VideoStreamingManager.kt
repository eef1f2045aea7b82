package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.app.Application
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

/** The session's video stream to the interviewer, over the repository's video calls. */
class VideoStreamingManager(val application: Application, val repository: IncodeWelcomeRepository)
