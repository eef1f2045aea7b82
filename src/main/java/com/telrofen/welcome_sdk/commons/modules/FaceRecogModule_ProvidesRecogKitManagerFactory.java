/*
 * Builds a RecogManager from the application and its SharedPreferences for a Dagger graph. create
 * stores a FaceRecogModule and two providers. get calls getManager, which resolves both providers
 * and passes the results to the static providesRecogKitManager, where the module constructs the
 * manager and a null result is rejected. The Singleton scope is only recorded as annotation
 * metadata; this class itself keeps no instance, so every get calls the module again. Static
 * counters stateA and stateB are shared across instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements Factory {
    // Counters driving the opaque branch conditions below.
    private static int stateB = 1;
    private static int stateA = 0;
    /**
     * Resolved at each getManager call, like sharedPreferencesProvider below.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final FaceRecogModule module;

    public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule module,
            Provider<Application> applicationProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule module,
            Provider<Application> applicationProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        FaceRecogModule_ProvidesRecogKitManagerFactory faceRecogModule_ProvidesRecogKitManagerFactory = new FaceRecogModule_ProvidesRecogKitManagerFactory(
                module, applicationProvider, sharedPreferencesProvider);
        // With stateA 0, step is 7, so stateB becomes 7 and parity is 1.
        int step = stateA + 7;
        stateB = step % 128;
        int parity = step % 2;
        return faceRecogModule_ProvidesRecogKitManagerFactory;
    }

    public static RecogManager providesRecogKitManager(FaceRecogModule module,
            Application application, SharedPreferences sharedPreferences) {
        int step = stateA + 61;
        stateB = step % 128;
        int parity = step % 2;
        // checkNotNullFromProvides makes a null RecogManager from the module throw here instead of
        // being returned.
        RecogManager recogKitManager = Preconditions.checkNotNullFromProvides(
                module.providesRecogKitManager(application, sharedPreferences));
        int next = stateB + 69;
        stateA = next % 128;
        if (next % 2 != 0) {
            Object trap = null;
            trap.hashCode();
        }
        return recogKitManager;
    }

    public final RecogManager getManager() {
        int step = stateA + 97;
        stateB = step % 128;
        int parity = step % 2;
        // Java evaluates the arguments left to right, so the Application is resolved before the
        // SharedPreferences.
        RecogManager recogKitManager = providesRecogKitManager(module, applicationProvider.get(),
                sharedPreferencesProvider.get());
        int next = stateB + 111;
        stateA = next % 128;
        int nextParity = next % 2;
        return recogKitManager;
    }

    /**
     * Exposes the RecogManager as Object for the raw Factory interface; the value comes from
     * getManager in every path.
     */
    @Override
    public final Object get() {
        int step = stateA + 49;
        stateB = step % 128;
        if (step % 2 == 0) {
            RecogManager manager = getManager();
            Object trap = null;
            trap.hashCode();
            return manager;
        }
        return getManager();
    }
}
