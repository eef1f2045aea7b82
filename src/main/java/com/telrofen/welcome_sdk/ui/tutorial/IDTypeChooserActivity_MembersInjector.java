/*
 * Sets the presenter field of an IDTypeChooserActivity. The injector holds a Provider of
 * IDTypeChooserPresenter. Each typed injectMembers call takes a presenter from that provider and
 * passes it to the static injectMPresenter, which does the field write. The untyped
 * injectMembers(Object) required by MembersInjector casts its argument and delegates to the typed
 * overload. The static counters seed and slot are shared by every instance and are rewritten on
 * each call.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class IDTypeChooserActivity_MembersInjector implements MembersInjector {
  /**
   * seed starts at 1 and slot at 0. Each update stores a sum modulo 128, so both stay within 0 to
   * 127; for example, seed 1 plus 105 makes slot 106.
   */
  private static int seed = 1;

  private static int slot;
  private final Provider<IDTypeChooserPresenter> mPresenterProvider;

  public final void injectMembers(IDTypeChooserActivity instance) {
    int i = seed + 105;
    slot = i % 128;
    int i2 = i % 2;
    // The provider is asked on every injection, so whether two activities get the same presenter
    // depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    int i3 = seed + 117;
    slot = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 76 / 0;
    }
  }

  @Override
  public final void injectMembers(Object obj) {
    int i = seed + 25;
    slot = i % 128;
    int i2 = i % 2;
    // A ClassCastException is thrown here when obj is not an IDTypeChooserActivity.
    injectMembers((IDTypeChooserActivity) obj);
    int i3 = seed + 79;
    slot = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
  }

  public IDTypeChooserActivity_MembersInjector(Provider<IDTypeChooserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IDTypeChooserActivity> create(
      Provider<IDTypeChooserPresenter> mPresenterProvider) {
    IDTypeChooserActivity_MembersInjector iDTypeChooserActivity_MembersInjector = new IDTypeChooserActivity_MembersInjector(mPresenterProvider);
    int i = seed + 13;
    slot = i % 128;
    int i2 = i % 2;
    return iDTypeChooserActivity_MembersInjector;
  }

  /**
   * The method is static so code that already holds a presenter can set the field without an
   * injector instance. The annotation records the exact field being written.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity.mPresenter")
  public static void injectMPresenter(IDTypeChooserActivity instance,
      IDTypeChooserPresenter mPresenter) {
    int i = slot + 49;
    // Unlike the other methods, this one reads slot and writes seed.
    int i1 = seed = i % 128;
    boolean z = i % 2 == 0;
    instance.mPresenter = mPresenter;
    if (z) {
      int i2 = 40 / 0;
    }
    int i3 = i1 + 107;
    slot = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 94 / 0;
    }
  }
}
