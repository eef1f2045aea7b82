// The Dagger component of BaseValidationComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBaseValidationComponent {
    private DaggerBaseValidationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BaseValidationPresenterModule baseValidationPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder baseValidationPresenterModule(BaseValidationPresenterModule baseValidationPresenterModule) {
            this.baseValidationPresenterModule = Preconditions.checkNotNull(baseValidationPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public BaseValidationComponent build() {
            Preconditions.checkBuilderRequirement(baseValidationPresenterModule, BaseValidationPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new BaseValidationComponentImpl(baseValidationPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class BaseValidationComponentImpl implements BaseValidationComponent {
        private final IncodeWelcomeRepositoryComponent component;
        private final Provider<BaseValidationPresenter> baseValidationPresenterProvider;

        private BaseValidationComponentImpl(BaseValidationPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            this.component = component;
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            Provider<PublishSubject<ProgressState>> downloadProgressBusProvider = () -> Preconditions.checkNotNullFromComponent(component.getDownloadProgressBus());
            Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider = () -> Preconditions.checkNotNullFromComponent(component.getIdCaptureKitAndroidObservable());
            this.baseValidationPresenterProvider = BaseValidationPresenter_Factory.create(repositoryProvider, downloadProgressBusProvider,
                    idCaptureKitAndroidObservableProvider, BaseValidationPresenterModule_ProvideBaseValidationViewFactory.create(module));
        }

        @Override
        public void inject(BaseValidationActivity activity) {
            CameraActivity_MembersInjector.injectVideoStreamingManager(activity,
                    Preconditions.checkNotNullFromComponent(component.videoStreamingManager()));
            BaseValidationActivity_MembersInjector.injectMBaseValidationPresenter(activity, baseValidationPresenterProvider.get());
        }
    }
}
