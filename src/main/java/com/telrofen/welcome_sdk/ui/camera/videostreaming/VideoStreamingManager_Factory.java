/*
 * Builds VideoStreamingManager objects for Dagger's object graph. create wraps the two providers
 * in a factory, and each get call pulls an Application and an IncodeWelcomeRepository from them
 * and hands both to newInstance, which calls the constructor. The ScopeMetadata names an
 * application scope, so keeping one shared instance is left to the component that uses this
 * factory, not to get itself.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class VideoStreamingManager_Factory implements Factory<VideoStreamingManager> {
  // Opaque counters; the throw branches they guard are never taken.
  private static int secondaryCounter;

  private static int primaryCounter = 1;

  /**
   * Supplies the Application passed as the first constructor argument and is queried once per get
   * call.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the repository passed as the second constructor argument and is queried after the
   * application provider, so any work it does happens second.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  public VideoStreamingManager_Factory(Provider<Application> applicationProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.applicationProvider =  applicationProvider;
    this.repositoryProvider =  repositoryProvider;
  }

  @Override
  public VideoStreamingManager get() {
    int i = primaryCounter + 77;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    VideoStreamingManager manager = newInstance(applicationProvider.get(), repositoryProvider.get());
    int i2 = primaryCounter + 43;
    secondaryCounter = i2 % 128;
    if ((i2 % 2 != 0 ? 0 : 1) == 0) {
      throw null;
    }
    return manager;
  }

  public static VideoStreamingManager_Factory create(Provider<Application> applicationProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    VideoStreamingManager_Factory obj = new VideoStreamingManager_Factory(applicationProvider, repositoryProvider);
    int i = primaryCounter + 113;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    return obj;
  }

  /**
   * Static entry point that the component can call with ready-made arguments instead of providers;
   * get also builds its result through here.
   */
  public static VideoStreamingManager newInstance(Application application,
      IncodeWelcomeRepository repository) {
    VideoStreamingManager videoStreamingManager = new VideoStreamingManager(application, repository);
    int i = secondaryCounter + 43;
    primaryCounter = i % 128;
    if ((i % 2 == 0 ? 81 : 35) == 81) {
      throw null;
    }
    return videoStreamingManager;
  }
}
