/*
 * Supplies the OkHttp HttpLoggingInterceptor from NetworkModule.providesLoggingInterceptor, which
 * takes no arguments beyond the module. get calls provideInterceptor, which calls the static
 * providesLoggingInterceptor. The static form lets a caller that holds only a module build the
 * interceptor. The factory stores nothing but the module, so each get yields what the module
 * returns at that time.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  // Step counters for the branch checks below.
  private static int currentStep;

  /**
   * Module that builds the logging interceptor; the only state an instance holds.
   */
  private final NetworkModule module;

  private static int lastStep = 1;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // On a fresh class currentStep is 0, so this step sets lastStep to (0 + 117) % 128 = 117.
    int i = currentStep + 117;
    lastStep = i % 128;
    int i2 = i % 2;
    HttpLoggingInterceptor provideInterceptor = provideInterceptor();
    int i3 = lastStep + 105;
    currentStep = i3 % 128;
    int i4 = i3 % 2;
    return provideInterceptor;
  }

  public HttpLoggingInterceptor provideInterceptor() {
    int i = lastStep + 13;
    currentStep = i % 128;
    int i2 = i % 2;
    HttpLoggingInterceptor providesLoggingInterceptor = providesLoggingInterceptor(this.module);
    int i3 = currentStep + 45;
    lastStep = i3 % 128;
    if ((i3 % 2 == 0 ? 86 : 72) == 86) {
      throw null;
    }
    return providesLoggingInterceptor;
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
    NetworkModule_ProvidesLoggingInterceptorFactory networkModule_ProvidesLoggingInterceptorFactory = new NetworkModule_ProvidesLoggingInterceptorFactory(module);
    int i = lastStep + 27;
    currentStep = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesLoggingInterceptorFactory;
  }

  /**
   * A null from the module is rejected by Preconditions.checkNotNullFromProvides with a
   * NullPointerException rather than returned.
   */
  public static HttpLoggingInterceptor providesLoggingInterceptor(NetworkModule instance) {
    int i = lastStep + 53;
    currentStep = i % 128;
    int i2 = i % 2 != 0 ? 1 : 0;
    HttpLoggingInterceptor it = Preconditions.checkNotNullFromProvides(instance.providesLoggingInterceptor());
    if (i2 != 0) {
      throw null;
    }
    int i3 = lastStep + 65;
    currentStep = i3 % 128;
    int i4 = i3 % 2;
    return it;
  }
}
