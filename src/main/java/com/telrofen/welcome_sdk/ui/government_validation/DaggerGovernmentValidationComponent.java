// The Dagger component of GovernmentValidationComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGovernmentValidationComponent {
    private DaggerGovernmentValidationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GovernmentValidationPresenterModule governmentValidationPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder governmentValidationPresenterModule(GovernmentValidationPresenterModule governmentValidationPresenterModule) {
            this.governmentValidationPresenterModule = Preconditions.checkNotNull(governmentValidationPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public GovernmentValidationComponent build() {
            Preconditions.checkBuilderRequirement(governmentValidationPresenterModule, GovernmentValidationPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new GovernmentValidationComponentImpl(governmentValidationPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class GovernmentValidationComponentImpl implements GovernmentValidationComponent {
        private final Provider<GovernmentValidationPresenter> governmentValidationPresenterProvider;

        private GovernmentValidationComponentImpl(GovernmentValidationPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.governmentValidationPresenterProvider = GovernmentValidationPresenter_Factory.create(repositoryProvider,
                    GovernmentValidationPresenterModule_ProvideLoginViewFactory.create(module));
        }

        @Override
        public void inject(GovernmentValidationActivity activity) {
            GovernmentValidationActivity_MembersInjector.injectMPresenter(activity, governmentValidationPresenterProvider.get());
        }
    }
}
