/*
 * Builds GeolocationPresenter instances for Dagger from two providers, one for
 * IncodeWelcomeRepository and one for GeolocationContract.View. get() calls createPresenter(),
 * which fetches one value from each provider and passes both to newInstance, which runs the
 * presenter's constructor. The factory caches nothing, so each successful get() returns a new
 * presenter. The repository and view it receives are whatever their providers return. Each call
 * also steps the static seed and guardState counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeolocationPresenter_Factory implements Factory {
    private static int guardState;
    private static int seed = 1;
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<GeolocationContract.View> viewProvider;

    public GeolocationPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<GeolocationContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Stores the two providers without querying either, so dependencies are resolved lazily on the
     * first get().
     */
    public static GeolocationPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<GeolocationContract.View> viewProvider) {
        GeolocationPresenter_Factory geolocationPresenter_Factory = new GeolocationPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
        int i = guardState + 119;
        seed = i % 128;
        int i2 = i % 2;
        return geolocationPresenter_Factory;
    }

    /**
     * Lets callers build a presenter from dependencies they have already resolved, without going
     * through the providers.
     */
    public static GeolocationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, GeolocationContract.View view) {
        GeolocationPresenter geolocationPresenter = new GeolocationPresenter(incodeWelcomeRepository, view);
        int i = guardState + 27;
        seed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return geolocationPresenter;
    }

    public final GeolocationPresenter createPresenter() {
        int i = guardState + 41;
        seed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            throw null;
        }
        // Java evaluates arguments left to right, so the repository provider is always queried
        // before the view provider.
        GeolocationPresenter geolocationPresenter2 = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i3 = guardState + 57;
        seed = i3 % 128;
        if ((i3 % 2 == 0 ? 36 : 70) != 36) {
            return geolocationPresenter2;
        }
        int i2 = 8 / 0;
        return geolocationPresenter2;
    }

    @Override
    public final Object get() {
        // get() reads seed and writes guardState, while createPresenter reads guardState and
        // writes seed, so the two counters alternate roles across the nested calls.
        int current = seed;
        int one = 1;
        int i = current + 1;
        guardState = i % 128;
        if ((i % 2 != 0 ? 62 : 98) == 62) {
            createPresenter();
            throw null;
        }
        GeolocationPresenter obj = createPresenter();
        int i2 = guardState + 121;
        seed = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : one) != 0) {
            throw null;
        }
        return obj;
    }
}
