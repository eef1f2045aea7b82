/*
 * Module that holds a view passed in at construction and returns that same instance whenever the
 * view contract is requested for injection.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoRecordingPresenterModule {

    private final VideoRecordingContract.View mView;

    public VideoRecordingPresenterModule(VideoRecordingContract.View pViewContract) {
        mView = pViewContract;
    }

    @Provides
    VideoRecordingContract.View providesVideoSelfieView() {
        return mView;
    }

}
