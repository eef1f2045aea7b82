/*
 * Generated factory that exposes UserConsentPresenterModule's view as a Dagger Factory. get() goes
 * through getView() to the static provideUserConsentView. That method calls the module's provider
 * method and passes the result through Dagger's null check. Instances share the static counters,
 * and each call rewrites one of them.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements Factory {
    private static int counter = 1;
    private static int nextCounter;
    /**
     * Module whose view every call returns. It is set once in the constructor and never replaced.
     */
    private final UserConsentPresenterModule module;

    /**
     * Delegates to the static helper with the stored module, so it returns the same view instance
     * on each call.
     */
    public final UserConsentContract.View getView() {
        int i = counter + 109;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            return provideUserConsentView(this.module);
        }
        provideUserConsentView(this.module);
        throw null;
    }

    @Override
    public final Object get() {
        int i = nextCounter + 59;
        counter = i % 128;
        int i1 = i % 2;
        UserConsentContract.View view = getView();
        int i2 = counter + 85;
        nextCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return view;
    }

    public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule userConsentPresenterModule) {
        this.module = userConsentPresenterModule;
    }

    /**
     * The static factory method and the constructor both just wrap the given module.
     */
    public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule userConsentPresenterModule) {
        UserConsentPresenterModule_ProvideUserConsentViewFactory factory = new UserConsentPresenterModule_ProvideUserConsentViewFactory(userConsentPresenterModule);
        int i = counter + 25;
        nextCounter = i % 128;
        int i1 = i % 2;
        return factory;
    }

    public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule userConsentPresenterModule) {
        int i = nextCounter + 117;
        counter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        // checkNotNullFromProvides throws a NullPointerException if the module's method returned
        // null. A module built with a null view therefore fails here, not later inside the
        // presenter.
        UserConsentContract.View view = Preconditions.checkNotNullFromProvides(userConsentPresenterModule.provideUserConsentView());
        if (i1 == 0) {
            throw null;
        }
        int i2 = counter + 7;
        nextCounter = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }
}
