/*
 * Injects a VideoStreamingManager into a CameraActivity's field. The static create method wraps a
 * Provider in a new injector. injectMembers(Object) casts its argument to CameraActivity and
 * delegates to the typed overload, which asks the provider for an instance and passes it to the
 * static injectVideoStreamingManager, which does the field assignment.
 */
package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CameraActivity_MembersInjector implements MembersInjector {
  private static int index = 0;
  private static int counter = 1;

  public final void injectMembers(CameraActivity cameraActivity) {
    int i = counter + 27;
    index = i % 128;
    int i1 = i % 2;
    // The provider is queried again on every injection, so whether activities share one manager
    // depends on how that Provider is scoped.
    injectVideoStreamingManager(cameraActivity, this.videoStreamingManagerProvider.get());
    int i2 = counter + 93;
    index = i2 % 128;
    if ((i2 % 2 != 0 ? 13 : 90) == 13) {
      throw null;
    }
  }

  @Override
  public final void injectMembers(Object instance) {
    int i = counter + 85;
    index = i % 128;
    int i1 = i % 2;
    // The cast throws ClassCastException for any instance that is not a CameraActivity.
    injectMembers((CameraActivity) instance);
    int i2 = index + 121;
    counter = i2 % 128;
    if ((i2 % 2 == 0 ? 0 : 1) != 1) {
      int i3 = 70 / 0;
    }
  }

  /**
   * Stored unresolved, so building the injector creates no manager; a manager is only obtained
   * when members are injected.
   */
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  public CameraActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
  }

  public static MembersInjector<CameraActivity> create(
    Provider<VideoStreamingManager> videoStreamingManagerProvider) {
    CameraActivity_MembersInjector injector = new CameraActivity_MembersInjector(videoStreamingManagerProvider);
    int i = counter + 11;
    index = i % 128;
    int i1 = i % 2;
    return injector;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.CameraActivity.videoStreamingManager")
  public static void injectVideoStreamingManager(CameraActivity instance,
      VideoStreamingManager videoStreamingManager) {
    int i = counter + 125;
    index = i % 128;
    boolean z;
    if (i % 2 != 0) {
      z = true;
    } else {
      z = false;
    }
    // Writes the field named in the annotation above directly, so that field must be visible from
    // this package.
    instance.videoStreamingManager = videoStreamingManager;
    if (z) {
      int i2 = 68 / 0;
    }
  }
}
