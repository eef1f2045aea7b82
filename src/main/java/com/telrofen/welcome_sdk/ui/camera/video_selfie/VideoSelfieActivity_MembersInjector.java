/*
 * Fills VideoSelfieActivity's presenter field. create wraps a presenter provider, and
 * injectMembers asks that provider for a presenter on each call and hands it to injectPresenter,
 * which assigns the field directly. The Object overload casts and delegates, so any argument that
 * is not a VideoSelfieActivity throws ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoSelfieActivity_MembersInjector
  implements MembersInjector
{
  // Counters feeding the opaque branch predicates
  private static int branchState = 0;
  private static int branchCounter = 1;
  /**
   * Queried once per injectMembers call. Whether repeated injections share one presenter depends
   * on the provider passed in, not on this class.
   */
  private final Provider<VideoSelfiePresenter> presenterProvider;

  public VideoSelfieActivity_MembersInjector(Provider<VideoSelfiePresenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoSelfieActivity> create(Provider<VideoSelfiePresenter> provider)
  {
    VideoSelfieActivity_MembersInjector injector = new VideoSelfieActivity_MembersInjector(provider);
    int i = branchCounter + 109;
    branchState = i % 128;
    if (i % 2 != 0) {
      int j = 30 / 0;
    }
    return injector;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity.presenter")
  public static void injectPresenter(VideoSelfieActivity activity, VideoSelfiePresenter presenter)
  {
    int i = branchState;
    int j = i + 59;
    branchCounter = j % 128;
    if (j % 2 != 0) {}
    activity.presenter = presenter;
    int k = i + 117;
    branchCounter = k % 128;
    if (k % 2 != 0) {}
  }

  public void injectMembers(VideoSelfieActivity activity)
  {
    int i = branchState + 75;
    branchCounter = i % 128;
    if (i % 2 != 0) {}
    // The presenter is fetched at injection time, so the provider must be able to build one before
    // the activity is injected.
    injectPresenter(activity, this.presenterProvider.get());
    int j = branchCounter + 3;
    branchState = j % 128;
    if (j % 2 != 0) {
      throw null;
    }
  }

  @Override
  public void injectMembers(Object instance)
  {
    int i = branchCounter + 11;
    branchState = i % 128;
    if (i % 2 != 0) {}
    injectMembers((VideoSelfieActivity) instance);
    int j = branchCounter + 27;
    branchState = j % 128;
    if (j % 2 != 0) {}
  }
}
