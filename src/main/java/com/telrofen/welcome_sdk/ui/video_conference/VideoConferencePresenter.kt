package com.telrofen.welcome_sdk.ui.video_conference

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

// The video conference's presenter; its session and publisher listeners are not in the repository.
class VideoConferencePresenter @Inject constructor(
    val repository: IncodeWelcomeRepository,
    val view: VideoConferenceContract.View
) : BaseModulePresenter(view), VideoConferenceContract.Presenter {

    override fun onDestroy() {
    }
}
