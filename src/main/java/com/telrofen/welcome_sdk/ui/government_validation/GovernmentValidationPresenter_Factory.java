/*
 * Builds presenters from a repository and a view, each drawn from its own provider. Each call to
 * get fetches one repository and one view and passes them to newInstance, which calls the
 * presenter constructor. The constructor and create only store the two providers, so nothing is
 * fetched until get runs.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GovernmentValidationPresenter_Factory implements Factory<GovernmentValidationPresenter> {
   private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
   private final Provider<GovernmentValidationContract.View> viewProvider;

   public GovernmentValidationPresenter_Factory(
       Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
       Provider<GovernmentValidationContract.View> viewProvider) {
      this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
      this.viewProvider = viewProvider;
   }

   @Override
   public GovernmentValidationPresenter get() {
      // Java evaluates arguments left to right, so the repository provider is consulted before the
      // view provider, and every call builds a new presenter.
      return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
   }

   public static GovernmentValidationPresenter_Factory create(
       Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
       Provider<GovernmentValidationContract.View> viewProvider) {
      return new GovernmentValidationPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
   }

   public static GovernmentValidationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
       GovernmentValidationContract.View view) {
      return new GovernmentValidationPresenter(incodeWelcomeRepository, view);
   }
}
