/*
 * Fills the mPresenter field of a ProcessIdActivity with a presenter taken from an injected
 * provider. The untyped injectMembers casts its argument and calls the typed overload. That
 * overload asks the provider for one presenter per call and passes it to the static
 * injectMPresenter, which writes the field. Two static counters, shared by every instance, are
 * recomputed modulo 128 from each other on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProcessIdActivity_MembersInjector implements MembersInjector {
    /**
     * Static, so all injectors of this class read and write the same value; the % 128 keeps every
     * stored value in 0..127.
     */
    private static int counter = 1;
    private static int lastCounter;
    private final Provider<ProcessIdPresenter> mPresenterProvider;

    public ProcessIdActivity_MembersInjector(Provider<ProcessIdPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ProcessIdActivity> create(Provider<ProcessIdPresenter> provider) {
        ProcessIdActivity_MembersInjector processIdActivity_MembersInjector = new ProcessIdActivity_MembersInjector(provider);
        // With lastCounter at its default of 0, i is 115, so counter becomes 115 and the odd sum
        // takes the early return.
        int i = lastCounter + 115;
        counter = i % 128;
        if (i % 2 != 0) {
            return processIdActivity_MembersInjector;
        }
        int i2 = 33 / 0;
        return processIdActivity_MembersInjector;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity.mPresenter")
    public static void injectMPresenter(ProcessIdActivity processIdActivity, ProcessIdPresenter processIdPresenter) {
        int i = counter;
        int i2 = i + 23;
        lastCounter = i2 % 128;
        if ((i2 % 2 != 0 ? '3' : 'H') != 'H') {
            processIdActivity.mPresenter = processIdPresenter;
            throw null;
        }
        processIdActivity.mPresenter = processIdPresenter;
        lastCounter = (i + 21) % 128;
    }

    public final void injectMembers(ProcessIdActivity processIdActivity) {
        int i = counter + 75;
        lastCounter = i % 128;
        if (!(i % 2 != 0)) {
            // The provider is queried once per injection and its result is not kept here, so
            // whether activities share a presenter depends on how that provider was bound.
            injectMPresenter(processIdActivity, this.mPresenterProvider.get());
        } else {
            injectMPresenter(processIdActivity, this.mPresenterProvider.get());
            throw null;
        }
    }

    @Override
    public final void injectMembers(Object o) {
        int i = counter + 15;
        lastCounter = i % 128;
        boolean odd = i % 2 != 0;
        // The cast raises ClassCastException when o is not a ProcessIdActivity, before any counter
        // check or field write happens.
        injectMembers((ProcessIdActivity) o);
        if (odd) {
            throw null;
        }
        lastCounter = (counter + 21) % 128;
    }
}
