/*
 * Supplies the view contract from one module instance: get delegates to the static
 * providesVideoSelfieView, which calls the module's method and rejects a null result. The static
 * form lets callers obtain the view from a module without building a factory first.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory implements Factory<VideoRecordingContract.View> {
  private final VideoRecordingPresenterModule module;

  public VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(VideoRecordingPresenterModule module) {
    this.module = module;
  }

  @Override
  public VideoRecordingContract.View get() {
    return providesVideoSelfieView(module);
  }

  public static VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory create(VideoRecordingPresenterModule module) {
    return new VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(module);
  }

  public static VideoRecordingContract.View providesVideoSelfieView(VideoRecordingPresenterModule module) {
    // A null view from the module throws here, so a missing view fails at this point rather than
    // inside the presenter.
    return Preconditions.checkNotNullFromProvides(module.providesVideoSelfieView());
  }
}
