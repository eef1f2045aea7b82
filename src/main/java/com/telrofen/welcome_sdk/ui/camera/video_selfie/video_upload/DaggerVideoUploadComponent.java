// The Dagger component of VideoUploadComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerVideoUploadComponent {
    private DaggerVideoUploadComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VideoUploadPresenterModule videoUploadPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder videoUploadPresenterModule(VideoUploadPresenterModule videoUploadPresenterModule) {
            this.videoUploadPresenterModule = Preconditions.checkNotNull(videoUploadPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public VideoUploadComponent build() {
            Preconditions.checkBuilderRequirement(videoUploadPresenterModule, VideoUploadPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new VideoUploadComponentImpl(videoUploadPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class VideoUploadComponentImpl implements VideoUploadComponent {
        private final Provider<VideoUploadPresenter> videoUploadPresenterProvider;

        private VideoUploadComponentImpl(VideoUploadPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.videoUploadPresenterProvider = VideoUploadPresenter_Factory.create(repositoryProvider,
                    VideoUploadPresenterModule_ProvideVideoUploadViewFactory.create(module));
        }

        @Override
        public void inject(VideoUploadFragment fragment) {
            VideoUploadFragment_MembersInjector.injectMPresenter(fragment, videoUploadPresenterProvider.get());
        }
    }
}
