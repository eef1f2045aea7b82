/*
 * Supplies EncryptHelper instances to the dependency graph for the application scope. get and
 * getHelper both end in providesEncryptHelper, which asks the stored module for a helper and
 * rejects null through Preconditions. create and the constructor only keep the module; nothing is
 * built until get is called. Static counters are stepped on each call.
 */
package com.telrofen.welcome_sdk.data.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class EncryptionModule_ProvidesEncryptHelperFactory implements
        Factory
{
    private static int phaseIndex;

    private static int phaseSeed = 1;

    /**
     * Module whose providesEncryptHelper builds each helper; set once in the constructor.
     */
    private final EncryptionModule module;

    public final EncryptHelper getHelper()
    {
        int next = phaseSeed + 87;
        phaseIndex = next % 128;
        EncryptHelper helper;
        if ((next % 2 != 0 ? 45 : 33) != 33) {
            helper = providesEncryptHelper(module);
            int fault = 33 / 0;
        } else {
            helper = providesEncryptHelper(module);
        }
        return helper;
    }

    @Override
    public final Object get()
    {
        int next = phaseIndex + 109;
        phaseSeed = next % 128;
        int parity = next % 2;
        EncryptHelper helper = getHelper();
        int exit = phaseSeed + 75;
        phaseIndex = exit % 128;
        int exitParity = exit % 2;
        return helper;
    }

    public EncryptionModule_ProvidesEncryptHelperFactory(EncryptionModule module)
    {
        this.module = module;
    }

    public static EncryptionModule_ProvidesEncryptHelperFactory create(
            EncryptionModule module)
    {
        EncryptionModule_ProvidesEncryptHelperFactory factory = new EncryptionModule_ProvidesEncryptHelperFactory(module);
        int next = phaseIndex + 109;
        phaseSeed = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return factory;
    }

    public static EncryptHelper providesEncryptHelper(
            EncryptionModule module)
    {
        int next = phaseIndex + 111;
        phaseSeed = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers always get a non-null helper.
        EncryptHelper helper = Preconditions.checkNotNullFromProvides(module.providesEncryptHelper());
        if (odd != 1) {
            throw null;
        }
        return helper;
    }
}
