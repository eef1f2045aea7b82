/*
 * Builds a new ProcessIdPresenter from a repository and a view, each drawn from its own provider.
 * get forwards to getPresenter, which takes one value from each provider and passes them to the
 * static newInstance. newInstance can also be called directly with values already in hand. Nothing
 * is cached, so every get builds a fresh presenter. Static counters shared by all instances are
 * updated modulo 128 around each step.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProcessIdPresenter_Factory implements Factory {
    private static int counter = 1;
    private static int lastCounter;
    /**
     * Read only in getPresenter, once per presenter built; the provider decides whether the same
     * repository comes back each time.
     */
    private final Provider<IncodeWelcomeRepository> repoProvider;
    private final Provider<ProcessIdContract.View> viewProvider;

    public ProcessIdPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<ProcessIdContract.View> provider2) {
        this.repoProvider = provider;
        this.viewProvider = provider2;
    }

    public static ProcessIdPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<ProcessIdContract.View> provider2) {
        ProcessIdPresenter_Factory processIdPresenter_Factory = new ProcessIdPresenter_Factory(provider, provider2);
        // With counter at its initial 1, i is 48, so lastCounter becomes 48 and the even sum takes
        // the first return.
        int i = counter + 47;
        lastCounter = i % 128;
        if (i % 2 == 0) {
            return processIdPresenter_Factory;
        }
        int i2 = 23 / 0;
        return processIdPresenter_Factory;
    }

    public static ProcessIdPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, ProcessIdContract.View view) {
        // The presenter's constructor receives the repository first and the view second, matching
        // the parameter order here.
        ProcessIdPresenter processIdPresenter = new ProcessIdPresenter(incodeWelcomeRepository, view);
        int i = lastCounter + 75;
        counter = i % 128;
        return processIdPresenter;
    }

    public final ProcessIdPresenter getPresenter() {
        int i = lastCounter + 117;
        counter = i % 128;
        if (i % 2 == 0) {
            newInstance(this.repoProvider.get(), this.viewProvider.get());
            throw null;
        }
        // Java evaluates arguments left to right, so the repository provider is queried before the
        // view provider.
        ProcessIdPresenter processIdPresenter = newInstance(this.repoProvider.get(), this.viewProvider.get());
        int i2 = lastCounter + 119;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return processIdPresenter;
    }

    @Override
    public final Object get() {
        lastCounter = (counter + 23) % 128;
        ProcessIdPresenter processIdPresenter = getPresenter();
        int i = counter + 55;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return processIdPresenter;
    }
}
