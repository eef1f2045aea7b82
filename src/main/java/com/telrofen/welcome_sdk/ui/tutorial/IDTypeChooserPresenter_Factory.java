/*
 * Builds IDTypeChooserPresenter objects from two providers, one for IncodeWelcomeRepository and
 * one for IDTypeChooserContract.View. get delegates to newValue. newValue takes one value from
 * each provider and passes them to the static newInstance, which calls the presenter constructor.
 * create builds the factory from the two providers. newInstance can also be called directly when
 * both dependencies are already available.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IDTypeChooserPresenter_Factory implements Factory {
  private static int seed = 1;

  private static int slot;
  /**
   * Both providers are set once in the constructor and read on every newValue call.
   */
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<IDTypeChooserContract.View> viewProvider;

  public final IDTypeChooserPresenter newValue() {
    int i = seed + 37;
    slot = i % 128;
    int i2 = i % 2;
    // The repository provider is called before the view provider, one call each per presenter.
    // Unless those providers cache, every presenter gets fresh dependencies.
    IDTypeChooserPresenter newInstance = newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
    int i3 = slot + 87;
    seed = i3 % 128;
    int i4 = i3 % 2;
    return newInstance;
  }

  @Override
  public final Object get() {
    int i = seed + 85;
    slot = i % 128;
    IDTypeChooserPresenter presenter;
    // Both branches call newValue, so each get produces exactly one new presenter.
    if (i % 2 == 0) {
      presenter = newValue();
    } else {
      presenter = newValue();
      int i2 = 83 / 0;
    }
    return presenter;
  }

  public IDTypeChooserPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<IDTypeChooserContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static IDTypeChooserPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<IDTypeChooserContract.View> view) {
    // The view argument lands in viewProvider. The parameter order is repository first, then view,
    // matching the constructor.
    IDTypeChooserPresenter_Factory iDTypeChooserPresenter_Factory = new IDTypeChooserPresenter_Factory(mIncodeWelcomeRepositoryProvider, view);
    int i = seed + 85;
    slot = i % 128;
    if (i % 2 != 0) {
      int i2 = 48 / 0;
    }
    return iDTypeChooserPresenter_Factory;
  }

  public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      IDTypeChooserContract.View view) {
    // The arguments are passed in constructor order, repository then view, and each call creates a
    // new presenter.
    IDTypeChooserPresenter iDTypeChooserPresenter = new IDTypeChooserPresenter(mIncodeWelcomeRepository, view);
    int i = seed + 47;
    slot = i % 128;
    int i2 = i % 2;
    return iDTypeChooserPresenter;
  }
}
