/*
 * Dagger module that exposes the Application given to its constructor as a singleton binding, so
 * the graph always returns that same instance.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }
}
