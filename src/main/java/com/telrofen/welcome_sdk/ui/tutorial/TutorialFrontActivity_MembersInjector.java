/*
 * Sets the presenter field of a TutorialFrontActivity. A Provider of TutorialFrontPresenter is
 * captured in the constructor. The typed injectMembers pulls one presenter from it and passes it
 * to the static injectMPresenter, which writes the activity field. injectMembers(Object) casts and
 * delegates to the typed method. create builds an injector. The static counters seed and slot are
 * shared by all instances and rewritten modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialFrontActivity_MembersInjector implements MembersInjector {
  private static int seed;

  private static int slot = 1;
  private final Provider<TutorialFrontPresenter> mPresenterProvider;

  public TutorialFrontActivity_MembersInjector(Provider<TutorialFrontPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public final void injectMembers(TutorialFrontActivity instance) {
    int i = seed + 67;
    slot = i % 128;
    boolean z = i % 2 == 0;
    // One presenter is drawn from the provider per injection.
    injectMPresenter(instance, mPresenterProvider.get());
    if (z) {
      int i2 = 57 / 0;
    }
  }

  @Override
  public final void injectMembers(Object obj) {
    int i = slot + 93;
    seed = i % 128;
    boolean z = i % 2 != 0;
    // A ClassCastException is thrown here when obj is not a TutorialFrontActivity.
    injectMembers((TutorialFrontActivity) obj);
    if (z) {
      int i2 = 44 / 0;
    }
    int i3 = slot + 23;
    seed = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 52 / 0;
    }
  }

  public static MembersInjector<TutorialFrontActivity> create(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    // The injector only stores the provider; nothing is requested from it until injectMembers
    // runs.
    TutorialFrontActivity_MembersInjector tutorialFrontActivity_MembersInjector = new TutorialFrontActivity_MembersInjector(mPresenterProvider);
    int i = slot + 73;
    seed = i % 128;
    int i2 = i % 2;
    return tutorialFrontActivity_MembersInjector;
  }

  /**
   * The method is static so a caller holding a presenter can set the field without building an
   * injector.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity.mPresenter")
  public static void injectMPresenter(TutorialFrontActivity instance,
      TutorialFrontPresenter mPresenter) {
    // seed is read once into i. Both later slot updates derive from that single value, plus 67 and
    // plus 19.
    int i = seed;
    int i1 = i + 67;
    slot = i1 % 128;
    int i2 = i1 % 2;
    // The field write happens before any counter check, so the presenter is stored on every call
    // that reaches this line.
    instance.mPresenter = mPresenter;
    if (i2 == 0) {
      throw null;
    }
    int i3 = i + 19;
    slot = i3 % 128;
    if (i3 % 2 != 0) {
      return;
    }
    int i4 = 41 / 0;
  }
}
