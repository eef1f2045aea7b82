// The Dagger component of BaseSignatureFormComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBaseSignatureFormComponent {
    private DaggerBaseSignatureFormComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BaseSignatureFormPresenterModule baseSignatureFormPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder baseSignatureFormPresenterModule(BaseSignatureFormPresenterModule baseSignatureFormPresenterModule) {
            this.baseSignatureFormPresenterModule = Preconditions.checkNotNull(baseSignatureFormPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public BaseSignatureFormComponent build() {
            Preconditions.checkBuilderRequirement(baseSignatureFormPresenterModule, BaseSignatureFormPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new BaseSignatureFormComponentImpl(baseSignatureFormPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class BaseSignatureFormComponentImpl implements BaseSignatureFormComponent {
        private final Provider<BaseSignatureFormPresenter> baseSignatureFormPresenterProvider;

        private BaseSignatureFormComponentImpl(BaseSignatureFormPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.baseSignatureFormPresenterProvider = BaseSignatureFormPresenter_Factory.create(repositoryProvider, BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory.create(module));
        }

        @Override
        public void inject(BaseSignatureFormActivity activity) {
            BaseSignatureFormActivity_MembersInjector.injectMBaseSignatureFormPresenter(activity, baseSignatureFormPresenterProvider.get());
        }
    }
}
