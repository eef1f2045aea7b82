/*
 * Fills the presenter field of a BiometricConsentActivity from a provider. create wraps the
 * provider in an injector. The untyped injectMembers casts its argument and delegates to the typed
 * one, which draws one presenter and passes it to the static injectPresenter for the assignment.
 * Two static counters are shared by all instances and rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BiometricConsentActivity_MembersInjector implements MembersInjector {
    // Call counters; some parities of a step take a path that throws.
    private static int lastState = 0;
    private static int offsetState = 1;
    /**
     * Asked for a presenter once per typed injectMembers call.
     */
    private final Provider<BiometricConsentPresenter> presenterProvider;

    public BiometricConsentActivity_MembersInjector(Provider<BiometricConsentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity.presenter")
    public static void injectPresenter(BiometricConsentActivity activity, BiometricConsentPresenter presenter) {
        // offsetState starts odd and is only ever set here to an even next plus 95, reduced mod
        // 128, so it stays odd and step is always even; from 1, step is 72, flag is 1 and the
        // assignment completes, then next becomes 72 + 95 = 167, stored as 39.
        int step = offsetState + 71;
        int next = step % 128;
        lastState = next;
        int parity = step % 2;
        int one = 1;
        int flag = parity != 0 ? 0 : 1;
        activity.presenter = presenter;
        if (flag != 1) {
            throw null;
        }
        next += 95;
        offsetState = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            int unused = 44 / 0;
        }
    }

    public static MembersInjector<BiometricConsentActivity> create(Provider<BiometricConsentPresenter> presenterProvider) {
        BiometricConsentActivity_MembersInjector injector = new BiometricConsentActivity_MembersInjector(presenterProvider);
        int step = offsetState + 13;
        lastState = step % 128;
        int parity = step % 2;
        return injector;
    }

    public final void injectMembers(BiometricConsentActivity activity) {
        int step = offsetState + 123;
        lastState = step % 128;
        // Odd offsetState plus 123 is even, so the else branch runs; for example 1 + 123 = 124.
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            injectPresenter(activity, this.presenterProvider.get());
            int unused = 75 / 0;
        } else {
            injectPresenter(activity, this.presenterProvider.get());
        }
    }

    @Override
    public final void injectMembers(Object instance) {
        int step = offsetState + 55;
        lastState = step % 128;
        int parity = step % 2;
        // Any non-null argument of another type makes this cast throw ClassCastException.
        injectMembers((BiometricConsentActivity) instance);
        int nextStep = offsetState + 65;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
