/*
 * Holds the view passed in at construction and gives it to the Dagger graph as the
 * BaseValidationContract.View binding.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.Provides;

@dagger.Module
public class BaseValidationPresenterModule {
  // Counters driving the obfuscated control flow.
  private static int hint = 1;
  private final BaseValidationContract.View mView;
  private static int state;

  public BaseValidationPresenterModule(BaseValidationContract.View mView) {
    this.mView = mView;
  }

  @Provides
  BaseValidationContract.View provideBaseValidationView() {
    int current = state;
    int next = current + 91;
    hint = next % 128;
    BaseValidationContract.View view;
    if (next % 2 != 0) {
      view = this.mView;
    }
    else {
      view = this.mView;
      int unused = 32 / 0;
    }
    int after = current + 63;
    hint = after % 128;
    int parity = after % 2;
    return view;
  }
}
