// The Dagger component of VideoRecordingComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerVideoRecordingComponent {
    private DaggerVideoRecordingComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VideoRecordingPresenterModule videoRecordingPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder videoRecordingPresenterModule(VideoRecordingPresenterModule videoRecordingPresenterModule) {
            this.videoRecordingPresenterModule = Preconditions.checkNotNull(videoRecordingPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public VideoRecordingComponent build() {
            Preconditions.checkBuilderRequirement(videoRecordingPresenterModule, VideoRecordingPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new VideoRecordingComponentImpl(videoRecordingPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class VideoRecordingComponentImpl implements VideoRecordingComponent {
        private final Provider<VideoRecordingPresenter> videoRecordingPresenterProvider;

        private VideoRecordingComponentImpl(VideoRecordingPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            Provider<Observable<IdCaptureKitAndroid>> kitProvider = () -> Preconditions.checkNotNullFromComponent(component.getIdCaptureKitAndroidObservable());
            Provider<IncodeSelfieFaceDetector> faceDetectorProvider = () -> Preconditions.checkNotNullFromComponent(component.getFaceDetector());
            Provider<RecogManager> recogManagerProvider = () -> Preconditions.checkNotNullFromComponent(component.getRecogManager());
            this.videoRecordingPresenterProvider = VideoRecordingPresenter_Factory.create(repositoryProvider, kitProvider,
                    faceDetectorProvider, VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory.create(module), recogManagerProvider);
        }

        @Override
        public void inject(VideoRecordingFragment fragment) {
            VideoRecordingFragment_MembersInjector.injectPresenter(fragment, videoRecordingPresenterProvider.get());
        }
    }
}
