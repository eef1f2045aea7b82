// The Dagger component of ProcessIdComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerProcessIdComponent {
    private DaggerProcessIdComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ProcessIdPresenterModule processIdPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder processIdPresenterModule(ProcessIdPresenterModule processIdPresenterModule) {
            this.processIdPresenterModule = Preconditions.checkNotNull(processIdPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public ProcessIdComponent build() {
            Preconditions.checkBuilderRequirement(processIdPresenterModule, ProcessIdPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new ProcessIdComponentImpl(processIdPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class ProcessIdComponentImpl implements ProcessIdComponent {
        private final Provider<ProcessIdPresenter> processIdPresenterProvider;

        private ProcessIdComponentImpl(ProcessIdPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.processIdPresenterProvider = ProcessIdPresenter_Factory.create(repositoryProvider,
                    ProcessIdPresenterModule_ProvideProcessIdViewFactory.create(module));
        }

        @Override
        public void inject(ProcessIdActivity activity) {
            ProcessIdActivity_MembersInjector.injectMPresenter(activity, processIdPresenterProvider.get());
        }
    }
}
