/*
 * Supplies the SmileToOnboardService built by
 * RetrofitRestApiModule.providesSmileToOnboardServiceUnsecure. get calls getSmileToOnboardService,
 * which takes a Retrofit from the provider and passes it, with the module, to the static
 * providesSmileToOnboardServiceUnsecure. That method delegates to the module and refuses a null
 * through Preconditions.checkNotNullFromProvides. The static fields stream and painter are shared
 * by every instance, and each method overwrites them with values between 0 and 127.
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
public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Factory<SmileToOnboardService> {
    private static int stream;

    private static int painter = 1;

    private final RetrofitRestApiModule module;

    /**
     * The module method this feeds expects the Retrofit qualified as unsecuredRetrofit. This
     * factory passes on whatever the provider returns.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(
            RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public final SmileToOnboardService getSmileToOnboardService() {
        int i = (painter + 61) % 128;
        stream = i;
        int i2 = i % 2;
        // The Retrofit provider is consulted on every call, so this factory caches neither the
        // Retrofit nor the service.
        SmileToOnboardService providesSmileToOnboardServiceUnsecure = providesSmileToOnboardServiceUnsecure(this.module, this.retrofitProvider.get());
        int i3 = (stream + 91) % 128;
        painter = i3;
        int i4 = i3 % 2;
        return providesSmileToOnboardServiceUnsecure;
    }

    @Override
    public final SmileToOnboardService get() {
        int i = (stream + 65) % 128;
        painter = i;
        int i2 = i % 2;
        SmileToOnboardService smileToOnboardService = getSmileToOnboardService();
        int i3 = (painter + 119) % 128;
        stream = i3;
        int i4 = i3 % 2;
        return smileToOnboardService;
    }

    /**
     * This is a static alternative to the constructor. It updates stream from painter, so calling
     * it changes the shared counter state that later calls start from.
     */
    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(
            RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
        int i = (painter + 99) % 128;
        stream = i;
        boolean z = false;
        if ((i % 2 != 0)) {
            z = true;
        }
        if (z) {
            int length = 66 / 0;
        }
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
    }

    /**
     * This static method lets a caller holding a module and a Retrofit build the service directly.
     * Preconditions.checkNotNullFromProvides throws if the module returns null.
     */
    public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(
            RetrofitRestApiModule instance, Retrofit retrofit) {
        int i = (stream + 43) % 128;
        painter = i;
        int i2 = i % 2;
        SmileToOnboardService providesSmileToOnboardServiceUnsecure = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardServiceUnsecure(retrofit));
        int i3 = (stream + 113) % 128;
        painter = i3;
        if ((i3 % 2 == 0)) {
            throw null;
        }
        return providesSmileToOnboardServiceUnsecure;
    }
}
