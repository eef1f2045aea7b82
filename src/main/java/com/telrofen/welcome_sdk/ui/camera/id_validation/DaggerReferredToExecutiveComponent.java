// The Dagger component of ReferredToExecutiveComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerReferredToExecutiveComponent {
    private DaggerReferredToExecutiveComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ReferredToExecutivePresenterModule referredToExecutivePresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder referredToExecutivePresenterModule(ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
            this.referredToExecutivePresenterModule = Preconditions.checkNotNull(referredToExecutivePresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public ReferredToExecutiveComponent build() {
            Preconditions.checkBuilderRequirement(referredToExecutivePresenterModule, ReferredToExecutivePresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new ReferredToExecutiveComponentImpl(referredToExecutivePresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class ReferredToExecutiveComponentImpl implements ReferredToExecutiveComponent {
        private final Provider<ReferredToExecutivePresenter> referredToExecutivePresenterProvider;

        private ReferredToExecutiveComponentImpl(ReferredToExecutivePresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.referredToExecutivePresenterProvider = ReferredToExecutivePresenter_Factory.create(repositoryProvider,
                    ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory.create(module));
        }

        @Override
        public void inject(ReferredToExecutiveActivity activity) {
            ReferredToExecutiveActivity_MembersInjector.injectMPresenter(activity, referredToExecutivePresenterProvider.get());
        }
    }
}
