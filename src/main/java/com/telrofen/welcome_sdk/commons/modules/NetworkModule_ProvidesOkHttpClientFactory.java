/*
 * Assembles the OkHttpClient bound under a javax.inject.Named qualifier, as the metadata records.
 * It gathers seven dependencies from their providers and hands them to
 * NetworkModule.providesOkHttpClient. The dependencies are five interceptors, the SDK's SSLConfig
 * and the SSL pinning error interceptor. get calls provideClient, which reads every provider in a
 * fixed order and passes the values to the static providesOkHttpClient. A caller holding the
 * module and all seven values can call that static method directly. How the interceptors are
 * arranged in the client and how SSLConfig is applied is decided in the module, not here. The
 * factory keeps no client between calls.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  // Step counters for the branch checks below.
  private static int currentStep;

  /**
   * Module whose providesOkHttpClient builds the client from the seven values held below.
   */
  private final NetworkModule module;

  /**
   * Each provider is resolved only inside provideClient, never in the constructor, so none needs
   * to be ready when the factory is built.
   */
  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

  /**
   * Static and set to 1 at class load; like currentStep it is only written with % 128, which keeps
   * it in 0..127.
   */
  private static int lastStep = 1;

  private final Provider<E2EEInterceptor> e2EEInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * Yields the SDK's SSLConfig, which the module receives unchanged alongside the interceptors.
   */
  private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;

  private final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<E2EEInterceptor> e2EEInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
      Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    this.module = module;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
    this.e2EEInterceptorProvider = e2EEInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.sslConfigProvider = sslConfigProvider;
    this.sslPinningErrorInterceptorProvider = sslPinningErrorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // On a fresh class currentStep is 0, so lastStep becomes 39 here, before provideClient reads
    // currentStep again.
    int i = currentStep + 39;
    lastStep = i % 128;
    int i2 = i % 2;
    OkHttpClient provideClient = provideClient();
    int i3 = lastStep + 11;
    currentStep = i3 % 128;
    int i4 = i3 % 2;
    return provideClient;
  }

  /**
   * Providers are read left to right in argument order: download progress, E2EE, logging,
   * authentication, connectivity, SSL config, then SSL pinning error. If one throws, the later
   * ones are never asked and the module is not called.
   */
  public OkHttpClient provideClient() {
    int i = currentStep + 27;
    lastStep = i % 128;
    int i2 = i % 2;
    OkHttpClient providesOkHttpClient = providesOkHttpClient(this.module, this.downloadProgressInterceptorProvider.get(), this.e2EEInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.authInterceptorProvider.get(), this.connectivityInterceptorProvider.get(), this.sslConfigProvider.get(), this.sslPinningErrorInterceptorProvider.get());
    int i3 = lastStep + 19;
    currentStep = i3 % 128;
    int i4 = i3 % 2;
    return providesOkHttpClient;
  }

  /**
   * Mirrors the constructor argument for argument; on a fresh class it also sets currentStep to (1
   * + 45) % 128 = 46.
   */
  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<E2EEInterceptor> e2EEInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
      Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    NetworkModule_ProvidesOkHttpClientFactory networkModule_ProvidesOkHttpClientFactory = new NetworkModule_ProvidesOkHttpClientFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    int i = lastStep + 45;
    currentStep = i % 128;
    if ((i % 2 != 0 ? 38 : 43) != 43) {
      throw null;
    }
    return networkModule_ProvidesOkHttpClientFactory;
  }

  /**
   * Static entry for values that are already resolved. The module's result goes through
   * Preconditions.checkNotNullFromProvides, which throws a NullPointerException when the module
   * returns null.
   */
  public static OkHttpClient providesOkHttpClient(NetworkModule instance,
      DownloadProgressInterceptor downloadProgressInterceptor,
      E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor loggingInterceptor,
      AuthenticationInterceptor authInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig,
      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
    int i = currentStep + 117;
    lastStep = i % 128;
    int i2 = i % 2 == 0 ? 45 : 37;
    OkHttpClient it = Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authInterceptor, connectivityInterceptor, sslConfig, sslPinningErrorInterceptor));
    if (i2 == 45) {
      int i3 = 13 / 0;
    }
    return it;
  }
}
