/*
 * Sets a QRCodeScanActivity's injected fields from two Dagger providers: the video streaming
 * manager through the camera activity's injector, the scan presenter through this class's static
 * setter. Each method also steps the static counters checkCounter and checkState, writing one from
 * the other, and branches on the parity of the result.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QRCodeScanActivity_MembersInjector implements MembersInjector {
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider;

  public QRCodeScanActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.qrCodeScanPresenterProvider = qrCodeScanPresenterProvider;
  }

  public static MembersInjector<QRCodeScanActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {
    QRCodeScanActivity_MembersInjector injector =
        new QRCodeScanActivity_MembersInjector(videoStreamingManagerProvider, qrCodeScanPresenterProvider);
    // With checkCounter at its initial 1, counter is 68 and checkState becomes 68; 68 is even, so
    // the injector is returned.
    int counter = checkCounter + 67;
    checkState = counter % 128;
    // Opaque check: fails when the counter is odd.
    if ((counter % 2 != 0 ? 0 : 1) == 0) {
      throw null;
    }
    return injector;
  }

  public void injectMembers(QRCodeScanActivity instance) {
    int counter = checkCounter + 15;
    checkState = counter % 128;
    int parity = counter % 2;
    // The inherited camera field is set before the presenter, and both values are fetched from
    // their providers on every call.
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
    injectQrCodeScanPresenter(instance, qrCodeScanPresenterProvider.get());
    int nextCounter = checkCounter + 93;
    checkState = nextCounter % 128;
    // With checkCounter at 1, nextCounter is 94, which is even, so the method returns here.
    if ((nextCounter % 2 != 0 ? 28 : 43) != 28) {
      return;
    }
    // Opaque check: divides by zero when the counter is odd.
    int i = 17 / 0;
  }

  @Override
  public void injectMembers(Object instance) {
    int counter = checkState + 79;
    checkCounter = counter % 128;
    int parity = counter % 2;
    // The cast throws ClassCastException for any object that is not a QRCodeScanActivity.
    injectMembers((QRCodeScanActivity) instance);
    int nextCounter = checkState + 49;
    checkCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity.qrCodeScanPresenter")
  public static void injectQrCodeScanPresenter(QRCodeScanActivity instance,
      QRCodeScanPresenter qrCodeScanPresenter) {
    int counter = checkCounter + 95;
    checkState = counter % 128;
    // parity is 1 when counter is even, and the field is assigned before parity is tested.
    int parity = counter % 2 != 0 ? 0 : 1;
    instance.qrCodeScanPresenter = qrCodeScanPresenter;
    if (parity != 1) {
      throw null;
    }
  }

  // Static, so every injector instance shares it; its starting value of 1 gives the parities
  // traced above.
  private static int checkCounter = 1;
  private static int checkState;
}
