/*
 * Dagger module that supplies the view given to its constructor, which is how injected
 * VideoSelfiePresenter instances receive it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
class VideoSelfiePresenterModule(val view: VideoSelfieContract.View) {
    @Provides
    fun provideVideoSelfieView(): VideoSelfieContract.View {
        return view
    }
}
