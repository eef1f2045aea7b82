/*
 * Builds the DownloadProgressInterceptor by passing the progress bus, fetched from its provider on
 * each request, to NetworkModule.providesDownloadProgressInterceptor. get calls
 * provideInterceptor, which reads the bus provider and delegates to the static
 * providesDownloadProgressInterceptor. That static method also serves callers that already hold a
 * module and a bus. Because the bus comes through a Provider rather than a stored value, the
 * interceptor gets whatever subject the provider yields at the moment of the call. No instance is
 * cached here; the singleton scope appears only as metadata.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements Factory<DownloadProgressInterceptor> {
  // Step counters for the branch checks below.
  private static int currentStep;

  private final NetworkModule module;

  /**
   * Source of the progress bus handed to the interceptor. It is resolved at each
   * provideInterceptor call, so it must be able to yield a value by then, not at construction.
   */
  private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

  public NetworkModule_ProvidesDownloadProgressInterceptorFactory(
      NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
    this.module = module;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
  }

  /**
   * Declared after the constructor but static, so it is already 1 when the class loads, before any
   * instance exists.
   */
  private static int lastStep = 1;

  @Override
  public DownloadProgressInterceptor get() {
    int i = lastStep + 85;
    currentStep = i % 128;
    int i2 = i % 2;
    DownloadProgressInterceptor provideInterceptor = provideInterceptor();
    int i3 = lastStep + 23;
    currentStep = i3 % 128;
    if ((i3 % 2 != 0 ? 5 : 28) == 5) {
      throw null;
    }
    return provideInterceptor;
  }

  /**
   * Same as calling the constructor; on a fresh class it also sets currentStep to (1 + 111) % 128
   * = 112.
   */
  public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(
      NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
    NetworkModule_ProvidesDownloadProgressInterceptorFactory networkModule_ProvidesDownloadProgressInterceptorFactory = new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, downloadProgressBusProvider);
    int i = lastStep + 111;
    currentStep = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesDownloadProgressInterceptorFactory;
  }

  /**
   * Passes the given bus to the module. Preconditions.checkNotNullFromProvides turns a null result
   * into a NullPointerException.
   */
  public static DownloadProgressInterceptor providesDownloadProgressInterceptor(
      NetworkModule instance, PublishSubject<ProgressState> downloadProgressBus) {
    int i = lastStep + 111;
    currentStep = i % 128;
    int i2 = i % 2;
    DownloadProgressInterceptor it = Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressInterceptor(downloadProgressBus));
    int i3 = currentStep + 95;
    lastStep = i3 % 128;
    if ((i3 % 2 == 0 ? 0 : 1) != 1) {
      throw null;
    }
    return it;
  }

  /**
   * The bus provider is read before the static method runs, so an exception from that provider
   * stops the call before the module is reached.
   */
  public DownloadProgressInterceptor provideInterceptor() {
    int i = lastStep + 31;
    currentStep = i % 128;
    int i2 = i % 2;
    DownloadProgressInterceptor providesDownloadProgressInterceptor = providesDownloadProgressInterceptor(this.module, this.downloadProgressBusProvider.get());
    int i3 = currentStep + 15;
    lastStep = i3 % 128;
    if ((i3 % 2 == 0 ? 61 : 25) != 61) {
      return providesDownloadProgressInterceptor;
    }
    int i4 = 38 / 0;
    return providesDownloadProgressInterceptor;
  }
}
