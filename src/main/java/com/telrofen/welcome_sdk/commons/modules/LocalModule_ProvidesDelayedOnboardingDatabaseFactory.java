/*
 * A Dagger factory for the delayed onboarding database. create stores a LocalModule and an
 * Application provider. get calls getDatabase, which takes the Application from the provider and
 * hands it to the static providesDelayedOnboardingDatabase. That method builds the database
 * through the module and rejects a null result. The static counters here belong to this class
 * alone and are stepped modulo 128 around each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Factory {
    /**
     * This is read only when a database is requested, never in the constructor.
     */
    private final Provider<Application> applicationProvider;

    private static int operationCounter;
    private static int phaseCounter = 1;
    private final LocalModule module;

    /**
     * Builds the database through the static helper, so the same null check covers both the
     * instance path and direct static calls.
     */
    public final DelayedOnboardingDatabase getDatabase() {
        int i = phaseCounter + 71;
        operationCounter = i % 128;
        int parity = i % 2;
        DelayedOnboardingDatabase providesDelayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
        int next = operationCounter + 87;
        phaseCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 42 / 0;
        }
        return providesDelayedOnboardingDatabase;
    }

    /**
     * Each call reaches the module, which runs Room's builder again; keeping a single database is
     * left to the Singleton-scoped component.
     */
    @Override
    public final Object get() {
        int i = phaseCounter + 41;
        operationCounter = i % 128;
        if (i % 2 != 0) {
            getDatabase();
            throw null;
        }
        DelayedOnboardingDatabase database = getDatabase();
        int next = phaseCounter + 81;
        operationCounter = next % 128;
        int parity = next % 2;
        return database;
    }

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * This static builder is used by the generated component; it creates the factory without
     * touching the module or provider yet.
     */
    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory localModule_ProvidesDelayedOnboardingDatabaseFactory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(module, provider);
        int i = phaseCounter + 21;
        operationCounter = i % 128;
        boolean isOdd = i % 2 != 0;
        if (!isOdd) {
            return localModule_ProvidesDelayedOnboardingDatabaseFactory;
        }
        throw null;
    }

    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule module, Application application) {
        int i = operationCounter + 77;
        phaseCounter = i % 128;
        int parity = i % 2;
        // checkNotNullFromProvides turns a null from the module into a NullPointerException at
        // this point, instead of at the later use.
        DelayedOnboardingDatabase delayedOnboardingDatabase = Preconditions.checkNotNullFromProvides(module.providesDelayedOnboardingDatabase(application));
        int next = operationCounter + 51;
        phaseCounter = next % 128;
        int nextParity = next % 2;
        return delayedOnboardingDatabase;
    }
}
