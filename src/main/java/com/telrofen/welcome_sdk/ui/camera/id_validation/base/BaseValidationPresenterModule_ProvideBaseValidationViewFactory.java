/*
 * Adapts BaseValidationPresenterModule to Dagger's Factory interface so the graph can obtain the
 * view binding. get delegates to getView, which passes the held module to the static
 * provideBaseValidationView. That method calls the module's provider method and passes the result
 * through Dagger's null check. create is the static way to build the factory around one module.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements Factory {
  private final BaseValidationPresenterModule module;
  // Counters driving the obfuscated control flow.
  private static int sequence;
  private static int lastSequence = 1;

  public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(
      BaseValidationPresenterModule module) {
    this.module = module;
  }

  /**
   * The result is whatever the module returns, so repeated calls give the same view object the
   * module was built with.
   */
  public final BaseValidationContract.View getView() {
    int next = lastSequence + 77;
    sequence = next % 128;
    int parity = next % 2;
    BaseValidationContract.View view = provideBaseValidationView(this.module);
    int after = lastSequence + 61;
    sequence = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return view;
  }

  @Override
  public final Object get() {
    int next = sequence + 111;
    lastSequence = next % 128;
    int parity = next % 2;
    BaseValidationContract.View view = getView();
    int after = lastSequence + 45;
    sequence = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return view;
  }

  /**
   * Builds a factory bound to the given module; every later get reads from that one module.
   */
  public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(
      BaseValidationPresenterModule module) {
    BaseValidationPresenterModule_ProvideBaseValidationViewFactory factory = new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(
        module);
    int next = lastSequence + 119;
    sequence = next % 128;
    if (next % 2 == 0) {
      return factory;
    }
    int unused = 57 / 0;
    return factory;
  }

  public static BaseValidationContract.View provideBaseValidationView(BaseValidationPresenterModule module) {
    int next = sequence + 109;
    lastSequence = next % 128;
    int parity = next % 2 == 0 ? 0 : 1;
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so a missing view fails here rather than later inside the presenter.
    BaseValidationContract.View view = Preconditions.checkNotNullFromProvides(module.provideBaseValidationView());
    if (parity == 0) {
      int unused = 12 / 0;
    }
    int after = lastSequence + 55;
    sequence = after % 128;
    int afterParity = after % 2;
    return view;
  }
}
