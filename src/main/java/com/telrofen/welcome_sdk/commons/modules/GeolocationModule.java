/*
 * Dagger module that binds a GeolocationManager and a LocationFetcher under ApplicationScope.
 * providesILocationFetcher picks a platform fetcher: Google Play services if present, else Huawei
 * services, else null. providesGeolocationManager receives that fetcher, which may be null,
 * together with the Application. Both methods also update the shared static counters.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Provides;

@dagger.Module
public class GeolocationModule {
    // Counters driving the opaque branch conditions below.
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * The manager is built from the same nullable fetcher that the graph binds, so
     * GeolocationManager must cope with a null locationFetcher.
     */
    @ApplicationScope
    @Provides
    GeolocationManager providesGeolocationManager(Application application, @Nullable LocationFetcher locationFetcher) {
        int step = stateA + 109;
        stateB = step % 128;
        if (!(step % 2 == 0)) {
            return new GeolocationManager(application, locationFetcher);
        }
        GeolocationManager geolocationManager = new GeolocationManager(application, locationFetcher);
        Object trap = null;
        trap.hashCode();
        return geolocationManager;
    }

    @ApplicationScope
    @Provides
    @Nullable
    LocationFetcher providesILocationFetcher(Application application) {
        int step = stateB + 49;
        stateA = step % 128;
        int parity = step % 2;
        // Google is checked first, so on a device that reports both Google Play services and
        // Huawei services, the Google fetcher wins.
        if (GoogleUtils.hasPlayServices(application)) {
            return new GoogleLocationFetcherImpl(application);
        } else if (HuaweiUtils.isHuaweiAvailable(application)) {
            HuaweiLocationFetcherImpl huaweiLocationFetcher = new HuaweiLocationFetcherImpl(application);
            int next = stateA + 33;
            stateB = next % 128;
            if (next % 2 == 0) {
                Object trap = null;
                trap.hashCode();
            }
            return huaweiLocationFetcher;
        } else {
            // Neither service is available, so no fetcher is bound; the @Nullable annotation lets
            // Dagger inject this null.
            return null;
        }
    }
}
