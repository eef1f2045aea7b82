/*
 * Creates TutorialBackPresenter objects from a repository provider and a TutorialContract.View
 * provider. get delegates to newValue. newValue reads both providers once and passes their values
 * to the static newInstance, which runs the presenter constructor. create builds the factory from
 * the two providers. Every method also updates the shared static counters seed and slot modulo
 * 128.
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
public final class TutorialBackPresenter_Factory implements Factory {
  private static int seed;

  private static int slot = 1;

  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  /**
   * The view type is TutorialContract.View, the same interface the front presenter factory takes,
   * so one view binding can serve both presenters.
   */
  private final Provider<TutorialContract.View> viewProvider;

  public TutorialBackPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    int i = slot + 9;
    seed = i % 128;
    TutorialBackPresenter newValue;
    if (i % 2 != 0) {
      // Both branches obtain the value from newValue, so get adds nothing beyond delegating.
      newValue = newValue();
      int i2 = 83 / 0;
    } else {
      newValue = newValue();
    }
    return newValue;
  }

  public final TutorialBackPresenter newValue() {
    int i = seed + 121;
    slot = i % 128;
    if (i % 2 == 0) {
      newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
      throw null;
    }
    // The repository is fetched first, then the view, and each newValue call asks both providers
    // again.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static TutorialBackPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> view) {
    // The view argument becomes viewProvider, in the same order as the constructor.
    TutorialBackPresenter_Factory tutorialBackPresenter_Factory = new TutorialBackPresenter_Factory(mIncodeWelcomeRepositoryProvider, view);
    int i = seed + 35;
    slot = i % 128;
    if (i % 2 == 0) {
      int i2 = 69 / 0;
    }
    return tutorialBackPresenter_Factory;
  }

  public static TutorialBackPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      TutorialContract.View view) {
    // A new presenter is built on each call; this class keeps no instance.
    TutorialBackPresenter tutorialBackPresenter = new TutorialBackPresenter(mIncodeWelcomeRepository, view);
    int i = seed + 23;
    slot = i % 128;
    if (i % 2 != 0) {
      return tutorialBackPresenter;
    }
    int i2 = 81 / 0;
    return tutorialBackPresenter;
  }
}
