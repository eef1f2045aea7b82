/*
 * Supplies the nullable LocationFetcher for a Dagger graph. create stores a GeolocationModule and
 * an Application provider. get calls getFetcher, which resolves the Application and passes it to
 * the static providesILocationFetcher, which returns the module's choice with no null check. This
 * factory caches nothing, so each get asks the module again. The static counters stateA and stateB
 * are shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class GeolocationModule_ProvidesILocationFetcherFactory implements Factory {
    // Counters driving the opaque branch conditions below.
    private static int stateA;
    /**
     * stateA has no initializer, so it starts at Java's default of 0.
     */
    private static int stateB = 1;
    private final GeolocationModule module;

    private final Provider<Application> applicationProvider;

    public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static GeolocationModule_ProvidesILocationFetcherFactory create(GeolocationModule module,
            Provider<Application> applicationProvider) {
        GeolocationModule_ProvidesILocationFetcherFactory geolocationModule_ProvidesILocationFetcherFactory = new GeolocationModule_ProvidesILocationFetcherFactory(
                module, applicationProvider);
        int step = stateA + 75;
        stateB = step % 128;
        if (step % 2 == 0) {
            Object trap = null;
            trap.hashCode();
        }
        return geolocationModule_ProvidesILocationFetcherFactory;
    }

    /**
     * Unlike the other providers here, this one skips checkNotNullFromProvides, so a null fetcher
     * from the module is returned as is.
     */
    @Nullable
    public static LocationFetcher providesILocationFetcher(GeolocationModule module,
            Application application) {
        int step = stateA + 75;
        stateB = step % 128;
        if (step % 2 == 0) {
            module.providesILocationFetcher(application);
            Object trap = null;
            trap.hashCode();
        }
        // The module decides between the Google fetcher, the Huawei fetcher and null; this method
        // only forwards that result.
        LocationFetcher locationFetcher = module.providesILocationFetcher(application);
        int next = stateA + 3;
        stateB = next % 128;
        if (next % 2 != 0) {
            return locationFetcher;
        }
        Object trap = null;
        trap.hashCode();
        return locationFetcher;
    }

    @Nullable
    public final LocationFetcher getFetcher() {
        int step = stateB + 89;
        stateA = step % 128;
        int parity = step % 2;
        // The application is fetched fresh on each call and passed straight through to the static
        // method.
        LocationFetcher providesILocationFetcher = providesILocationFetcher(module,
                applicationProvider.get());
        int next = stateB + 77;
        stateA = next % 128;
        if (!(next % 2 != 0)) {
            return providesILocationFetcher;
        }
        Object trap = null;
        trap.hashCode();
        return providesILocationFetcher;
    }

    @Override
    @Nullable
    public final Object get() {
        int step = stateA + 101;
        stateB = step % 128;
        int parity = step % 2;
        LocationFetcher fetcher = getFetcher();
        int next = stateA + 23;
        stateB = next % 128;
        int nextParity = next % 2;
        return fetcher;
    }
}
