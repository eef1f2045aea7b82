// The Dagger component of MachineLearningConsentComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMachineLearningConsentComponent {
    private DaggerMachineLearningConsentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private MachineLearningConsentPresenterModule machineLearningConsentPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
            this.machineLearningConsentPresenterModule = Preconditions.checkNotNull(machineLearningConsentPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public MachineLearningConsentComponent build() {
            Preconditions.checkBuilderRequirement(machineLearningConsentPresenterModule, MachineLearningConsentPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new MachineLearningConsentComponentImpl(machineLearningConsentPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class MachineLearningConsentComponentImpl implements MachineLearningConsentComponent {
        private final Provider<MachineLearningConsentPresenter> machineLearningConsentPresenterProvider;

        private MachineLearningConsentComponentImpl(MachineLearningConsentPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.machineLearningConsentPresenterProvider = MachineLearningConsentPresenter_Factory.create(repositoryProvider,
                    MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory.create(module));
        }

        @Override
        public void inject(MachineLearningConsentActivity activity) {
            MachineLearningConsentActivity_MembersInjector.injectPresenter(activity, machineLearningConsentPresenterProvider.get());
        }
    }
}
