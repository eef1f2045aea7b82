// The Dagger component of UserConsentComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerUserConsentComponent {
    private DaggerUserConsentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private UserConsentPresenterModule userConsentPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder userConsentPresenterModule(UserConsentPresenterModule userConsentPresenterModule) {
            this.userConsentPresenterModule = Preconditions.checkNotNull(userConsentPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public UserConsentComponent build() {
            Preconditions.checkBuilderRequirement(userConsentPresenterModule, UserConsentPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new UserConsentComponentImpl(userConsentPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class UserConsentComponentImpl implements UserConsentComponent {
        private final Provider<UserConsentPresenter> userConsentPresenterProvider;

        private UserConsentComponentImpl(UserConsentPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.userConsentPresenterProvider = UserConsentPresenter_Factory.create(repositoryProvider,
                    UserConsentPresenterModule_ProvideUserConsentViewFactory.create(module));
        }

        @Override
        public void inject(UserConsentActivity activity) {
            UserConsentActivity_MembersInjector.injectPresenter(activity, userConsentPresenterProvider.get());
        }
    }
}
