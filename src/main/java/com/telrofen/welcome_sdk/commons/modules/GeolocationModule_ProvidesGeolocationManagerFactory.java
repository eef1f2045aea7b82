/*
 * Produces the GeolocationManager for a Dagger graph. create stores a GeolocationModule with
 * providers for the Application and the LocationFetcher. get calls getManager, which resolves both
 * providers and passes them to the static providesGeolocationManager, where the module builds the
 * manager and a null result is rejected. ApplicationScope is recorded only as metadata; this class
 * holds no manager, so each get triggers a new module call. The static counters stateA and stateB
 * are shared across instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class GeolocationModule_ProvidesGeolocationManagerFactory implements Factory {
    // Counters driving the opaque branch conditions below.
    private static int stateB = 1;
    private static int stateA = 0;
    private final Provider<Application> applicationProvider;
    /**
     * Its get may return null, because the fetcher binding is nullable when neither location
     * service exists.
     */
    private final Provider<LocationFetcher> locationFetcherProvider;
    private final GeolocationModule module;

    public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule module,
            Provider<Application> applicationProvider,
            Provider<LocationFetcher> locationFetcherProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.locationFetcherProvider = locationFetcherProvider;
    }

    public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule module,
            Provider<Application> applicationProvider,
            Provider<LocationFetcher> locationFetcherProvider) {
        GeolocationModule_ProvidesGeolocationManagerFactory geolocationModule_ProvidesGeolocationManagerFactory = new GeolocationModule_ProvidesGeolocationManagerFactory(
                module, applicationProvider, locationFetcherProvider);
        // With stateA 0, step is 23, so stateB becomes 23 and parity is 1.
        int step = stateA + 23;
        stateB = step % 128;
        int parity = step % 2;
        return geolocationModule_ProvidesGeolocationManagerFactory;
    }

    public static GeolocationManager providesGeolocationManager(GeolocationModule module,
            Application application, LocationFetcher locationFetcher) {
        int step = stateB + 39;
        stateA = step % 128;
        // odd mirrors step % 2; for example, stateB 1 gives step 40, so odd becomes false.
        boolean odd = true;
        if (step % 2 == 0) {
            odd = false;
        }
        // Only the manager is checked for null; the locationFetcher argument is passed through
        // even when it is null.
        GeolocationManager geolocationManager = Preconditions.checkNotNullFromProvides(
                module.providesGeolocationManager(application, locationFetcher));
        if (!odd) {
            return geolocationManager;
        }
        Object trap = null;
        trap.hashCode();
        return geolocationManager;
    }

    public final GeolocationManager getManager() {
        int step = stateA + 95;
        stateB = step % 128;
        int parity = step % 2;
        // The Application is resolved before the LocationFetcher because arguments are evaluated
        // left to right.
        GeolocationManager manager = providesGeolocationManager(module, applicationProvider.get(),
                locationFetcherProvider.get());
        int next = stateB + 57;
        stateA = next % 128;
        if (next % 2 != 0) {
            Object trap = null;
            trap.hashCode();
        }
        return manager;
    }

    /**
     * Returns the manager as Object for the raw Factory interface; both branches obtain it from
     * getManager.
     */
    @Override
    public final Object get() {
        int step = stateA + 47;
        stateB = step % 128;
        GeolocationManager manager;
        if (step % 2 == 0) {
            manager = getManager();
            Object trap = null;
            trap.hashCode();
        } else {
            manager = getManager();
        }
        int next = stateA + 49;
        stateB = next % 128;
        int nextParity = next % 2;
        return manager;
    }
}
