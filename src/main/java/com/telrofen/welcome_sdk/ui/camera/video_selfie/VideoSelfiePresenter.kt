/*
 * Presenter for the video selfie screen, injected with its view; publishResult sends a
 * VideoSelfieResult on the SDK instance's videoSelfieBus through the base presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VideoSelfiePresenter @Inject constructor(view: VideoSelfieContract.View) :
    BaseModulePresenter(view), VideoSelfieContract.Presenter {
    /**
     * Holds no resources, so nothing needs releasing.
     */
    override fun onDestroy() {
    }

    override fun publishResult(result: VideoSelfieResult) {
        super.publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
    }
}
