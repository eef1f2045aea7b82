/*
 * Sets the presenter field of a VideoRecordingFragment: injectMembers pulls one presenter from the
 * stored provider and hands it to injectPresenter, which assigns it straight to the field, so that
 * field must be visible to this package. Whether fragments share one presenter depends only on
 * what the provider returns.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VideoRecordingFragment_MembersInjector implements MembersInjector<VideoRecordingFragment> {
  private final Provider<VideoRecordingPresenter> presenterProvider;

  public VideoRecordingFragment_MembersInjector(Provider<VideoRecordingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoRecordingFragment> create(Provider<VideoRecordingPresenter> presenterProvider) {
    return new VideoRecordingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoRecordingFragment instance) {
    // The provider is asked again on every injection, not once when this injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment.presenter")
  public static void injectPresenter(VideoRecordingFragment instance,
      VideoRecordingPresenter presenter) {
    instance.presenter = presenter;
  }
}
