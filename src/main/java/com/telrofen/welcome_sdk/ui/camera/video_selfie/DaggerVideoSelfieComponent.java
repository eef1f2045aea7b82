// The Dagger component of VideoSelfieComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerVideoSelfieComponent {
    private DaggerVideoSelfieComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VideoSelfiePresenterModule videoSelfiePresenterModule;

        private Builder() {
        }

        public Builder videoSelfiePresenterModule(VideoSelfiePresenterModule videoSelfiePresenterModule) {
            this.videoSelfiePresenterModule = Preconditions.checkNotNull(videoSelfiePresenterModule);
            return this;
        }

        public VideoSelfieComponent build() {
            Preconditions.checkBuilderRequirement(videoSelfiePresenterModule, VideoSelfiePresenterModule.class);
            return new VideoSelfieComponentImpl(videoSelfiePresenterModule);
        }
    }

    private static final class VideoSelfieComponentImpl implements VideoSelfieComponent {
        private final Provider<VideoSelfiePresenter> videoSelfiePresenterProvider;

        private VideoSelfieComponentImpl(VideoSelfiePresenterModule module) {
            this.videoSelfiePresenterProvider = VideoSelfiePresenter_Factory.create(
                    VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory.create(module));
        }

        @Override
        public void inject(VideoSelfieActivity activity) {
            VideoSelfieActivity_MembersInjector.injectPresenter(activity, videoSelfiePresenterProvider.get());
        }
    }
}
