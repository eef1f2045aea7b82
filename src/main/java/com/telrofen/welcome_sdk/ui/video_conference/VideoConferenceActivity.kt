package com.telrofen.welcome_sdk.ui.video_conference

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// The video conference with an interviewer; it closes when the conference ends.
class VideoConferenceActivity : BaseActivity(), VideoConferenceContract.View {

    @Inject
    lateinit var presenter: VideoConferencePresenter

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.CONFERENCE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerVideoConferenceComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoConferencePresenterModule(VideoConferencePresenterModule(this))
            .build()
            .inject(this)
    }

    override fun onVideoConferenceEnded(result: VideoConferenceResult) = closeScreen()

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
