/*
 * Supplies the IDTypeChooserContract.View binding from an IDTypeChooserPresenterModule held by the
 * factory. The call chain runs get, then newValue, then the static provideIDTypeChooserView. That
 * static method calls the module and rejects a null result. create is a static helper that builds
 * the factory around a module. Each step also updates the shared static counters seed and slot
 * modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements Factory {
  private static int seed = 1;

  private static int slot;
  /**
   * The module is fixed at construction. The factory keeps no value of its own, so every get asks
   * the module again.
   */
  private final IDTypeChooserPresenterModule module;

  public final IDTypeChooserContract.View newValue() {
    int i = slot + 89;
    seed = i % 128;
    IDTypeChooserContract.View provideIDTypeChooserView;
    if (i % 2 == 0) {
      // Both branches make the same call, so the view returned does not depend on the counter's
      // parity.
      provideIDTypeChooserView = provideIDTypeChooserView(module);
      int i2 = 68 / 0;
    } else {
      provideIDTypeChooserView = provideIDTypeChooserView(module);
    }
    return provideIDTypeChooserView;
  }

  @Override
  public final Object get() {
    int i = seed + 99;
    slot = i % 128;
    IDTypeChooserContract.View view;
    if (i % 2 == 0) {
      view = newValue();
    } else {
      view = newValue();
      int i2 = 10 / 0;
    }
    return view;
  }

  public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(IDTypeChooserPresenterModule module) {
    this.module = module;
  }

  /**
   * The factory is built before the counter update, so the module passed in is stored whatever the
   * counter holds.
   */
  public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(IDTypeChooserPresenterModule module) {
    IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory iDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory = new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(module);
    int i = seed + 3;
    slot = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return iDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory;
  }

  public static IDTypeChooserContract.View provideIDTypeChooserView(IDTypeChooserPresenterModule module) {
    int i = seed + 93;
    slot = i % 128;
    int i2 = i % 2;
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // The binding is not nullable, so a null view stops here rather than reaching the presenter.
    IDTypeChooserContract.View provideIDTypeChooserView = Preconditions.checkNotNullFromProvides(module.provideIDTypeChooserView());
    int i3 = seed + 39;
    slot = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 11 / 0;
    }
    return provideIDTypeChooserView;
  }
}
