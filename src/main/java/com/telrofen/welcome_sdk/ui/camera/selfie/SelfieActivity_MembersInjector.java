/*
 * Builds a Dagger members injector that fills a SelfieActivity with a video-streaming manager and
 * a selfie presenter, each taken from its Provider on every injection. create wraps the two
 * providers, the generic injectMembers casts its argument and hands it to the typed injectMembers,
 * and that method calls injectMSelfiePresenter. Every method also rewrites the two static counters
 * shared by all instances, so whether a call throws depends on the calls made before it in this
 * class.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SelfieActivity_MembersInjector implements MembersInjector {
  // Shared counters; their parity selects branches that throw.
  private static int primaryCounter = 1;

  private static int secondaryCounter;

  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<SelfiePresenter> mSelfiePresenterProvider;

  public SelfieActivity_MembersInjector(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<SelfiePresenter> mSelfiePresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.mSelfiePresenterProvider = mSelfiePresenterProvider;
  }

  public static MembersInjector<SelfieActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<SelfiePresenter> mSelfiePresenterProvider) {
    SelfieActivity_MembersInjector selfieActivity_MembersInjector = new SelfieActivity_MembersInjector(videoStreamingManagerProvider,mSelfiePresenterProvider);
    // With secondaryCounter still at 0, step is 115, which is odd, so the first create returns the
    // injector and primaryCounter becomes 115.
    int step = secondaryCounter + 115;
    primaryCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return selfieActivity_MembersInjector;
  }

  public void injectMembers(SelfieActivity instance) {
    int step = secondaryCounter + 55;
    primaryCounter = step % 128;
    // The manager field goes through the camera-activity injector before the presenter is set, and
    // both Provider.get calls run on each injection.
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
    injectMSelfiePresenter(instance, mSelfiePresenterProvider.get());
    if (step % 2 == 0) {
      throw null;
    }
  }

  @Override
  public void injectMembers(Object instance) {
    int step = secondaryCounter + 37;
    primaryCounter = step % 128;
    // The test is taken from this call's step before delegating, so the counter writes inside the
    // typed injectMembers do not change it.
    boolean even = step % 2 == 0;
    injectMembers((SelfieActivity) instance);
    if (even) {
      throw null;
    }
    // This reads primaryCounter as the nested calls left it, not step.
    int next = primaryCounter + 39;
    secondaryCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 3 / 0;
    }
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity.mSelfiePresenter")
  public static void injectMSelfiePresenter(SelfieActivity instance, SelfiePresenter mSelfiePresenter) {
    int step = primaryCounter + 77;
    secondaryCounter = step % 128;
    boolean odd = step % 2 != 0;
    // The field is assigned before the parity test, so it stays set even when the call then
    // throws.
    instance.mSelfiePresenter = mSelfiePresenter;
    if (odd) {
      throw null;
    }
  }
}
