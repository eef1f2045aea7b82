/*
 * Produces the IdCaptureKitAndroid for the dependency graph. get() forwards to get_2(), which
 * reads an Application and a SharedPreferences from the two injected providers. It passes them,
 * with the module, to the static providesIdCaptureKit, which calls the module's own
 * providesIdCaptureKit and rejects a null result through Dagger's Preconditions. create() builds a
 * factory from the module and both providers. The two static int counters are shared by every
 * instance and every static call, and each update is taken modulo 128, which keeps them between 0
 * and 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationScope recorded here is metadata only: the factory keeps no instance and calls the
 * module's method again on each get().
 */
@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements
        Factory {
    // Counters whose parity selects the branches taken below
    private static int nextSequence = 1;

    private final IdDetectorModule module;

    /**
     * Queried again on every get_2() call. Because Java evaluates arguments left to right, this
     * provider is asked before the SharedPreferences one.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private static int sequenceState;

    public final IdCaptureKitAndroid get_2() {
        int i = sequenceState + 95;
        nextSequence = i % 128;
        if ((i % 2 == 0 ? (char) 0 : '\'') == 0) {
            providesIdCaptureKit(this.module, this.applicationProvider.get(),
                    this.sharedPreferencesProvider.get());
            throw null;
        }
        IdCaptureKitAndroid providesIdCaptureKit = providesIdCaptureKit(
                this.module,
                this.applicationProvider.get(),
                this.sharedPreferencesProvider.get());
        int i3 = nextSequence + 109;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        return providesIdCaptureKit;
    }

    /**
     * Implements the raw Factory contract by returning Object; callers that want the typed kit can
     * call get_2() directly.
     */
    @Override
    public final Object get() {
        int i = sequenceState + 21;
        nextSequence = i % 128;
        int i2 = i % 2;
        IdCaptureKitAndroid idCaptureKit = get_2();
        int i3 = sequenceState + 69;
        nextSequence = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 14 : ':') == 14) {
            return idCaptureKit;
        }
        int i4 = 11 / 0;
        return idCaptureKit;
    }

    /**
     * Stores the three references without checking them, so a null here only surfaces when get()
     * first dereferences it.
     */
    public IdDetectorModule_ProvidesIdCaptureKitFactory(IdDetectorModule idDetectorModule,
                                                        Provider<Application> provider, Provider<SharedPreferences> provider2) {
        this.module = idDetectorModule;
        this.applicationProvider = provider;
        this.sharedPreferencesProvider = provider2;
    }

    public static IdDetectorModule_ProvidesIdCaptureKitFactory create(
            IdDetectorModule idDetectorModule, Provider<Application> provider,
            Provider<SharedPreferences> provider2) {
        IdDetectorModule_ProvidesIdCaptureKitFactory idDetectorModule_ProvidesIdCaptureKitFactory = new IdDetectorModule_ProvidesIdCaptureKitFactory(
                idDetectorModule, provider, provider2);
        int i = sequenceState + 19;
        nextSequence = i % 128;
        int i2 = i % 2;
        return idDetectorModule_ProvidesIdCaptureKitFactory;
    }

    /**
     * Static, so it needs no factory instance. If the module's method returns null,
     * checkNotNullFromProvides throws NullPointerException instead of returning.
     */
    public static IdCaptureKitAndroid providesIdCaptureKit(
            IdDetectorModule idDetectorModule, Application application,
            SharedPreferences sharedPreferences) {
        int i = sequenceState + 61;
        nextSequence = i % 128;
        int i2 = i % 2;
        IdCaptureKitAndroid providesIdCaptureKit = Preconditions.checkNotNullFromProvides(
                idDetectorModule.providesIdCaptureKit(application, sharedPreferences));
        int i3 = nextSequence + 7;
        sequenceState = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 0 : '2') == 0) {
            int i4 = 7 / 0;
        }
        return providesIdCaptureKit;
    }
}
