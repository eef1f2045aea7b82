// The Dagger component of GeolocationComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGeolocationComponent {
    private DaggerGeolocationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GeolocationPresenterModule geolocationPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder geolocationPresenterModule(GeolocationPresenterModule geolocationPresenterModule) {
            this.geolocationPresenterModule = Preconditions.checkNotNull(geolocationPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public GeolocationComponent build() {
            Preconditions.checkBuilderRequirement(geolocationPresenterModule, GeolocationPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new GeolocationComponentImpl(geolocationPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class GeolocationComponentImpl implements GeolocationComponent {
        private final Provider<GeolocationPresenter> geolocationPresenterProvider;

        private GeolocationComponentImpl(GeolocationPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.geolocationPresenterProvider = GeolocationPresenter_Factory.create(repositoryProvider,
                    GeolocationPresenterModule_ProvideGeolocationViewFactory.create(module));
        }

        @Override
        public void inject(GeolocationActivity activity) {
            GeolocationActivity_MembersInjector.injectMPresenter(activity, geolocationPresenterProvider.get());
        }
    }
}
