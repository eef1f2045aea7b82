package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseFragment
import com.telrofen.welcome_sdk.ui.BaseView
import javax.inject.Inject

// The video selfie's last step: uploads the recorded video and publishes whether it was uploaded.
class VideoUploadFragment : BaseFragment(), VideoUploadContract.View {

    @Inject
    lateinit var mPresenter: VideoUploadPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerVideoUploadComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoUploadPresenterModule(VideoUploadPresenterModule(this))
            .build()
            .inject(this)
        mPresenter.uploadVideo()
    }

    override fun showNetworkError() {
        (activity as? BaseView)?.showNoNetworkMessage { mPresenter.uploadVideo() }
    }

    override fun showError(canRetry: Boolean) {
        if (canRetry) showNetworkError()
    }

    override fun startNextStep(uploaded: Boolean) =
        mPresenter.publishResult(VideoSelfieResult(ResultCode.SUCCESS, videoUploaded = uploaded))

    override fun onDestroy() {
        mPresenter.onDestroy()
        super.onDestroy()
    }
}
