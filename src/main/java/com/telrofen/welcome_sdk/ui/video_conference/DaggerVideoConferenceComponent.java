// The Dagger component of VideoConferenceComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerVideoConferenceComponent {
    private DaggerVideoConferenceComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VideoConferencePresenterModule videoConferencePresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder videoConferencePresenterModule(VideoConferencePresenterModule videoConferencePresenterModule) {
            this.videoConferencePresenterModule = Preconditions.checkNotNull(videoConferencePresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public VideoConferenceComponent build() {
            Preconditions.checkBuilderRequirement(videoConferencePresenterModule, VideoConferencePresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new VideoConferenceComponentImpl(videoConferencePresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class VideoConferenceComponentImpl implements VideoConferenceComponent {
        private final Provider<VideoConferencePresenter> videoConferencePresenterProvider;

        private VideoConferenceComponentImpl(VideoConferencePresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.videoConferencePresenterProvider = VideoConferencePresenter_Factory.create(repositoryProvider,
                    VideoConferencePresenterModule_ProvideVideoConferenceViewFactory.create(module));
        }

        @Override
        public void inject(VideoConferenceActivity activity) {
            VideoConferenceActivity_MembersInjector.injectMConferencePresenter(activity, videoConferencePresenterProvider.get());
        }
    }
}
