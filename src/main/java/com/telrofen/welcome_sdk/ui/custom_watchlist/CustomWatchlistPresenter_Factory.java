/*
 * Builds CustomWatchlistPresenter instances from a repository provider and a view provider. get
 * delegates to getPresenter, which takes one IncodeWelcomeRepository and one View from the
 * providers and passes them to the static newInstance, which calls the presenter's constructor.
 * create pairs two providers into a factory without resolving either. Each method also steps the
 * static counters sequence and checkpoint modulo 128.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CustomWatchlistPresenter_Factory implements Factory {
  // Counters stepped by the inserted control-flow checks
  private static int sequence;
  private static int checkpoint = 1;
  private final Provider<IncodeWelcomeRepository> repositoryProvider;
  /**
   * Queried on every get, so each new presenter receives whatever view this provider returns at
   * that moment.
   */
  private final Provider<CustomWatchlistContract.View> viewProvider;

  @Override
  public final Object get() {
    int next = checkpoint + 77;
    sequence = next % 128;
    int parity = next % 2;
    CustomWatchlistPresenter presenter = getPresenter();
    int after = sequence + 61;
    checkpoint = after % 128;
    int afterParity = after % 2;
    return presenter;
  }

  /**
   * Parameter order is repository then view, matching the presenter constructor's order.
   */
  public CustomWatchlistPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<CustomWatchlistContract.View> provider2) {
    this.repositoryProvider = provider;
    this.viewProvider = provider2;
  }

  public final CustomWatchlistPresenter getPresenter() {
    int next = sequence + 55;
    checkpoint = next % 128;
    int parity = next % 2;
    // Java evaluates these arguments left to right, so the repository is requested before the
    // view; if the repository provider throws, the view provider is never asked.
    CustomWatchlistPresenter customWatchlistPresenter = newInstance(this.repositoryProvider.get(), this.viewProvider.get());
    int after = sequence + 75;
    checkpoint = after % 128;
    int afterParity = after % 2;
    return customWatchlistPresenter;
  }

  public static CustomWatchlistPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<CustomWatchlistContract.View> provider2) {
    CustomWatchlistPresenter_Factory customWatchlistPresenter_Factory = new CustomWatchlistPresenter_Factory(provider, provider2);
    int next = sequence + 41;
    checkpoint = next % 128;
    if ((next % 2 == 0 ? 86 : 93) == 86) {
      throw null;
    }
    return customWatchlistPresenter_Factory;
  }

  /**
   * Takes already resolved dependencies, so a presenter can be built directly without any
   * provider.
   */
  public static CustomWatchlistPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, CustomWatchlistContract.View view) {
    CustomWatchlistPresenter customWatchlistPresenter = new CustomWatchlistPresenter(incodeWelcomeRepository, view);
    int next = checkpoint + 69;
    sequence = next % 128;
    if ((next % 2 != 0 ? 50 : 0) == 50) {
      throw null;
    }
    return customWatchlistPresenter;
  }
}
