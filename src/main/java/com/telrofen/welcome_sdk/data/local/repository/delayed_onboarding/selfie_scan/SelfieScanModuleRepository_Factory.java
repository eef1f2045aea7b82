/*
 * Dagger factory that builds a SelfieScanModuleRepository from a provider of
 * DelayedOnboardingDatabase. get() delegates to createRepository(), which asks dbProvider for a
 * database on each call and hands it to newInstance(), which runs the repository constructor. The
 * factory keeps no instance, so each call to get() yields a new repository. create() only wraps a
 * provider in a new factory.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelfieScanModuleRepository_Factory implements Factory {
    private static int expiryCounter = 1;
    private static int hintCounter;
    /**
     * Queried on every createRepository() call, so whether repositories share one database depends
     * on how this provider is scoped.
     */
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    /**
     * Returns Object because the class implements the raw Factory type; the value is the
     * repository built by createRepository().
     */
    @Override
    public final Object get() {
        int i = hintCounter + 69;
        expiryCounter = i % 128;
        if ((i % 2 == 0 ? 'E' : '2') == 'E') {
            createRepository();
            throw null;
        }
        SelfieScanModuleRepository createRepository = createRepository();
        int i2 = expiryCounter + 9;
        hintCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 38 / 0;
        }
        return createRepository;
    }

    /**
     * Pulls a database from dbProvider and passes it straight to newInstance(); a failure in the
     * provider propagates to the caller.
     */
    public final SelfieScanModuleRepository createRepository() {
        int i = hintCounter + 125;
        expiryCounter = i % 128;
        if (i % 2 == 0) {
            newInstance(this.dbProvider.get());
            throw null;
        }
        return newInstance(this.dbProvider.get());
    }

    /**
     * Static entry point that stores the provider unchanged without querying it, so no database is
     * created until get() runs.
     */
    public static SelfieScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> dbProvider) {
        SelfieScanModuleRepository_Factory selfieScanModuleRepository_Factory = new SelfieScanModuleRepository_Factory(dbProvider);
        int i = hintCounter + 9;
        expiryCounter = i % 128;
        int i2 = i % 2;
        return selfieScanModuleRepository_Factory;
    }

    /**
     * Static so a caller that already holds a database can build the repository without a factory
     * or provider.
     */
    public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        SelfieScanModuleRepository selfieScanModuleRepository = new SelfieScanModuleRepository(delayedOnboardingDatabase);
        int i = expiryCounter + 81;
        hintCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return selfieScanModuleRepository;
    }
}
