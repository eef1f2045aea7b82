/*
 * Sets the presenter field of a TutorialBackActivity. A Provider of TutorialBackPresenter is
 * stored at construction. The typed injectMembers takes one presenter from it and hands it to the
 * static injectMPresenter, which writes the activity field. The untyped injectMembers(Object)
 * casts and delegates, and create is a static helper that wraps the constructor. The static
 * counters seed and slot are shared across all instances and updated modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialBackActivity_MembersInjector implements MembersInjector {
  /**
   * Here the starting values are swapped relative to the ID-type injector: seed begins at 0 and
   * slot at 1.
   */
  private static int seed;

  private static int slot = 1;

  private final Provider<TutorialBackPresenter> mPresenterProvider;

  public final void injectMembers(TutorialBackActivity instance) {
    int i = slot + 55;
    seed = i % 128;
    if (i % 2 != 0) {
      injectMPresenter(instance, mPresenterProvider.get());
      throw null;
    }
    // A presenter is fetched from the provider on each call, not cached by the injector.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @Override
  public final void injectMembers(Object obj) {
    int i = slot + 125;
    seed = i % 128;
    int i2 = i % 2;
    // A ClassCastException is thrown here for an object that is not a TutorialBackActivity.
    injectMembers((TutorialBackActivity) obj);
    int i3 = seed + 95;
    slot = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
  }

  public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialBackActivity> create(
      Provider<TutorialBackPresenter> mPresenterProvider) {
    TutorialBackActivity_MembersInjector tutorialBackActivity_MembersInjector = new TutorialBackActivity_MembersInjector(mPresenterProvider);
    int i = seed + 17;
    slot = i % 128;
    if (i % 2 != 0) {
      return tutorialBackActivity_MembersInjector;
    }
    int i2 = 4 / 0;
    return tutorialBackActivity_MembersInjector;
  }

  /**
   * The method is static so a presenter obtained elsewhere can be assigned without an injector.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity.mPresenter")
  public static void injectMPresenter(TutorialBackActivity instance,
      TutorialBackPresenter mPresenter) {
    int i = seed + 85;
    int i1 = slot = i % 128;
    int i2 = i % 2;
    // Any presenter already in the field is replaced.
    instance.mPresenter = mPresenter;
    int i3 = i1 + 25;
    seed = i3 % 128;
    int i4 = i3 % 2;
  }
}
