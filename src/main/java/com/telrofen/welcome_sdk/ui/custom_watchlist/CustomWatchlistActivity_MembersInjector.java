/*
 * Injects a CustomWatchlistPresenter, taken from the held Provider, into the presenter field of a
 * CustomWatchlistActivity. create wraps a provider in a new injector. The Object overload casts
 * its argument and delegates to the typed injectMembers, which gets a presenter and hands it to
 * the static injectPresenter to assign the field. Each method also steps two static counters,
 * checkpoint and sequence, which all instances share: it takes a sum modulo 128 and tests its
 * parity.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomWatchlistActivity_MembersInjector implements MembersInjector {
  // Counters stepped by the inserted control-flow checks
  private static int checkpoint = 1;
  private static int sequence;
  /**
   * Asked once per injectMembers call, so whether the activity gets a shared or a fresh presenter
   * is decided by this provider.
   */
  private final Provider<CustomWatchlistPresenter> presenterProvider;

  /**
   * Both branches make the same injectPresenter call, so the field is set whatever the counter's
   * parity.
   */
  public final void injectMembers(CustomWatchlistActivity customWatchlistActivity) {
    int next = sequence + 93;
    checkpoint = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 0) {
      injectPresenter(customWatchlistActivity, this.presenterProvider.get());
    } else {
      injectPresenter(customWatchlistActivity, this.presenterProvider.get());
      int trap = 67 / 0;
    }
    int after = sequence + 83;
    checkpoint = after % 128;
    int parity = after % 2;
  }

  @Override
  public final void injectMembers(Object object) {
    int next = checkpoint + 43;
    sequence = next % 128;
    int parity = next % 2;
    // The cast throws ClassCastException for any other type, before a presenter is requested.
    injectMembers((CustomWatchlistActivity) object);
    int after = sequence + 39;
    checkpoint = after % 128;
    if ((after % 2 == 0 ? 0 : 1) != 1) {
      throw null;
    }
  }

  public CustomWatchlistActivity_MembersInjector(Provider<CustomWatchlistPresenter> provider) {
    this.presenterProvider = provider;
  }

  /**
   * The provider is stored as given; nothing is fetched from it until injection.
   */
  public static MembersInjector<CustomWatchlistActivity> create(Provider<CustomWatchlistPresenter> provider) {
    CustomWatchlistActivity_MembersInjector customWatchlistActivity_MembersInjector = new CustomWatchlistActivity_MembersInjector(provider);
    int next = sequence + 5;
    checkpoint = next % 128;
    int parity = next % 2;
    return customWatchlistActivity_MembersInjector;
  }

  /**
   * The annotation names the activity field written below, so it must track that field's name.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity.presenter")
  public static void injectPresenter(CustomWatchlistActivity customWatchlistActivity, CustomWatchlistPresenter customWatchlistPresenter) {
    int next = sequence + 93;
    // With sequence at its initial 0, next is 93 and checkpoint becomes 93, whose odd parity
    // selects marker 84.
    int current = checkpoint = next % 128;
    int marker = next % 2 == 0 ? 27 : 84;
    // This direct write needs the activity's presenter field to be visible from this package.
    customWatchlistActivity.presenter = customWatchlistPresenter;
    if (marker != 84) {
      int trap = 31 / 0;
    }
    int after = current + 47;
    sequence = after % 128;
    if ((after % 2 != 0 ? 8 : 15) != 15) {
      throw null;
    }
  }
}
