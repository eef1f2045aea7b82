/*
 * A Dagger factory for the user SharedPreferences. create stores a LocalModule and an Application
 * provider. get calls getPreferences, which passes the provided Application to the static
 * providesUserSharedPreferences. That method asks the module for the preferences file and rejects
 * a null result. The class has its own static counters, stepped modulo 128 on each call and shared
 * by every instance of the factory.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_ProvidesUserSharedPreferencesFactory implements Factory {
    /**
     * The Application is fetched from this provider anew on each getPreferences call.
     */
    private final Provider<Application> applicationProvider;
    private static int operationCounter;
    private static int phaseCounter = 1;
    private final LocalModule module;

    public final SharedPreferences getPreferences() {
        int i = operationCounter + 125;
        phaseCounter = i % 128;
        int parity = i % 2;
        SharedPreferences providesUserSharedPreferences = providesUserSharedPreferences(this.module, this.applicationProvider.get());
        int next = operationCounter + 119;
        phaseCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return providesUserSharedPreferences;
    }

    /**
     * Each call reaches the module again; Singleton reuse, as recorded in the scope annotation,
     * comes from the component, not from this factory.
     */
    @Override
    public final Object get() {
        int i = operationCounter + 57;
        phaseCounter = i % 128;
        boolean isEven = i % 2 == 0;
        SharedPreferences preferences = getPreferences();
        if (!isEven) {
            return preferences;
        }
        throw null;
    }

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The generated component calls this to build the factory; it only stores the two arguments.
     */
    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_ProvidesUserSharedPreferencesFactory localModule_ProvidesUserSharedPreferencesFactory = new LocalModule_ProvidesUserSharedPreferencesFactory(module, provider);
        int i = phaseCounter + 73;
        operationCounter = i % 128;
        if (i % 2 == 0) {
            return localModule_ProvidesUserSharedPreferencesFactory;
        }
        throw null;
    }

    public static SharedPreferences providesUserSharedPreferences(LocalModule module, Application application) {
        int i = phaseCounter + 121;
        operationCounter = i % 128;
        boolean isOdd = i % 2 != 0;
        // The module's result passes through checkNotNullFromProvides, which throws
        // NullPointerException on null, so callers never receive a null SharedPreferences.
        SharedPreferences sharedPreferences = Preconditions.checkNotNullFromProvides(module.providesUserSharedPreferences(application));
        if (isOdd) {
            throw null;
        }
        int next = phaseCounter + 19;
        operationCounter = next % 128;
        int parity = next % 2;
        return sharedPreferences;
    }
}
