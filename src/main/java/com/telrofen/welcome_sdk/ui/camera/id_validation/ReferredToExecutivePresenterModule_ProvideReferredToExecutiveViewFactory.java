/*
 * Supplies the ReferredToExecutiveContract.View for the referred-to-executive screen by calling
 * the ReferredToExecutivePresenterModule it stores. get calls getView, which passes that module to
 * the static provideReferredToExecutiveView. The static method can also be used without a factory
 * instance. Every view goes through a null check before it is returned. Two static counters shared
 * across instances are advanced modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory implements Factory {
    private static int counter = 1;
    private static int lastCounter;
    private final ReferredToExecutivePresenterModule module;

    public ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
        this.module = referredToExecutivePresenterModule;
    }

    public static ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory create(ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
        ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory referredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory = new ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(referredToExecutivePresenterModule);
        // From counter's initial 1, i is 66, so lastCounter becomes 66; create returns the factory
        // without looking at parity.
        int i = counter + 65;
        lastCounter = i % 128;
        return referredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory;
    }

    public static ReferredToExecutiveContract.View provideReferredToExecutiveView(ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
        int i = lastCounter + 97;
        counter = i % 128;
        // A null from the module's provides method becomes a NullPointerException instead of a
        // null view for the presenter.
        ReferredToExecutiveContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(referredToExecutivePresenterModule.provideReferredToExecutiveView());
        int i2 = counter + 75;
        lastCounter = i2 % 128;
        return checkNotNullFromProvides;
    }

    public final ReferredToExecutiveContract.View getView() {
        int i = counter + 79;
        lastCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            provideReferredToExecutiveView(this.module);
            throw null;
        }
        // With counter at 1, i is 80, an even sum, so this branch returns the module's view.
        return provideReferredToExecutiveView(this.module);
    }

    @Override
    public final Object get() {
        // Written before getView so that getView's own update starts from this value.
        counter = (lastCounter + 65) % 128;
        ReferredToExecutiveContract.View view = getView();
        int i = lastCounter + 109;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return view;
    }
}
