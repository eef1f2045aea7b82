/*
 * Supplies the GeolocationContract.View declared by GeolocationPresenterModule, as a Dagger
 * factory. get() delegates to getView(), which passes the stored module to the static
 * provideGeolocationView. That method calls the module's provider method and null-checks the
 * result. create only stores the module, so the module method runs again on every get() call. Each
 * call also steps the static seed and guardState counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements Factory {
    private static int seed = 1;
    /**
     * Held for the factory's lifetime; every lookup calls back into this module instance.
     */
    private final GeolocationPresenterModule module;

    private static int guardState;

    public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule geolocationPresenterModule) {
        this.module = geolocationPresenterModule;
    }

    public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(GeolocationPresenterModule geolocationPresenterModule) {
        GeolocationPresenterModule_ProvideGeolocationViewFactory factory = new GeolocationPresenterModule_ProvideGeolocationViewFactory(geolocationPresenterModule);
        int i = seed + 25;
        guardState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return factory;
        }
        int i2 = 80 / 0;
        return factory;
    }

    /**
     * Static so that generated components can call it directly with a module, without creating a
     * factory.
     */
    public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule geolocationPresenterModule) {
        int i = guardState + 39;
        seed = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides turns a null from the module's provider method into a
        // NullPointerException, so a null view is never handed to consumers.
        GeolocationContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(geolocationPresenterModule.provideGeolocationView());
        int i3 = guardState + 43;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return checkNotNullFromProvides;
    }

    public final GeolocationContract.View getView() {
        int i = guardState + 79;
        seed = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 1) {
            provideGeolocationView(this.module);
            throw null;
        }
        // The module's provider method is invoked anew here, so any caching of the view is up to
        // the module.
        GeolocationContract.View view = provideGeolocationView(this.module);
        int i3 = seed + 125;
        guardState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) == 0) {
            throw null;
        }
        return view;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = guardState + 55;
        seed = i % 128;
        int i1 = i % 2;
        GeolocationContract.View view = getView();
        int i2 = guardState + 109;
        seed = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }
}
