/*
 * Builds CurpValidationPresenter instances from a provider of the view. get pulls the current view
 * and passes it to newInstance, which calls the constructor. Together with the module's view
 * factory, this connects the view that CurpValidationModule supplies to the presenter injected
 * into the activity.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurpValidationPresenter_Factory implements Factory<CurpValidationPresenter> {
  // Opaque counters; the throw branches they guard are never taken.
  private static int secondaryCounter;

  private static int primaryCounter = 1;

  /**
   * Queried on every get call, so each new presenter gets whatever view the binding returns at
   * that moment.
   */
  private final Provider<CurpValidationContract.View> viewProvider;

  public CurpValidationPresenter_Factory(Provider<CurpValidationContract.View> viewProvider) {
    this.viewProvider =  viewProvider;
  }

  @Override
  public CurpValidationPresenter get() {
    int i = primaryCounter + 5;
    secondaryCounter = i % 128;
    if ((i % 2 != 0 ? 13 : 90) != 90) {
      newInstance(viewProvider.get());
      throw null;
    }
    return newInstance(viewProvider.get());
  }

  public static CurpValidationPresenter_Factory create(Provider<CurpValidationContract.View> viewProvider) {
    CurpValidationPresenter_Factory obj = new CurpValidationPresenter_Factory(viewProvider);
    int i = primaryCounter + 63;
    secondaryCounter = i % 128;
    if ((i % 2 != 0 ? 7 : 83) != 83) {
      int i1 = 58 / 0;
    }
    return obj;
  }

  /**
   * Can be called directly with an existing view, skipping the provider.
   */
  public static CurpValidationPresenter newInstance(CurpValidationContract.View view) {
    CurpValidationPresenter presenter = new CurpValidationPresenter(view);
    int i = secondaryCounter + 69;
    primaryCounter = i % 128;
    if ((i % 2 == 0 ? 1 : 0) != 0) {
      throw null;
    }
    return presenter;
  }
}
