package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.BaseFragment
import javax.inject.Inject

// The video selfie's recording step.
class VideoRecordingFragment : BaseFragment(), VideoRecordingContract.View {

    @Inject
    lateinit var presenter: VideoRecordingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerVideoRecordingComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoRecordingPresenterModule(VideoRecordingPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
