package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class EncryptionModule {
    @ApplicationScope
    @Provides
    EncryptHelper providesEncryptHelper() {
        return new EncryptHelper();
    }

    @ApplicationScope
    @Provides
    FieldEncryptor providesFieldEncryptor(Application application, EncryptHelper encryptHelper) {
        return new FieldEncryptor(application, encryptHelper);
    }
}
