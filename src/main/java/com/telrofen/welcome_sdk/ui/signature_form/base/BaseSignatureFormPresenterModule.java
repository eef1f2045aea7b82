/*
 * Supplies the signature form view to Dagger: the view given to the constructor is kept and handed
 * back by the provider method that the generated factory calls.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.Provides;

/**
 * This is dagger module for Presenter.
 */
@dagger.Module
public class BaseSignatureFormPresenterModule {
    /**
     * Held for the module's lifetime and returned as is by the provider, not rebuilt.
     */
    private final BaseSignatureFormContract.View mView;
    private static int cancel = 1;
    private static int sCheckIndex;

    public BaseSignatureFormPresenterModule(BaseSignatureFormContract.View view) {
        mView = view;
    }

    @Provides
    BaseSignatureFormContract.View provideSignatureFormView() {
        sCheckIndex = (cancel + 61) % 128;
        BaseSignatureFormContract.View view = mView;
        cancel = (sCheckIndex + 73) % 128;
        if (cancel % 2 == 0) {
            int i = 74 / 0;
        }
        return view;
    }
}
