// The Dagger component of TutorialComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerTutorialComponent {
    private DaggerTutorialComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TutorialPresenterModule tutorialPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder tutorialPresenterModule(TutorialPresenterModule tutorialPresenterModule) {
            this.tutorialPresenterModule = Preconditions.checkNotNull(tutorialPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public TutorialComponent build() {
            Preconditions.checkBuilderRequirement(tutorialPresenterModule, TutorialPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new TutorialComponentImpl(tutorialPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class TutorialComponentImpl implements TutorialComponent {
        private final Provider<TutorialFrontPresenter> tutorialFrontPresenterProvider;
        private final Provider<TutorialBackPresenter> tutorialBackPresenterProvider;

        private TutorialComponentImpl(TutorialPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.tutorialFrontPresenterProvider = TutorialFrontPresenter_Factory.create(repositoryProvider, TutorialPresenterModule_ProvideTutorialPresenterViewFactory.create(module));
            this.tutorialBackPresenterProvider = TutorialBackPresenter_Factory.create(repositoryProvider, TutorialPresenterModule_ProvideTutorialPresenterViewFactory.create(module));
        }

        @Override
        public void inject(TutorialFrontActivity activity) {
            TutorialFrontActivity_MembersInjector.injectMPresenter(activity, tutorialFrontPresenterProvider.get());
        }

        @Override
        public void inject(TutorialBackActivity activity) {
            TutorialBackActivity_MembersInjector.injectMPresenter(activity, tutorialBackPresenterProvider.get());
        }

        @Override
        public void inject(TutorialPassportActivity activity) {
            TutorialPassportActivity_MembersInjector.injectMPresenter(activity, tutorialFrontPresenterProvider.get());
        }
    }
}
