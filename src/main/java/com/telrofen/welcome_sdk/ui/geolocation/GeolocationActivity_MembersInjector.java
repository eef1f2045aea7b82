/*
 * Injects a GeolocationPresenter into the mPresenter field of a GeolocationActivity. Dagger calls
 * the untyped injectMembers(Object), which casts the argument and forwards it to the typed
 * overload. That overload takes one presenter from the provider and hands it to the static
 * injectMPresenter, which writes the field. Every method also steps the two static counters, which
 * all instances share, using arithmetic modulo 128, so each counter stays within 0 to 127.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GeolocationActivity_MembersInjector implements MembersInjector {
    private static int counter = 1;
    private static int guardState;
    /**
     * The provider is queried once per injection, so each activity gets whatever the provider
     * returns at that moment.
     */
    private final Provider<GeolocationPresenter> mPresenterProvider;

    public final void injectMembers(GeolocationActivity geolocationActivity) {
        int i = counter + 83;
        guardState = i % 128;
        if ((i % 2 != 0 ? 50 : 22) != 22) {
            injectMPresenter(geolocationActivity, this.mPresenterProvider.get());
            int i1 = 85 / 0;
        } else {
            // This branch does the same single provider lookup and field write as the other
            // branch.
            injectMPresenter(geolocationActivity, this.mPresenterProvider.get());
        }
    }

    public GeolocationActivity_MembersInjector(Provider<GeolocationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; no presenter is resolved until injectMembers runs.
     */
    public static MembersInjector<GeolocationActivity> create(Provider<GeolocationPresenter> mPresenterProvider) {
        MembersInjector<GeolocationActivity> geolocationActivity_MembersInjector = new GeolocationActivity_MembersInjector(mPresenterProvider);
        int i = guardState + 113;
        counter = i % 128;
        if ((i % 2 == 0 ? 69 : 32) != 32) {
            int i2 = 66 / 0;
        }
        return geolocationActivity_MembersInjector;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity.mPresenter")
    public static void injectMPresenter(GeolocationActivity geolocationActivity, GeolocationPresenter geolocationPresenter) {
        int i = guardState + 125;
        int i1 = counter = i % 128;
        int i2 = i % 2;
        // This is a plain field write, so mPresenter must be visible from this package; the
        // annotation above records which field is set.
        geolocationActivity.mPresenter = geolocationPresenter;
        int i3 = i1 + 87;
        guardState = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            int i4 = 75 / 0;
        }
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = counter + 51;
        guardState = i % 128;
        int i1 = i % 2;
        // The cast throws ClassCastException if obj is not a GeolocationActivity, before any
        // injection happens.
        injectMembers((GeolocationActivity) obj);
        int i3 = counter + 37;
        guardState = i3 % 128;
        int i4 = i3 % 2;
    }
}
