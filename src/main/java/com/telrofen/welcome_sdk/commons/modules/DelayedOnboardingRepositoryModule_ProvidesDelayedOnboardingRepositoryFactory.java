/*
 * Dagger factory that builds a DelayedOnboardingRepository from the module, a
 * DelayedOnboardingDatabase and the Application. get() runs provideDelayedOnboardingRepository(),
 * which asks both providers for values and hands them to the static
 * providesDelayedOnboardingRepository(). That static method calls the module and throws if it
 * returns null. The factory holds no built repository, so every get() asks the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Factory<DelayedOnboardingRepository> {
  private final DelayedOnboardingRepositoryModule module;

  /**
   * Kept as a Provider rather than a database instance, so resolution waits until get() runs.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  private final Provider<Application> applicationProvider;

  public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DelayedOnboardingRepository get() {
    return provideDelayedOnboardingRepository();
  }

  public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(module, dbProvider, applicationProvider);
  }

  public static DelayedOnboardingRepository providesDelayedOnboardingRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db,
      Application application) {
    // The module's result is checked for null, and a null ends in an exception instead of an
    // unusable repository.
    return Preconditions.checkNotNullFromProvides(instance.providesDelayedOnboardingRepository(db, application));
  }

  public DelayedOnboardingRepository provideDelayedOnboardingRepository() {
    // The database provider is resolved before the application provider, and both are resolved on
    // every call; nothing is captured when the factory is constructed.
    return providesDelayedOnboardingRepository(module, dbProvider.get(), applicationProvider.get());
  }
}
