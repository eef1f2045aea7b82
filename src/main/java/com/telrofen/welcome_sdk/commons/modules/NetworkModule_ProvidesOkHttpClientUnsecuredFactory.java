/*
 * Builds a second OkHttpClient, which also carries a javax.inject.Named qualifier in its metadata.
 * It uses the same seven dependencies as NetworkModule_ProvidesOkHttpClientFactory but goes
 * through NetworkModule.providesOkHttpClientUnsecured. get calls provideClient, which reads each
 * provider in argument order and hands the values to the static providesOkHttpClientUnsecured.
 * What sets this client apart, including how SSLConfig and the SSL pinning error interceptor are
 * used, lies in the module method, not in this factory. No client is kept between calls, and the
 * two static counters are shared by every instance.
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
public final class NetworkModule_ProvidesOkHttpClientUnsecuredFactory implements Factory<OkHttpClient> {
  // Step counters for the branch checks below.
  private static int currentStep;

  /**
   * Starts at 1 when the class loads; every write takes % 128, so it and currentStep stay between
   * 0 and 127.
   */
  private static int lastStep = 1;

  /**
   * Module supplying providesOkHttpClientUnsecured; set once in the constructor.
   */
  private final NetworkModule module;

  /**
   * The providers are held rather than their values, so each provideClient call asks every
   * provider again and sees whatever it yields then.
   */
  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

  private final Provider<E2EEInterceptor> e2EEInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * Passed to the module even for this client, so whether the SSL settings take effect is decided
   * there.
   */
  private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;

  private final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientUnsecuredFactory(NetworkModule module,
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
    // With currentStep at its initial 0, i is 119 and lastStep becomes 119.
    int i = currentStep + 119;
    lastStep = i % 128;
    if ((i % 2 == 0 ? 0 : 1) == 0) {
      provideClient();
      throw null;
    }
    return provideClient();
  }

  /**
   * The argument order fixes the order in which providers are read. An exception from any provider
   * stops the rest and skips the module call.
   */
  public OkHttpClient provideClient() {
    int i = currentStep + 103;
    lastStep = i % 128;
    int i2 = i % 2;
    OkHttpClient providesOkHttpClientUnsecured = providesOkHttpClientUnsecured(this.module, this.downloadProgressInterceptorProvider.get(), this.e2EEInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.authInterceptorProvider.get(), this.connectivityInterceptorProvider.get(), this.sslConfigProvider.get(), this.sslPinningErrorInterceptorProvider.get());
    int i3 = lastStep + 41;
    currentStep = i3 % 128;
    if ((i3 % 2 != 0 ? 1 : 0) != 1) {
      return providesOkHttpClientUnsecured;
    }
    int i4 = 70 / 0;
    return providesOkHttpClientUnsecured;
  }

  /**
   * Same arguments and order as the constructor; on a fresh class it also sets currentStep to (1 +
   * 41) % 128 = 42.
   */
  public static NetworkModule_ProvidesOkHttpClientUnsecuredFactory create(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<E2EEInterceptor> e2EEInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
      Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    NetworkModule_ProvidesOkHttpClientUnsecuredFactory networkModule_ProvidesOkHttpClientUnsecuredFactory = new NetworkModule_ProvidesOkHttpClientUnsecuredFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    int i = lastStep + 41;
    currentStep = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesOkHttpClientUnsecuredFactory;
  }

  /**
   * Static entry for callers with resolved values. Preconditions.checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, rather than passing null on.
   */
  public static OkHttpClient providesOkHttpClientUnsecured(NetworkModule instance,
      DownloadProgressInterceptor downloadProgressInterceptor,
      E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor loggingInterceptor,
      AuthenticationInterceptor authInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig,
      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
    int i = lastStep + 17;
    currentStep = i % 128;
    int i2 = i % 2 != 0 ? 17 : 77;
    OkHttpClient it = Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientUnsecured(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authInterceptor, connectivityInterceptor, sslConfig, sslPinningErrorInterceptor));
    if (i2 == 17) {
      int i3 = 30 / 0;
    }
    int i4 = lastStep + 79;
    currentStep = i4 % 128;
    if ((i4 % 2 != 0 ? 46 : 64) != 64) {
      throw null;
    }
    return it;
  }
}
