/*
 * Builds TutorialFrontPresenter objects for Dagger. The factory holds an IncodeWelcomeRepository
 * provider and a TutorialContract.View provider. get calls newValue, which reads both providers
 * once and hands their values to the static newInstance, where the constructor runs. create wraps
 * construction from the two providers. Each method also rewrites the shared static counters seed
 * and slot modulo 128.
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
public final class TutorialFrontPresenter_Factory implements Factory {
  private static int seed = 1;

  private static int slot;
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  /**
   * This is the same view interface the back presenter factory uses.
   */
  private final Provider<TutorialContract.View> viewProvider;

  public TutorialFrontPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    int i = seed + 5;
    slot = i % 128;
    int i2 = i % 2;
    // Exactly one newValue call is made per get, so each get yields one new presenter.
    TutorialFrontPresenter newValue = newValue();
    int i3 = seed + 5;
    slot = i3 % 128;
    int i4 = i3 % 2;
    return newValue;
  }

  public final TutorialFrontPresenter newValue() {
    int i = slot + 109;
    seed = i % 128;
    int i2 = i % 2;
    // The repository is requested before the view, and both are requested anew on each call.
    TutorialFrontPresenter newInstance = newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
    int i3 = seed + 43;
    slot = i3 % 128;
    if (i3 % 2 == 0) {
      return newInstance;
    }
    int i4 = 15 / 0;
    return newInstance;
  }

  public static TutorialFrontPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> view) {
    // The view argument fills viewProvider, matching the constructor's parameter order.
    TutorialFrontPresenter_Factory tutorialFrontPresenter_Factory = new TutorialFrontPresenter_Factory(mIncodeWelcomeRepositoryProvider, view);
    int i = seed + 9;
    slot = i % 128;
    int i2 = i % 2;
    return tutorialFrontPresenter_Factory;
  }

  public static TutorialFrontPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      TutorialContract.View view) {
    // A new presenter is constructed on every call; nothing is cached.
    TutorialFrontPresenter tutorialFrontPresenter = new TutorialFrontPresenter(mIncodeWelcomeRepository, view);
    int i = slot + 13;
    seed = i % 128;
    if (i % 2 == 0) {
      int i2 = 34 / 0;
    }
    return tutorialFrontPresenter;
  }
}
