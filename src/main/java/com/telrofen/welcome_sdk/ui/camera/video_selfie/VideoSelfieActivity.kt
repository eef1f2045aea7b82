package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// The video selfie's screen; leaving it publishes the cancellation.
class VideoSelfieActivity : BaseActivity(), VideoSelfieContract.View {

    @Inject
    lateinit var presenter: VideoSelfiePresenter

    override val screenName: ScreenName = ScreenName.VIDEO_SELFIE
    override val module: Modules = Modules.VIDEO_ONBOARDING

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerVideoSelfieComponent.builder()
            .videoSelfiePresenterModule(VideoSelfiePresenterModule(this))
            .build()
            .inject(this)
    }

    override fun onBackPressed() {
        handleExit { _, _ -> presenter.publishResult(VideoSelfieResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
