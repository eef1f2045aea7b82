/*
 * Builds a second Retrofit instance through NetworkModule.providesRetrofitApiUnsecured instead of
 * providesRetrofitApi. The call path is get, then getRetrofit, which takes a client from the
 * OkHttpClient provider, then the static providesRetrofitApiUnsecured, which rejects a null module
 * result via Preconditions.checkNotNullFromProvides. The static counters painter and digit are
 * shared across every instance, and each method rewrites one of them with a value from 0 to 127.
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
public final class NetworkModule_ProvidesRetrofitApiUnsecuredFactory implements Factory<Retrofit> {
  private static int painter;

  private static int digit = 1;

  private final NetworkModule module;

  /**
   * The injection graph decides which OkHttpClient this provider yields. This class hands it to
   * the module unchanged on each call.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitApiUnsecuredFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public final Retrofit get() {
    int i = (painter + 23) % 128;
    digit = i;
    int i2 = i % 2;
    Retrofit retrofit = getRetrofit();
    int i3 = (digit + 39) % 128;
    painter = i3;
    if (i3 % 2 == 0) {
      return retrofit;
    }
    throw null;
  }

  public final Retrofit getRetrofit() {
    int i = (digit + 1) % 128;
    painter = i;
    boolean z = i % 2 != 0;
    // This is the only place that picks the module method. Calling providesRetrofitApi here
    // instead would change which NetworkModule method builds the Retrofit this factory returns.
    Retrofit provider = providesRetrofitApiUnsecured(this.module, this.okHttpClientProvider.get());
    if (!z) {
      return provider;
    }
    throw null;
  }

  /**
   * This is a static alternative to the constructor. It also rewrites digit from painter, which
   * shifts the shared counters that later get calls read.
   */
  public static NetworkModule_ProvidesRetrofitApiUnsecuredFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    NetworkModule_ProvidesRetrofitApiUnsecuredFactory networkModule_ProvidesRetrofitApiUnsecuredFactory = new NetworkModule_ProvidesRetrofitApiUnsecuredFactory(module, okHttpClientProvider);
    int i = (painter + 115) % 128;
    digit = i;
    if ((i % 2 == 0)) {
      throw null;
    }
    return networkModule_ProvidesRetrofitApiUnsecuredFactory;
  }

  /**
   * This static method lets a caller build the Retrofit from a module and a client without a
   * factory. If the module returns null, Preconditions throws before the value reaches the caller.
   */
  public static Retrofit providesRetrofitApiUnsecured(NetworkModule instance,
      OkHttpClient okHttpClient) {
    int i = (digit + 13) % 128;
    painter = i;
    boolean z = i % 2 != 0;
    Retrofit retrofit = Preconditions.checkNotNullFromProvides(instance.providesRetrofitApiUnsecured(okHttpClient));
    if (z) {
      throw null;
    }
    return retrofit;
  }
}
