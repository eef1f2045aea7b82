/*
 * Builds a new BiometricConsentPresenter from a repository provider and a view provider. get calls
 * getPresenter, which draws one repository and one view and passes them to the static newInstance,
 * which runs the presenter constructor. Nothing is cached here, so each get call yields a separate
 * presenter. Two static counters shared by all instances are rewritten on every call.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BiometricConsentPresenter_Factory implements Factory {
    // Call counters; some parities of a step take a path that throws.
    private static int lastState = 0;
    /**
     * Starting from lastState 0 and offsetState 1, each write adds an odd constant to the other
     * counter, so lastState stays even and offsetState odd; the branch tests below depend on that.
     */
    private static int offsetState = 1;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<BiometricConsentContract.View> viewProvider;

    public BiometricConsentPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BiometricConsentContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static BiometricConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider, Provider<BiometricConsentContract.View> viewProvider) {
        BiometricConsentPresenter_Factory factory = new BiometricConsentPresenter_Factory(repositoryProvider, viewProvider);
        int step = lastState + 77;
        offsetState = step % 128;
        int parity = step % 2;
        return factory;
    }

    public final BiometricConsentPresenter getPresenter() {
        int step = offsetState + 79;
        lastState = step % 128;
        // Odd offsetState plus 79 is even, which selects 72, so this branch is skipped; from the
        // start, 1 + 79 = 80.
        if ((step % 2 != 0 ? 86 : 72) != 72) {
            newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            throw null;
        }
        // The repository is drawn before the view, in the constructor's argument order.
        BiometricConsentPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int nextStep = offsetState + 65;
        lastState = nextStep % 128;
        // offsetState plus 65 is even, which selects 59, so the presenter is returned.
        if ((nextStep % 2 != 0 ? 64 : 59) != 59) {
            int unused = 7 / 0;
        }
        return newInstance;
    }

    public static BiometricConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BiometricConsentContract.View view) {
        BiometricConsentPresenter biometricConsentPresenter = new BiometricConsentPresenter(incodeWelcomeRepository, view);
        int step = offsetState + 31;
        lastState = step % 128;
        int parity = step % 2;
        return biometricConsentPresenter;
    }

    @Override
    public final Object get() {
        int step = offsetState + 75;
        lastState = step % 128;
        int parity = step % 2;
        BiometricConsentPresenter presenter = getPresenter();
        // Unlike the other steps, this one reads lastState, which getPresenter has just left even,
        // so offsetState becomes odd again.
        int nextStep = lastState + 67;
        offsetState = nextStep % 128;
        int nextParity = nextStep % 2;
        return presenter;
    }
}
