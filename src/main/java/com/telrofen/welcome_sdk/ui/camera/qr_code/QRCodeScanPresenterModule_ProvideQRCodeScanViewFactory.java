/*
 * Supplies the QR-code scan view to the dependency graph by asking the module for it and rejecting
 * a null result. get goes through createView, which passes the stored module to the static
 * provideQRCodeScanView, and create is the static way to build the factory. The static counter and
 * otherCounter fields are shared by every instance, and each method rewrites them modulo 128, so
 * their values depend on how many calls came before.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory implements Factory {
  /**
   * Starts at 1, so on a first call get computes 1 + 103 = 104 and stores 104 in otherCounter
   * before anything else runs.
   */
  private static int counter = 1;

  private static int otherCounter;

  private final QRCodeScanPresenterModule module;

  public QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(QRCodeScanPresenterModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    int i = counter + 103;
    otherCounter = i % 128;
    int i2 = i % 2;
    QRCodeScanContract.View view = createView();
    int i3 = otherCounter + 115;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return view;
  }

  public QRCodeScanContract.View createView() {
    int i = counter + 89;
    otherCounter = i % 128;
    int i2 = i % 2;
    // The null check happens inside provideQRCodeScanView, so a null from the module fails there
    // and never reaches the caller.
    QRCodeScanContract.View view = provideQRCodeScanView(module);
    int i3 = counter + 89;
    otherCounter = i3 % 128;
    if ((i3 % 2 != 0 ? 0 : 1) != 1) {
      throw null;
    }
    return view;
  }

  public static QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory create(
      QRCodeScanPresenterModule module) {
    QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory qRCodeScanPresenterModule_ProvideQRCodeScanViewFactory = new QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(module);
    int i = otherCounter + 15;
    counter = i % 128;
    int i2 = i % 2;
    return qRCodeScanPresenterModule_ProvideQRCodeScanViewFactory;
  }

  public static QRCodeScanContract.View provideQRCodeScanView(
      QRCodeScanPresenterModule module) {
    int i = otherCounter + 73;
    counter = i % 128;
    boolean z = i % 2 == 0;
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    QRCodeScanContract.View provideQRCodeScanView = Preconditions.checkNotNullFromProvides(module.provideQRCodeScanView());
    if (z) {
      throw null;
    }
    int i2 = counter + 101;
    otherCounter = i2 % 128;
    int i3 = i2 % 2;
    return provideQRCodeScanView;
  }
}
