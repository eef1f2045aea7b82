/*
 * Dagger factory that builds a NamePresenter from an IncodeWelcomeRepository and a
 * NameContract.View. Providers for both are stored at creation and resolved on each get(), and the
 * static newInstance builds the presenter straight from ready values without any providers.
 */
package com.telrofen.welcome_sdk.ui.name;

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
public final class NamePresenter_Factory implements Factory<NamePresenter> {
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<NameContract.View> viewProvider;

  public NamePresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NamePresenter get() {
    // Both providers are resolved on each call, and a new presenter is constructed each time.
    return newInstance(repositoryProvider.get(), viewProvider.get());
  }

  public static NamePresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    return new NamePresenter_Factory(repositoryProvider, viewProvider);
  }

  // Calls the presenter constructor directly with the given values, skipping the providers.
  public static NamePresenter newInstance(IncodeWelcomeRepository repository,
      NameContract.View view) {
    return new NamePresenter(repository, view);
  }
}
