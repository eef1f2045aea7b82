/*
 * Sets an activity's presenter field from a presenter provider. injectMembers pulls one presenter
 * from the provider and passes it to the static injectMPresenter, which writes it into the
 * activity's mPresenter field. The static method can also be called on its own with a presenter
 * already in hand.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GovernmentValidationActivity_MembersInjector implements MembersInjector<GovernmentValidationActivity> {
   private final Provider<GovernmentValidationPresenter> mPresenterProvider;

   public GovernmentValidationActivity_MembersInjector(Provider<GovernmentValidationPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
   }

   public static MembersInjector<GovernmentValidationActivity> create(
       Provider<GovernmentValidationPresenter> mPresenterProvider) {
      return new GovernmentValidationActivity_MembersInjector(mPresenterProvider);
   }

   @Override
   public void injectMembers(GovernmentValidationActivity instance) {
      // Each injection asks the provider again, so whether activities share a presenter depends on
      // how that provider is scoped.
      injectMPresenter(instance, mPresenterProvider.get());
   }

   @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity.mPresenter")
   public static void injectMPresenter(GovernmentValidationActivity instance,
       GovernmentValidationPresenter mPresenter) {
      instance.mPresenter = mPresenter;
   }
}
