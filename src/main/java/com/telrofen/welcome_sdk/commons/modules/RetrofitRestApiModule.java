/*
 * Turns a Retrofit instance into API service implementations by calling retrofit.create with the
 * SmileToOnboardService or VideoConferenceService interface. The Named qualifiers pair them up:
 * both secured services take the Retrofit named securedRetrofit, and both unsecured services take
 * unsecuredRetrofit. All four results are marked ApplicationScope. The static counters painter and
 * digit are shared across instances and rewritten as the methods run.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class RetrofitRestApiModule {
  private static int painter = 1;

  private static int digit = 0;

  /**
   * The Named value on the parameter decides which Retrofit, and so which client setup, backs the
   * service. Changing it rebinds the service to the other instance.
   */
  @Provides
  @ApplicationScope
  @Named("smileToOnboardServiceSecured")
  public SmileToOnboardService providesSmileToOnboardService(
          @Named("securedRetrofit") Retrofit retrofit) {
    int i = (digit + 115) % 128;
    painter = i;
    int i2 = i % 2;
    // Retrofit.create returns a proxy that implements the interface from its annotations. Whether
    // that proxy is reused depends on the ApplicationScope binding, not on this method.
    SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
    int i3 = (digit + 99) % 128;
    painter = i3;
    int i4 = i3 % 2;
    return smileToOnboardService;
  }

  @Provides
  @ApplicationScope
  @Named("smileToOnboardServiceUnsecured")
  public SmileToOnboardService providesSmileToOnboardServiceUnsecure(
          @Named("unsecuredRetrofit") Retrofit retrofit) {
    int i = (painter + 71) % 128;
    digit = i;
    boolean z = i % 2 != 0;
    SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
    if (z) {
      throw null;
    }
    int i2 = (painter + 43) % 128;
    digit = i2;
    int i3 = i2 % 2;
    return smileToOnboardService;
  }

  @Provides
  @ApplicationScope
  @Named("videoConferenceServiceSecured")
  public VideoConferenceService providesVideoConferenceService(
          @Named("securedRetrofit") Retrofit retrofit) {
    boolean z;
    int i = (digit + 41) % 128;
    painter = i;
    if (i % 2 == 0) {
      z = true;
    } else {
      z = false;
    }
    VideoConferenceService create = retrofit.create(VideoConferenceService.class);
    if (!z) {
      return create;
    }
    throw null;
  }

  @Provides
  @ApplicationScope
  @Named("videoConferenceServiceUnsecured")
  public VideoConferenceService providesVideoConferenceServiceUnsecure(
          @Named("unsecuredRetrofit") Retrofit retrofit) {
    int i = (digit + 121) % 128;
    painter = i;
    int i2 = i % 2;
    VideoConferenceService create = retrofit.create(VideoConferenceService.class);
    int i3 = (digit + 125) % 128;
    painter = i3;
    int i4 = i3 % 2;
    return create;
  }
}
