/*
 * Exposes the view binding of CurpValidationModule as a Dagger Factory. get delegates to the
 * static provideCurpValidationView, which asks the module for its view and rejects a null result.
 * Whoever asks this factory for a view, such as the presenter's view provider, therefore gets a
 * non-null view or an exception.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurpValidationModule_ProvideCurpValidationViewFactory implements Factory<CurpValidationContract.View> {
  // Opaque counters; the throw branches they guard are never taken.
  private static int secondaryCounter;

  private static int primaryCounter = 1;

  /**
   * The module that holds the view. It is fixed at construction and asked again on each get call,
   * so any caching is up to the module's own method.
   */
  private final CurpValidationModule module;

  public CurpValidationModule_ProvideCurpValidationViewFactory(CurpValidationModule module) {
    this.module =  module;
  }

  @Override
  public CurpValidationContract.View get() {
    int i = primaryCounter + 99;
    secondaryCounter = i % 128;
    CurpValidationContract.View obj;
    if ((i % 2 != 0 ? 98 : 90) != 90) {
      obj = provideCurpValidationView(module);
      int i1 = 52 / 0;
    } else {
      obj = provideCurpValidationView(module);
    }
    int i1 = secondaryCounter + 113;
    primaryCounter = i1 % 128;
    if ((i1 % 2 == 0 ? 1 : 0) != 0) {
      int i2 = 89 / 0;
    }
    return obj;
  }

  /**
   * The component calls this static factory. The module is stored without a check, so it must
   * already be built.
   */
  public static CurpValidationModule_ProvideCurpValidationViewFactory create(
      CurpValidationModule module) {
    CurpValidationModule_ProvideCurpValidationViewFactory obj = new CurpValidationModule_ProvideCurpValidationViewFactory(module);
    int i = secondaryCounter + 15;
    primaryCounter = i % 128;
    if ((i % 2 == 0 ? 5 : 51) != 51) {
      throw null;
    }
    return obj;
  }

  public static CurpValidationContract.View provideCurpValidationView(
      CurpValidationModule instance) {
    int i = secondaryCounter + 87;
    primaryCounter = i % 128;
    int i1 = i % 2;
    // checkNotNullFromProvides throws a NullPointerException that names the provides method when
    // the module returns null, instead of passing null on to the presenter.
    CurpValidationContract.View providedInstance = Preconditions.checkNotNullFromProvides(instance.provideCurpValidationView());
    int i2 = secondaryCounter + 15;
    primaryCounter = i2 % 128;
    if ((i2 % 2 == 0 ? 70 : 3) != 3) {
      throw null;
    }
    return providedInstance;
  }
}
