// The Dagger component of NameComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerNameComponent {
    private DaggerNameComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private NamePresenterModule namePresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder namePresenterModule(NamePresenterModule namePresenterModule) {
            this.namePresenterModule = Preconditions.checkNotNull(namePresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public NameComponent build() {
            Preconditions.checkBuilderRequirement(namePresenterModule, NamePresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new NameComponentImpl(namePresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class NameComponentImpl implements NameComponent {
        private final Provider<NamePresenter> namePresenterProvider;

        private NameComponentImpl(NamePresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.namePresenterProvider = NamePresenter_Factory.create(repositoryProvider, NamePresenterModule_ProvideNameViewFactory.create(module));
        }

        @Override
        public void inject(NameActivity activity) {
            NameActivity_MembersInjector.injectPresenter(activity, namePresenterProvider.get());
        }
    }
}
