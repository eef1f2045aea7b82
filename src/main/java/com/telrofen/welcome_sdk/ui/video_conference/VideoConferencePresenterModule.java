package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link VideoConferencePresenter}.
 */
@dagger.Module
public class VideoConferencePresenterModule {

    private final VideoConferenceContract.View mView;

    public VideoConferencePresenterModule(VideoConferenceContract.View view) {
        mView = view;
    }

    private static int callState = 1;

    private static int callCounter;

    @Provides
    VideoConferenceContract.View provideVideoConferenceView() {
        int i = callCounter + 61;
        callState = i % 128;
        VideoConferenceContract.View view;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            view = mView;
        } else {
            view = mView;
            int i1 = 69 / 0;
        }
        return view;
    }

}
