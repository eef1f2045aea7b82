/*
 * Sets the mPresenter field of a ReferredToExecutiveActivity from a provider of
 * ReferredToExecutivePresenter. The untyped injectMembers casts its argument and calls the typed
 * one. The typed one asks the provider for a presenter and hands it to the static
 * injectMPresenter, which writes the field. Static counters shared by all instances are recomputed
 * modulo 128 before and after each step.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReferredToExecutiveActivity_MembersInjector implements MembersInjector {
    private static int counter = 1;
    private static int lastCounter;
    private final Provider<ReferredToExecutivePresenter> mPresenterProvider;

    public ReferredToExecutiveActivity_MembersInjector(Provider<ReferredToExecutivePresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ReferredToExecutiveActivity> create(Provider<ReferredToExecutivePresenter> provider) {
        ReferredToExecutiveActivity_MembersInjector referredToExecutiveActivity_MembersInjector = new ReferredToExecutiveActivity_MembersInjector(provider);
        // Starting from counter 1, i is 68 and lastCounter becomes 68; no parity check follows, so
        // the injector is always returned.
        int i = counter + 67;
        lastCounter = i % 128;
        return referredToExecutiveActivity_MembersInjector;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveActivity.mPresenter")
    public static void injectMPresenter(ReferredToExecutiveActivity referredToExecutiveActivity, ReferredToExecutivePresenter referredToExecutivePresenter) {
        int i = counter;
        lastCounter = (i + 119) % 128;
        // The field is written before the second counter update, so the presenter is already in
        // place when that update runs.
        referredToExecutiveActivity.mPresenter = referredToExecutivePresenter;
        int i2 = i + 87;
        lastCounter = i2 % 128;
        if ((i2 % 2 != 0 ? ',' : 'E') == ',') {
            int i3 = 5 / 0;
        }
    }

    public final void injectMembers(ReferredToExecutiveActivity referredToExecutiveActivity) {
        lastCounter = (counter + 69) % 128;
        // The provider is asked for a presenter on every injection; this injector keeps no
        // reference to the result.
        injectMPresenter(referredToExecutiveActivity, this.mPresenterProvider.get());
        int i = lastCounter + 123;
        counter = i % 128;
        if ((i % 2 == 0 ? '%' : 'c') != '%') {
            return;
        }
        int i2 = 18 / 0;
    }

    @Override
    public final void injectMembers(Object o) {
        counter = (lastCounter + 27) % 128;
        // A ClassCastException here, for an argument of another type, leaves the activity
        // untouched.
        injectMembers((ReferredToExecutiveActivity) o);
        counter = (lastCounter + 27) % 128;
    }
}
