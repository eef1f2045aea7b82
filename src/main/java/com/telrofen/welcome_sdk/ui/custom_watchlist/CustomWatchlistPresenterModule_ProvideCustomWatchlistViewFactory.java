/*
 * Supplies the CustomWatchlistContract.View that a CustomWatchlistPresenterModule provides. get
 * delegates to getView, which passes the stored module to the static provideCustomWatchlistView.
 * That method calls the module's own provider method and checks the result with
 * Preconditions.checkNotNullFromProvides. create builds a factory around a module. Each method
 * also steps the static counters checkpoint and sequence modulo 128.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory implements Factory {
  // Counters stepped by the inserted control-flow checks
  private static int checkpoint = 1;
  private static int sequence;
  /**
   * This is the factory's source of views: each get asks the module again and caches nothing, so
   * any reuse of a view depends on the module.
   */
  private final CustomWatchlistPresenterModule module;

  @Override
  public final Object get() {
    int next = checkpoint + 9;
    sequence = next % 128;
    int parity = next % 2;
    CustomWatchlistContract.View view = getView();
    int after = checkpoint + 29;
    sequence = after % 128;
    int afterParity = after % 2;
    return view;
  }

  public CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(CustomWatchlistPresenterModule customWatchlistPresenterModule) {
    this.module = customWatchlistPresenterModule;
  }

  /**
   * Both branches call the static provider with the same module, so the returned view does not
   * depend on the counter.
   */
  public final CustomWatchlistContract.View getView() {
    int next = checkpoint + 61;
    sequence = next % 128;
    CustomWatchlistContract.View provideCustomWatchlistView;
    if ((next % 2 != 0 ? 32 : 70) != 70) {
      provideCustomWatchlistView = provideCustomWatchlistView(this.module);
      int trap = 21 / 0;
    } else {
      provideCustomWatchlistView = provideCustomWatchlistView(this.module);
    }
    int after = sequence + 107;
    checkpoint = after % 128;
    int parity = after % 2;
    return provideCustomWatchlistView;
  }

  public static CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory create(CustomWatchlistPresenterModule customWatchlistPresenterModule) {
    CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory customWatchlistPresenterModule_ProvideCustomWatchlistViewFactory = new CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(customWatchlistPresenterModule);
    int next = checkpoint + 53;
    sequence = next % 128;
    if ((next % 2 != 0 ? 1 : 0) != 0) {
      int trap = 98 / 0;
    }
    return customWatchlistPresenterModule_ProvideCustomWatchlistViewFactory;
  }

  /**
   * Being static, this lets a caller obtain a view from a module without building a factory.
   */
  public static CustomWatchlistContract.View provideCustomWatchlistView(CustomWatchlistPresenterModule customWatchlistPresenterModule) {
    int next = sequence + 9;
    checkpoint = next % 128;
    int marker = next % 2 == 0 ? 27 : 61;
    // A null view from the module makes checkNotNullFromProvides throw NullPointerException rather
    // than return null.
    CustomWatchlistContract.View view = Preconditions.checkNotNullFromProvides(customWatchlistPresenterModule.provideCustomWatchlistView());
    if (marker == 27) {
      throw null;
    }
    return view;
  }
}
