/*
 * Hands out the biometric-consent view by asking the module for it. get calls getView, which calls
 * the static provideBiometricConsentView, which calls the module method and rejects a null result
 * through Dagger's Preconditions check. create only wraps the module. Two static counters are
 * shared across all instances, and each call rewrites one of them.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory implements Factory {
    // Call counters; some parities of a step take a path that throws.
    private static int offsetState = 0;
    /**
     * With these starting values each write adds an odd constant to the other counter, so
     * lastState stays odd and offsetState even; the branch choices below rely on this pairing.
     */
    private static int lastState = 1;
    private final BiometricConsentPresenterModule module;

    public BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(BiometricConsentPresenterModule module) {
        this.module = module;
    }

    public static BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory create(BiometricConsentPresenterModule module) {
        BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory factory = new BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(module);
        int step = lastState + 109;
        offsetState = step % 128;
        // lastState is odd, so adding 109 gives an even step and the factory is returned here; for
        // example 1 + 109 = 110.
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return factory;
        }
        int unused = 99 / 0;
        return factory;
    }

    public static BiometricConsentContract.View provideBiometricConsentView(BiometricConsentPresenterModule module) {
        int step = lastState + 29;
        offsetState = step % 128;
        int parity = step % 2;
        // A null from the module raises a NullPointerException instead of being returned.
        BiometricConsentContract.View view = Preconditions.checkNotNullFromProvides(module.provideBiometricConsentView());
        int nextStep = lastState + 3;
        offsetState = nextStep % 128;
        // nextStep is lastState plus 3, which is even while lastState is odd, so the view is
        // returned.
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return view;
    }

    public final BiometricConsentContract.View getView() {
        int step = offsetState + 91;
        lastState = step % 128;
        int parity = step % 2;
        BiometricConsentContract.View view = provideBiometricConsentView(this.module);
        int nextStep = offsetState + 25;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
        return view;
    }

    @Override
    public final Object get() {
        int step = lastState + 35;
        offsetState = step % 128;
        int parity = step % 2;
        BiometricConsentContract.View view = getView();
        int nextStep = offsetState + 89;
        lastState = nextStep % 128;
        // nextStep is an even offsetState plus 89, hence odd, which maps to 1 and skips the
        // division.
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            int unused = 69 / 0;
        }
        return view;
    }
}
