/*
 * Dagger members injector that fills the presenter field of a BaseSignatureFormActivity from a
 * Provider. The create factory wraps the provider. The untyped injectMembers casts its argument
 * and hands it to the typed overload. That overload takes one presenter from the provider and
 * passes it to the static field setter. Each method also updates the two shared static counters,
 * keeping them within 0 to 127.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseSignatureFormActivity_MembersInjector implements MembersInjector {
    // Counters driving the opaque branch checks in the methods below
    private static int obfuscationState;
    private static int obfuscationSeed = 1;
    /**
     * get() is called once per injectMembers call, so whether activities share a presenter depends
     * on the provider's binding.
     */
    private final Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider;

    public BaseSignatureFormActivity_MembersInjector(Provider<BaseSignatureFormPresenter> presenterProvider) {
        this.mBaseSignatureFormPresenterProvider = presenterProvider;
    }

    public static MembersInjector<BaseSignatureFormActivity> create(Provider<BaseSignatureFormPresenter> presenterProvider) {
        BaseSignatureFormActivity_MembersInjector injector = new BaseSignatureFormActivity_MembersInjector(presenterProvider);
        int i = obfuscationState + 37;
        // Modulo 128 keeps the counter in 0..127, e.g. a state of 100 gives 137, stored as 9.
        obfuscationSeed = i % 128;
        int i1 = i % 2;
        return injector;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity.mBaseSignatureFormPresenter")
    public static void injectMBaseSignatureFormPresenter(BaseSignatureFormActivity activity, BaseSignatureFormPresenter presenter) {
        int state = BaseSignatureFormActivity_MembersInjector.obfuscationState;
        int i = state + 75;
        obfuscationSeed = i % 128;
        int i1 = i % 2;
        activity.mBaseSignatureFormPresenter = presenter;
        int i2 = state + 33;
        obfuscationSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    public final void injectMembers(BaseSignatureFormActivity activity) {
        int i = obfuscationSeed + 41;
        obfuscationState = i % 128;
        int i1 = i % 2;
        injectMBaseSignatureFormPresenter(activity, this.mBaseSignatureFormPresenterProvider.get());
        int i2 = obfuscationState + 43;
        obfuscationSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void injectMembers(Object instance) {
        int i = obfuscationSeed + 107;
        obfuscationState = i % 128;
        int i1 = i % 2 != 0 ? 76 : 8;
        injectMembers((BaseSignatureFormActivity) instance);
        if (i1 == 76) {
            throw null;
        }
        int i2 = obfuscationState + 1;
        obfuscationSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int i3 = 96 / 0;
    }
}
