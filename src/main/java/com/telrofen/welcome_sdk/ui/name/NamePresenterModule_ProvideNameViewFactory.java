/*
 * Dagger factory that gets NameContract.View from NamePresenterModule's provideNameView, through
 * get() or the static helper, and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NamePresenterModule_ProvideNameViewFactory implements Factory<NameContract.View> {
  private final NamePresenterModule module;

  public NamePresenterModule_ProvideNameViewFactory(NamePresenterModule module) {
    this.module = module;
  }

  @Override
  public NameContract.View get() {
    return provideNameView(module);
  }

  public static NamePresenterModule_ProvideNameViewFactory create(NamePresenterModule module) {
    return new NamePresenterModule_ProvideNameViewFactory(module);
  }

  public static NameContract.View provideNameView(NamePresenterModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw instead of passing null
    // on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideNameView());
  }
}
