// The Dagger component of IDTypeChooserComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerIDTypeChooserComponent {
    private DaggerIDTypeChooserComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IDTypeChooserPresenterModule iDTypeChooserPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder iDTypeChooserPresenterModule(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
            this.iDTypeChooserPresenterModule = Preconditions.checkNotNull(iDTypeChooserPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public IDTypeChooserComponent build() {
            Preconditions.checkBuilderRequirement(iDTypeChooserPresenterModule, IDTypeChooserPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new IDTypeChooserComponentImpl(iDTypeChooserPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class IDTypeChooserComponentImpl implements IDTypeChooserComponent {
        private final Provider<IDTypeChooserPresenter> iDTypeChooserPresenterProvider;

        private IDTypeChooserComponentImpl(IDTypeChooserPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.iDTypeChooserPresenterProvider = IDTypeChooserPresenter_Factory.create(repositoryProvider, IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory.create(module));
        }

        @Override
        public void inject(IDTypeChooserActivity activity) {
            IDTypeChooserActivity_MembersInjector.injectMPresenter(activity, iDTypeChooserPresenterProvider.get());
        }
    }
}
