/*
 * Supplies the SmileToOnboardService that RetrofitRestApiModule.providesSmileToOnboardService
 * builds. get calls getSmileToOnboardService, which asks the Retrofit provider for an instance and
 * passes it, with the module, to the static providesSmileToOnboardService. That method delegates
 * to the module and rejects a null result through Preconditions.checkNotNullFromProvides. The
 * static counters painter and pending are shared by all instances and overwritten on each call
 * with values from 0 to 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory<SmileToOnboardService> {
    private static int painter = 1;

    private static int pending;

    private final RetrofitRestApiModule module;

    /**
     * The injection graph decides which Retrofit this provider yields. The module method it feeds
     * declares the securedRetrofit qualifier on its parameter.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(
            RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public final SmileToOnboardService getSmileToOnboardService() {
        int i = (pending + 55) % 128;
        painter = i;
        boolean z = false;
        if (i % 2 == 0) {
            z = true;
        }
        // The Retrofit is fetched on every call, so each service is created from whatever the
        // provider returns at that moment.
        SmileToOnboardService provider = providesSmileToOnboardService(this.module, this.retrofitProvider.get());
        if (!z) {
            int i2 = (painter + 33) % 128;
            pending = i2;
            if (!(i2 % 2 != 0)) {
                return provider;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final SmileToOnboardService get() {
        int i = (painter + 109) % 128;
        pending = i;
        boolean z = false;
        if (i % 2 != 0) {
            z = true;
        }
        SmileToOnboardService smileToOnboardService = getSmileToOnboardService();
        if (!z) {
            return smileToOnboardService;
        }
        throw null;
    }

    /**
     * This is a static alternative to the constructor. It also rewrites painter from pending,
     * which affects the counters later calls start from.
     */
    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(
            RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, retrofitProvider);
        int i = (pending + 117) % 128;
        painter = i;
        int i2 = i % 2;
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
    }

    /**
     * This static method builds the service without a factory instance. A null from the module
     * method becomes an exception from Preconditions rather than a returned null.
     */
    public static SmileToOnboardService providesSmileToOnboardService(
            RetrofitRestApiModule instance, Retrofit retrofit) {
        int i = (painter + 5) % 128;
        pending = i;
        int i2 = i % 2;
        SmileToOnboardService providesSmileToOnboardService = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardService(retrofit));
        int i3 = (painter + 25) % 128;
        pending = i3;
        int i4 = i3 % 2;
        return providesSmileToOnboardService;
    }
}
