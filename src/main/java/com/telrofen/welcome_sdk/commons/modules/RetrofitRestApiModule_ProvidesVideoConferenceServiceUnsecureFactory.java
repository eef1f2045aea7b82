/*
 * Supplies the VideoConferenceService built by
 * RetrofitRestApiModule.providesVideoConferenceServiceUnsecure. get calls
 * getVideoConferenceService, which takes a Retrofit from the provider and passes it, with the
 * module, to the static providesVideoConferenceServiceUnsecure. That method delegates to the
 * module and refuses a null through Preconditions.checkNotNullFromProvides. The static counters
 * hint and digit are shared by every instance, and each method rewrites them with values from 0 to
 * 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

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
public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Factory<VideoConferenceService> {
  private static int hint = 1;

  private static int digit;

  private final RetrofitRestApiModule module;

  /**
   * The module method downstream expects the Retrofit qualified as unsecuredRetrofit. This class
   * passes on whatever the provider returns.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Both branches make the same module call with a freshly fetched Retrofit, so the returned
   * service does not depend on which branch runs.
   */
  public final VideoConferenceService getVideoConferenceService() {
    VideoConferenceService providesVideoConferenceServiceUnsecure;
    int i = (digit + 43) % 128;
    hint = i;
    boolean z = i % 2 == 0;
    int i2 = 69;
    if (z) {
      i2 = 33;
    }
    if (i2 != 69) {
      providesVideoConferenceServiceUnsecure = providesVideoConferenceServiceUnsecure(this.module, this.retrofitProvider.get());
      int length = 69 / 0;
    } else {
      providesVideoConferenceServiceUnsecure = providesVideoConferenceServiceUnsecure(this.module, this.retrofitProvider.get());
    }
    int i3 = (hint + 43) % 128;
    digit = i3;
    int i4 = i3 % 2;
    return providesVideoConferenceServiceUnsecure;
  }

  @Override
  public final VideoConferenceService get() {
    int i = (hint + 13) % 128;
    digit = i;
    int i2 = i % 2;
    VideoConferenceService videoConferenceService = getVideoConferenceService();
    int i3 = (digit + 101) % 128;
    hint = i3;
    int i4 = i3 % 2;
    return videoConferenceService;
  }

  /**
   * This is a static alternative to the constructor. It also rewrites hint from digit, which
   * changes the counter state later calls see.
   */
  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, retrofitProvider);
    int i = (digit + 39) % 128;
    hint = i;
    int i2 = i % 2;
    return retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
  }

  /**
   * This static method builds the service from a module and a Retrofit without a factory. If the
   * module returns null, Preconditions throws instead of returning it.
   */
  public static VideoConferenceService providesVideoConferenceServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    int i = (digit + 61) % 128;
    hint = i;
    boolean z = i % 2 == 0;
    VideoConferenceService providesVideoConferenceServiceUnsecure = Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceServiceUnsecure(retrofit));
    if (z) {
      int length = 30 / 0;
    }
    return providesVideoConferenceServiceUnsecure;
  }
}
