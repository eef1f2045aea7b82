/*
 * Supplies the VideoConferenceService built by
 * RetrofitRestApiModule.providesVideoConferenceService. get calls getVideoConferenceService, which
 * takes a Retrofit from the provider and hands it, with the module, to the static
 * providesVideoConferenceService. That method delegates to the module and rejects a null through
 * Preconditions.checkNotNullFromProvides. The static counters painter and pending are shared by
 * all instances, and each method rewrites them with values from 0 to 127.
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
public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Factory<VideoConferenceService> {
  private static int painter;

  private static int pending = 1;

  private final RetrofitRestApiModule module;

  /**
   * The module method this feeds declares the securedRetrofit qualifier. Which Retrofit actually
   * arrives is decided where the provider is bound.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public final VideoConferenceService getVideoConferenceService() {
    int i = (pending + 41) % 128;
    painter = i;
    int i2 = i % 2;
    // The Retrofit is fetched at call time, so a factory created early does not request a Retrofit
    // until get runs.
    VideoConferenceService providesVideoConferenceService = providesVideoConferenceService(this.module, this.retrofitProvider.get());
    int i3 = (pending + 101) % 128;
    painter = i3;
    int i4 = i3 % 2;
    return providesVideoConferenceService;
  }

  @Override
  public final VideoConferenceService get() {
    int i = (pending + 67) % 128;
    painter = i;
    VideoConferenceService videoConferenceService;
    boolean z = i % 2 != 0;
    if (!z) {
      videoConferenceService = getVideoConferenceService();
    } else {
      videoConferenceService = getVideoConferenceService();
      int length = 20 / 0;
    }
    int i2 = (pending + 93) % 128;
    painter = i2;
    boolean z2 = i2 % 2 == 0;
    if (z2) {
      return videoConferenceService;
    }
    throw null;
  }

  /**
   * This is a static alternative to the constructor, and it also updates pending from painter.
   */
  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory retrofitRestApiModule_ProvidesVideoConferenceServiceFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
    int i = (painter + 111) % 128;
    pending = i;
    if (!(i % 2 == 0)) {
      return retrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
    }
    int length = 23 / 0;
    return retrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
  }

  /**
   * This static method needs no factory instance. Preconditions.checkNotNullFromProvides turns a
   * null from the module into an exception.
   */
  public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    int i = (pending + 63) % 128;
    painter = i;
    boolean z = i % 2 != 0;
    VideoConferenceService providesVideoConferenceService = Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceService(retrofit));
    if (z) {
      throw null;
    }
    return providesVideoConferenceService;
  }
}
