/*
 * Builds a BaseSignatureFormPresenter for dependency injection: each get() call resolves a
 * repository and a view from two providers and passes them to the presenter's constructor in that
 * order.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseSignatureFormPresenter_Factory implements Factory<BaseSignatureFormPresenter> {
  // Queried on every get(), so each presenter gets whatever repository instance this provider's
  // binding yields.
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BaseSignatureFormContract.View> viewProvider;

  public BaseSignatureFormPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BaseSignatureFormContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseSignatureFormPresenter get() {
    // Every call constructs a new presenter, reading the repository provider before the view
    // provider.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  // Only stores the two providers and resolves neither; nothing is fetched until get().
  public static BaseSignatureFormPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BaseSignatureFormContract.View> viewProvider) {
    return new BaseSignatureFormPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  // Builds a presenter directly from dependencies that are already resolved, without going through
  // providers.
  public static BaseSignatureFormPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, BaseSignatureFormContract.View view) {
    return new BaseSignatureFormPresenter(incodeWelcomeRepository, view);
  }
}
