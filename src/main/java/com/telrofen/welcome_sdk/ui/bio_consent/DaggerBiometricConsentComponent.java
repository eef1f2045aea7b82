// The Dagger component of BiometricConsentComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBiometricConsentComponent {
    private DaggerBiometricConsentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BiometricConsentPresenterModule biometricConsentPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder biometricConsentPresenterModule(BiometricConsentPresenterModule biometricConsentPresenterModule) {
            this.biometricConsentPresenterModule = Preconditions.checkNotNull(biometricConsentPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public BiometricConsentComponent build() {
            Preconditions.checkBuilderRequirement(biometricConsentPresenterModule, BiometricConsentPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new BiometricConsentComponentImpl(biometricConsentPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class BiometricConsentComponentImpl implements BiometricConsentComponent {
        private final Provider<BiometricConsentPresenter> biometricConsentPresenterProvider;

        private BiometricConsentComponentImpl(BiometricConsentPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.biometricConsentPresenterProvider = BiometricConsentPresenter_Factory.create(repositoryProvider, BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.create(module));
        }

        @Override
        public void inject(BiometricConsentActivity activity) {
            BiometricConsentActivity_MembersInjector.injectPresenter(activity, biometricConsentPresenterProvider.get());
        }
    }
}
