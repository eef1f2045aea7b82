package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [VideoRecordingPresenterModule::class])
interface VideoRecordingComponent {
    fun inject(fragment: VideoRecordingFragment)
}
