package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.ui.BasePresenter

class VideoRecordingContract {
    interface View

    interface Presenter : BasePresenter
}
