/*
 * Supplies a VideoSelfieContract.View from a VideoSelfiePresenterModule. get calls getView, which
 * calls the static provideVideoSelfieView with the stored module, so every path ends in one module
 * call. Nothing is cached here, so each get asks the module again and receives whatever it returns
 * then.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory
  implements Factory
{
  // Counters feeding the opaque branch predicates
  private static int branchState = 0;
  private static int branchCounter = 1;
  private final VideoSelfiePresenterModule module;

  public VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(VideoSelfiePresenterModule module)
  {
    this.module = module;
  }

  /**
   * A static factory, so a caller can build the factory from a module without calling the
   * constructor directly.
   */
  public static VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory create(VideoSelfiePresenterModule module)
  {
    VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory factory = new VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(module);
    int i = branchState + 99;
    branchCounter = i % 128;
    if (i % 2 != 0) {}
    return factory;
  }

  /**
   * Static so a caller holding a module can obtain the view without creating a factory.
   */
  public static VideoSelfieContract.View provideVideoSelfieView(VideoSelfiePresenterModule module)
  {
    int i = branchCounter + 31;
    branchState = i % 128;
    int j = (i % 2 != 0) ? 1 : 0;
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing view fails here instead of reaching a presenter.
    VideoSelfieContract.View view = Preconditions.checkNotNullFromProvides(module.provideVideoSelfieView());
    if (j != 0) {
      throw null;
    }
    int k = branchCounter + 11;
    branchState = k % 128;
    if (k % 2 != 0) {}
    return view;
  }

  public VideoSelfieContract.View getView()
  {
    int i = branchCounter + 93;
    branchState = i % 128;
    if (i % 2 != 0)
    {
      provideVideoSelfieView(this.module);
      throw null;
    }
    VideoSelfieContract.View view = provideVideoSelfieView(this.module);
    int j = branchCounter + 91;
    branchState = j % 128;
    if (j % 2 != 0) {
      throw null;
    }
    return view;
  }

  @Override
  public Object get()
  {
    int i = branchState + 69;
    branchCounter = i % 128;
    if (i % 2 == 0)
    {
      getView();
      throw null;
    }
    return getView();
  }
}
