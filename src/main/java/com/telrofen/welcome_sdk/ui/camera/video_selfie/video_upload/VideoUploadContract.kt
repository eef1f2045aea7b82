package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter

class VideoUploadContract {
    interface View {
        fun showNetworkError()
        fun showError(canRetry: Boolean = true)
        fun startNextStep(uploaded: Boolean)
    }

    interface Presenter : BasePresenter {
        fun uploadVideo()
        fun publishResult(videoSelfieResult: VideoSelfieResult)
    }
}
