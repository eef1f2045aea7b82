/*
 * Dagger module that supplies the UserConsentContract.View captured by its constructor, so the
 * presenter graph can receive the screen that built it.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.Provides;

@dagger.Module
public class UserConsentPresenterModule {
    private static int counter = 1;
    private static int nextCounter;
    private final UserConsentContract.View mView;

    public UserConsentPresenterModule(UserConsentContract.View view) {
        this.mView = view;
    }

    /**
     * Returns the stored view unchanged. It is reached through the generated factory below.
     */
    @Provides
    UserConsentContract.View provideUserConsentView() {
        int i = nextCounter + 39;
        counter = i % 128;
        if (!(i % 2 != 0)) {
            throw null;
        }
        return this.mView;
    }
}
