// The Dagger component of SelfieComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSelfieComponent {
    private DaggerSelfieComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SelfiePresenterModule selfiePresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder selfiePresenterModule(SelfiePresenterModule selfiePresenterModule) {
            this.selfiePresenterModule = Preconditions.checkNotNull(selfiePresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public SelfieComponent build() {
            Preconditions.checkBuilderRequirement(selfiePresenterModule, SelfiePresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new SelfieComponentImpl(selfiePresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class SelfieComponentImpl implements SelfieComponent {
        private final IncodeWelcomeRepositoryComponent component;
        private final Provider<SelfiePresenter> selfiePresenterProvider;

        private SelfieComponentImpl(SelfiePresenterModule module, IncodeWelcomeRepositoryComponent component) {
            this.component = component;
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            Provider<IncodeSelfieFaceDetector> faceDetectorProvider = () -> Preconditions.checkNotNullFromComponent(component.getFaceDetector());
            Provider<RecogManager> recogManagerProvider = () -> Preconditions.checkNotNullFromComponent(component.getRecogManager());
            this.selfiePresenterProvider = SelfiePresenter_Factory.create(repositoryProvider, faceDetectorProvider,
                    recogManagerProvider, SelfiePresenterModule_ProvideSelfieViewFactory.create(module));
        }

        @Override
        public void inject(SelfieActivity activity) {
            CameraActivity_MembersInjector.injectVideoStreamingManager(activity,
                    Preconditions.checkNotNullFromComponent(component.videoStreamingManager()));
            SelfieActivity_MembersInjector.injectMSelfiePresenter(activity, selfiePresenterProvider.get());
        }
    }
}
