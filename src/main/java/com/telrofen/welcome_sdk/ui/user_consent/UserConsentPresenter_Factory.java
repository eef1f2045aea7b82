/*
 * Builds a new UserConsentPresenter from a repository and a view, each drawn from its own
 * provider. get() calls getPresenter(), which pulls one value from each provider and passes both
 * to newInstance, which calls the constructor. Nothing is cached, so each get() yields a separate
 * presenter. The static counters are shared across instances.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UserConsentPresenter_Factory implements Factory {
    private static int counter;
    private static int nextCounter = 1;
    /**
     * Supplies the repository, the first constructor argument. It is queried again on every get().
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    /**
     * Supplies the view, typically backed by the module factory above. It is queried on every
     * get().
     */
    private final Provider<UserConsentContract.View> viewProvider;

    public final UserConsentPresenter getPresenter() {
        int i = counter + 57;
        nextCounter = i % 128;
        int i1 = i % 2;
        // The repository provider is queried before the view provider. Any failure in either
        // provider propagates here, and no presenter is built.
        UserConsentPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i3 = nextCounter + 3;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return newInstance;
    }

    @Override
    public final Object get() {
        int i = counter + 35;
        nextCounter = i % 128;
        int i1 = i % 2;
        UserConsentPresenter presenter = getPresenter();
        int i3 = counter + 105;
        nextCounter = i3 % 128;
        int i4 = i3 % 2;
        return presenter;
    }

    public UserConsentPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<UserConsentContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    /**
     * The two providers keep the constructor's order, repository first and then view. Swapping
     * them would not compile, because their type parameters differ.
     */
    public static UserConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<UserConsentContract.View> provider2) {
        UserConsentPresenter_Factory userConsentPresenter_Factory = new UserConsentPresenter_Factory(provider, provider2);
        int i = nextCounter + 41;
        counter = i % 128;
        if (i % 2 != 0) {
            int i1 = 50 / 0;
        }
        return userConsentPresenter_Factory;
    }

    /**
     * Calls the presenter constructor directly with the given arguments. Callers outside Dagger
     * can use it to build a presenter without any providers.
     */
    public static UserConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, UserConsentContract.View view) {
        UserConsentPresenter presenter = new UserConsentPresenter(incodeWelcomeRepository, view);
        int i = nextCounter + 69;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return presenter;
    }
}
