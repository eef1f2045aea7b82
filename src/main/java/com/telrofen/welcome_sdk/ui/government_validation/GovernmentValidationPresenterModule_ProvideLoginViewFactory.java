/*
 * Supplies the contract's view by delegating to the module's provideLoginView method. Both get and
 * the static provideLoginView go through the module instance stored at construction.
 * checkNotNullFromProvides throws on a null result from the module rather than passing it on.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory implements Factory<GovernmentValidationContract.View> {
  private final GovernmentValidationPresenterModule module;

  public GovernmentValidationPresenterModule_ProvideLoginViewFactory(
      GovernmentValidationPresenterModule module) {
    this.module = module;
  }

  @Override
  public GovernmentValidationContract.View get() {
    return provideLoginView(module);
  }

  public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(
      GovernmentValidationPresenterModule module) {
    return new GovernmentValidationPresenterModule_ProvideLoginViewFactory(module);
  }

  public static GovernmentValidationContract.View provideLoginView(
      GovernmentValidationPresenterModule instance) {
    // A null view from the module fails here, when the view is provided, instead of later inside
    // the presenter that receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginView());
  }
}
