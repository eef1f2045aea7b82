/*
 * Creates a ReferredToExecutivePresenter from a repository and a view, each fetched from its own
 * provider. get delegates to getPresenter, which fetches both values and passes them to the static
 * newInstance. newInstance calls the presenter constructor and can also be used directly when both
 * values are already at hand. No instance is cached, so every get yields a new presenter. Static
 * counters shared across instances are recomputed modulo 128 before and after each step.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReferredToExecutivePresenter_Factory implements Factory {
    private static int counter = 1;
    private static int lastCounter;
    /**
     * Only getPresenter reads this field, once per presenter built; it is fixed at construction.
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<ReferredToExecutiveContract.View> mViewProvider;

    public ReferredToExecutivePresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<ReferredToExecutiveContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.mViewProvider = provider2;
    }

    public static ReferredToExecutivePresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<ReferredToExecutiveContract.View> provider2) {
        ReferredToExecutivePresenter_Factory referredToExecutivePresenter_Factory = new ReferredToExecutivePresenter_Factory(provider, provider2);
        // With counter at its initial 1, i is 16, so lastCounter becomes 16 and the even sum
        // returns the new factory.
        int i = counter + 15;
        lastCounter = i % 128;
        if (i % 2 == 0) {
            return referredToExecutivePresenter_Factory;
        }
        throw null;
    }

    public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, ReferredToExecutiveContract.View view) {
        ReferredToExecutivePresenter referredToExecutivePresenter = new ReferredToExecutivePresenter(incodeWelcomeRepository, view);
        // With counter at 1, i is 112, even, so the ternary yields 6 instead of '!' and the
        // presenter is returned.
        int i = counter + 111;
        lastCounter = i % 128;
        if ((i % 2 != 0 ? '!' : 6) == '!') {
            throw null;
        }
        return referredToExecutivePresenter;
    }

    public final ReferredToExecutivePresenter getPresenter() {
        int i = counter + 107;
        lastCounter = i % 128;
        // Arguments are evaluated left to right, so the repository provider is always queried
        // before the view provider.
        ReferredToExecutivePresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.mViewProvider.get());
        int i2 = lastCounter + 99;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? '\u001d' : 15) != '\u001d') {
            return newInstance;
        }
        int i3 = 31 / 0;
        return newInstance;
    }

    @Override
    public final Object get() {
        int i = counter + 27;
        lastCounter = i % 128;
        // Declared before the branch so that both paths assign the same variable that is returned
        // at the end.
        ReferredToExecutivePresenter presenter;
        if (i % 2 != 0) {
            presenter = getPresenter();
            int i2 = 54 / 0;
        } else {
            presenter = getPresenter();
        }
        int i3 = lastCounter + 103;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 64 / 0;
        }
        return presenter;
    }
}
