/*
 * Builds QRCodeScanPresenter instances from three providers: the welcome repository, a Google Play
 * Services BarcodeDetector and the scan view. get calls createPresenter, which asks each provider
 * for a value on every call and passes the values in that order to the static newInstance, where
 * the presenter constructor runs. create wraps the three providers in a new factory. As in the
 * other factories here, the static counter and otherCounter are shared across instances and
 * rewritten modulo 128 by each method.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QRCodeScanPresenter_Factory implements Factory {
  private static int counter = 1;

  private static int otherCounter;

  /**
   * Read each time createPresenter runs and never cached here, so whether presenters share a
   * repository depends on the provider passed in.
   */
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BarcodeDetector> barcodeDetectorProvider;

  private final Provider<QRCodeScanContract.View> viewProvider;

  public QRCodeScanPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<QRCodeScanContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.barcodeDetectorProvider = barcodeDetectorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    int i = counter + 91;
    otherCounter = i % 128;
    // With counter at its start value 1, i is 92, which is even, so this branch is skipped and the
    // presenter is returned.
    if ((i % 2 != 0 ? 1 : 0) != 0) {
      createPresenter();
      throw null;
    }
    return createPresenter();
  }

  public QRCodeScanPresenter createPresenter() {
    int i = otherCounter + 83;
    counter = i % 128;
    int i2 = i % 2;
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // the detector, then the view.
    QRCodeScanPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.barcodeDetectorProvider.get(), this.viewProvider.get());
    int i3 = counter + 79;
    otherCounter = i3 % 128;
    int i4 = i3 % 2;
    return newInstance;
  }

  public static QRCodeScanPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<QRCodeScanContract.View> viewProvider) {
    QRCodeScanPresenter_Factory qRCodeScanPresenter_Factory = new QRCodeScanPresenter_Factory(incodeWelcomeRepositoryProvider, barcodeDetectorProvider, viewProvider);
    int i = counter + 39;
    otherCounter = i % 128;
    int i2 = i % 2;
    return qRCodeScanPresenter_Factory;
  }

  /**
   * Because this method is static, it can build a presenter from dependencies already in hand,
   * without any Provider.
   */
  public static QRCodeScanPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
    QRCodeScanPresenter qRCodeScanPresenter = new QRCodeScanPresenter(incodeWelcomeRepository, barcodeDetector, view);
    int i = counter + 37;
    otherCounter = i % 128;
    if ((i % 2 != 0 ? 46 : 8) != 8) {
      throw null;
    }
    return qRCodeScanPresenter;
  }
}
