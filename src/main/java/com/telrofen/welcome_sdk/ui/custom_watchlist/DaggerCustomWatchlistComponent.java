// The Dagger component of CustomWatchlistComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCustomWatchlistComponent {
    private DaggerCustomWatchlistComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CustomWatchlistPresenterModule customWatchlistPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder customWatchlistPresenterModule(CustomWatchlistPresenterModule customWatchlistPresenterModule) {
            this.customWatchlistPresenterModule = Preconditions.checkNotNull(customWatchlistPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public CustomWatchlistComponent build() {
            Preconditions.checkBuilderRequirement(customWatchlistPresenterModule, CustomWatchlistPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new CustomWatchlistComponentImpl(customWatchlistPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class CustomWatchlistComponentImpl implements CustomWatchlistComponent {
        private final Provider<CustomWatchlistPresenter> customWatchlistPresenterProvider;

        private CustomWatchlistComponentImpl(CustomWatchlistPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.customWatchlistPresenterProvider = CustomWatchlistPresenter_Factory.create(repositoryProvider,
                    CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory.create(module));
        }

        @Override
        public void inject(CustomWatchlistActivity activity) {
            CustomWatchlistActivity_MembersInjector.injectPresenter(activity, customWatchlistPresenterProvider.get());
        }
    }
}
