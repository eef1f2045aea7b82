/*
 * Dagger members injector for NameActivity: it sets the activity's presenter field with a
 * NamePresenter taken from the provider given at creation, either through injectMembers or
 * directly through the static injectPresenter.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NameActivity_MembersInjector implements MembersInjector<NameActivity> {
  private final Provider<NamePresenter> presenterProvider;

  public NameActivity_MembersInjector(Provider<NamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NameActivity> create(Provider<NamePresenter> presenterProvider) {
    return new NameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NameActivity instance) {
    // Calls the provider on every injection, so whether instances are shared depends on how that
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.name.NameActivity.presenter")
  public static void injectPresenter(NameActivity instance, NamePresenter presenter) {
    instance.presenter = presenter;
  }
}
