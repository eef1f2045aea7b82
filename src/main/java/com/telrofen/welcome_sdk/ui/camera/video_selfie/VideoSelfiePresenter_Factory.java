/*
 * Builds a VideoSelfiePresenter around a view taken from viewProvider. get calls getPresenter,
 * which pulls a view from the provider and passes it to newInstance, which calls the presenter
 * constructor. No presenter is kept, so each get constructs a new one.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VideoSelfiePresenter_Factory
  implements Factory
{
  // Counters feeding the opaque branch predicates
  private static int branchState = 0;
  private static int branchCounter = 1;
  private final Provider<VideoSelfieContract.View> viewProvider;

  public VideoSelfiePresenter_Factory(Provider<VideoSelfieContract.View> viewProvider)
  {
    this.viewProvider = viewProvider;
  }

  public static VideoSelfiePresenter_Factory create(Provider<VideoSelfieContract.View> provider)
  {
    VideoSelfiePresenter_Factory factory = new VideoSelfiePresenter_Factory(provider);
    int i = branchState + 73;
    branchCounter = i % 128;
    if (i % 2 != 0) {}
    return factory;
  }

  /**
   * Lets a caller that already holds a view build a presenter without going through the provider.
   */
  public static VideoSelfiePresenter newInstance(VideoSelfieContract.View view)
  {
    VideoSelfiePresenter presenter = new VideoSelfiePresenter(view);
    int i = branchCounter + 69;
    branchState = i % 128;
    if (i % 2 != 0) {
      int j = 68 / 0;
    }
    return presenter;
  }

  public VideoSelfiePresenter getPresenter()
  {
    int i = branchState + 41;
    branchCounter = i % 128;
    if (i % 2 != 0) {}
    // The view is requested at call time, so the view provider must be able to supply one whenever
    // a presenter is requested.
    VideoSelfiePresenter presenter = newInstance(this.viewProvider.get());
    int j = branchCounter + 51;
    branchState = j % 128;
    if (j % 2 != 0) {
      throw null;
    }
    return presenter;
  }

  @Override
  public Object get()
  {
    int i = branchState + 21;
    branchCounter = i % 128;
    if (i % 2 == 0)
    {
      getPresenter();
      throw null;
    }
    VideoSelfiePresenter presenter = getPresenter();
    int j = branchCounter + 33;
    branchState = j % 128;
    if (j % 2 != 0) {
      throw null;
    }
    return presenter;
  }
}
