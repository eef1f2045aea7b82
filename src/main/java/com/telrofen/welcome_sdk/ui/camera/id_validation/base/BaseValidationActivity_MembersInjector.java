/*
 * Fills the injectable fields of a BaseValidationActivity after the activity has been created,
 * using the two providers given to the constructor. The untyped injectMembers casts its argument
 * and hands it to the typed overload. That overload sets the video streaming manager through the
 * CameraActivity injector first, then sets the presenter field through the static helper. create
 * builds an injector from the same two providers. The static counters are shared by every instance
 * and change on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseValidationActivity_MembersInjector implements MembersInjector {
  // Counters driving the obfuscated control flow.
  private static int lastSequence;
  private static int sequence = 1;
  /**
   * This provider is asked for a value on every injection, so each activity receives whatever
   * instance it hands out at that moment.
   */
  private final Provider<BaseValidationPresenter> mBaseValidationPresenterProvider;
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  public BaseValidationActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<BaseValidationPresenter> mBaseValidationPresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.mBaseValidationPresenterProvider = mBaseValidationPresenterProvider;
  }

  public static MembersInjector<BaseValidationActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<BaseValidationPresenter> mBaseValidationPresenterProvider) {
    BaseValidationActivity_MembersInjector injector = new BaseValidationActivity_MembersInjector(
        videoStreamingManagerProvider, mBaseValidationPresenterProvider);
    int next = lastSequence + 43;
    sequence = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    else {
      return injector;
    }
  }

  /**
   * The streaming manager field belongs to the camera activity part and is set first, then the
   * presenter. Each provider is queried once per call.
   */
  public final void injectMembers(BaseValidationActivity activity) {
    int next = lastSequence + 89;
    sequence = next % 128;
    if (next % 2 == 0) {
      CameraActivity_MembersInjector.injectVideoStreamingManager(
          activity, this.videoStreamingManagerProvider.get());
      injectMBaseValidationPresenter(
          activity, this.mBaseValidationPresenterProvider.get());
      throw null;
    }
    CameraActivity_MembersInjector.injectVideoStreamingManager(
        activity, this.videoStreamingManagerProvider.get());
    injectMBaseValidationPresenter(
        activity, this.mBaseValidationPresenterProvider.get());
  }

  @Override
  public final void injectMembers(Object instance) {
    int next = sequence + 119;
    lastSequence = next % 128;
    int parity = next % 2;
    injectMembers((BaseValidationActivity) instance);
    int after = lastSequence + 1;
    sequence = after % 128;
    if (after % 2 == 0) {
      int unused = 22 / 0;
    }
  }

  /**
   * The annotation names the target field so Dagger can match this static setter to it. The
   * assignment writes the given presenter straight into the activity field, with no null check.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity.mBaseValidationPresenter")
  public static void injectMBaseValidationPresenter(BaseValidationActivity activity,
      BaseValidationPresenter presenter) {
    int next = sequence + 29;
    int current = lastSequence = next % 128;
    int parity = next % 2;
    activity.mBaseValidationPresenter = presenter;
    int after = current + 83;
    sequence = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    else {
      return;
    }
  }
}
