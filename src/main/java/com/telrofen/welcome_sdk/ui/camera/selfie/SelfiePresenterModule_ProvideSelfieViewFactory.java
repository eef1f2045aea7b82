/*
 * Supplies the selfie view by asking the SelfiePresenterModule held by each factory, and Dagger's
 * Preconditions reject a null result. get delegates to provideView, which calls the static
 * provideSelfieView, while create only builds the factory. Each path also updates two static
 * counters whose parity decides whether it throws.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelfiePresenterModule_ProvideSelfieViewFactory implements Factory {
  // Shared counters; their parity selects branches that throw.
  private static int primaryCounter = 1;

  private static int secondaryCounter;

  private final SelfiePresenterModule module;

  public SelfiePresenterModule_ProvideSelfieViewFactory(SelfiePresenterModule module) {
    this.module = module;
  }

  public SelfieContract.View provideView() {
    int step = primaryCounter + 125;
    secondaryCounter = step % 128;
    if (step % 2 != 0) {
      // On an odd step the module is still asked for a view before the throw.
      provideSelfieView(module);
      throw null;
    }
    return provideSelfieView(module);
  }

  @Override
  public Object get() {
    int step = primaryCounter + 85;
    secondaryCounter = step % 128;
    SelfieContract.View view = provideView();
    int next = secondaryCounter + 9;
    primaryCounter = next % 128;
    if (next % 2 == 0) {
      int unused = 65 / 0;
    }
    return view;
  }

  public static SelfiePresenterModule_ProvideSelfieViewFactory create(SelfiePresenterModule module) {
    SelfiePresenterModule_ProvideSelfieViewFactory factory = new SelfiePresenterModule_ProvideSelfieViewFactory(module);
    int step = primaryCounter + 69;
    secondaryCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return factory;
  }

  public static SelfieContract.View provideSelfieView(SelfiePresenterModule module) {
    int step = secondaryCounter + 71;
    primaryCounter = step % 128;
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null view.
    SelfieContract.View view = Preconditions.checkNotNullFromProvides(module.provideSelfieView());
    // secondaryCounter is not changed in this method, so the primaryCounter written by the first
    // step is simply overwritten.
    int next = secondaryCounter + 107;
    primaryCounter = next % 128;
    return view;
  }
}
