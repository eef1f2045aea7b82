/*
 * Sets the presenter field of a UserConsentActivity from an injected provider. The constructor or
 * create keeps the provider, and injectMembers calls get() on it and hands the result to the
 * static injectPresenter, which writes the field directly. Every method also rewrites the two
 * static counters, which all instances share.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserConsentActivity_MembersInjector implements MembersInjector {
    /**
     * Shared by every instance: each method sets one counter to the other plus a fixed step,
     * modulo 128, so both stay within 0 to 127.
     */
    private static int counter = 1;
    private static int nextCounter;
    private final Provider<UserConsentPresenter> presenterProvider;

    /**
     * Typed entry point. The Object overload casts to UserConsentActivity and delegates here.
     */
    public final void injectMembers(UserConsentActivity userConsentActivity) {
        int i = nextCounter + 33;
        counter = i % 128;
        int i1 = i % 2;
        // get() is called on every injection, so the activity receives whatever the provider hands
        // out at that moment, shared or new.
        injectPresenter(userConsentActivity, this.presenterProvider.get());
        int i2 = counter + 45;
        nextCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = counter + 25;
        nextCounter = i % 128;
        int i1 = i % 2;
        injectMembers((UserConsentActivity) obj);
        int i2 = counter + 115;
        nextCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public UserConsentActivity_MembersInjector(Provider<UserConsentPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<UserConsentActivity> create(Provider<UserConsentPresenter> provider) {
        UserConsentActivity_MembersInjector userConsentActivity_MembersInjector = new UserConsentActivity_MembersInjector(provider);
        int i = counter + 103;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            return userConsentActivity_MembersInjector;
        }
        int i1 = 47 / 0;
        return userConsentActivity_MembersInjector;
    }

    /**
     * The annotation names UserConsentActivity.presenter as the field this method fills. It writes
     * that field directly, so the field must stay visible from this package.
     */
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity.presenter")
    public static void injectPresenter(UserConsentActivity userConsentActivity, UserConsentPresenter userConsentPresenter) {
        boolean z = false;
        int i = counter + 71;
        nextCounter = i % 128;
        if (i % 2 != 0) {
            z = true;
        }
        userConsentActivity.presenter = userConsentPresenter;
        if (z) {
            throw null;
        }
    }
}
