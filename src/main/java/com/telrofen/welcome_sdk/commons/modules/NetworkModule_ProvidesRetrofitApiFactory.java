/*
 * Builds the Retrofit instance for dependency injection. get delegates to getRetrofit, which takes
 * a client from the OkHttpClient provider and passes it, with the module, to the static
 * providesRetrofitApi. That method calls NetworkModule.providesRetrofitApi and rejects a null
 * result through Preconditions.checkNotNullFromProvides. The static fields hint and digit are
 * shared by every instance, and each method overwrites one of them with a value from 0 to 127,
 * kept in range by modulo 128.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesRetrofitApiFactory implements Factory<Retrofit> {
  private static int hint;

  private static int digit = 1;

  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public final Retrofit get() {
    int i = (digit + 97) % 128;
    hint = i;
    int i2 = i % 2;
    Retrofit retrofit = getRetrofit();
    int i3 = (digit + 113) % 128;
    hint = i3;
    if (!(i3 % 2 != 0)) {
      return retrofit;
    }
    throw null;
  }

  public final Retrofit getRetrofit() {
    int i = (digit + 75) % 128;
    hint = i;
    int i2 = i % 2;
    // The client is requested when this method runs, not at construction, so building the factory
    // early does not create an OkHttpClient.
    Retrofit provider = providesRetrofitApi(this.module, this.okHttpClientProvider.get());
    if (i2 != 0) {
      throw null;
    }
    return provider;
  }

  public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    NetworkModule_ProvidesRetrofitApiFactory networkModule_ProvidesRetrofitApiFactory = new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
    int i = (hint + 11) % 128;
    digit = i;
    if (i % 2 == 0) {
      int length = 51 / 0;
    }
    return networkModule_ProvidesRetrofitApiFactory;
  }

  /**
   * This static entry needs no factory instance. If NetworkModule.providesRetrofitApi returns
   * null, Preconditions.checkNotNullFromProvides throws instead of passing the null on.
   */
  public static Retrofit providesRetrofitApi(NetworkModule instance, OkHttpClient okHttpClient) {
    int i = (digit + 51) % 128;
    hint = i;
    boolean z = i % 2 != 0;
    Retrofit retrofit = Preconditions.checkNotNullFromProvides(instance.providesRetrofitApi(okHttpClient));
    if (z) {
      throw null;
    }
    return retrofit;
  }
}
