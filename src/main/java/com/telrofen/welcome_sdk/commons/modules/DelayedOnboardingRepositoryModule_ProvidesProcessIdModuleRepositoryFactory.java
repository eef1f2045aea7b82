/*
 * Dagger factory for ProcessIdModuleRepository that takes the module and a
 * DelayedOnboardingDatabase provider. get() calls provideProcessIdModuleRepository(), which
 * resolves the database and passes it to the static providesProcessIdModuleRepository(). There the
 * module builds the repository, and a null result raises an exception. Because nothing is cached
 * in this class, each get() produces whatever the module returns on that call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements Factory<ProcessIdModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProcessIdModuleRepository get() {
    return provideProcessIdModuleRepository();
  }

  public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(module, dbProvider);
  }

  public static ProcessIdModuleRepository providesProcessIdModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // The static form lets callers build the repository without an instance of this factory; null
    // from the module is rejected.
    return Preconditions.checkNotNullFromProvides(instance.providesProcessIdModuleRepository(db));
  }

  public ProcessIdModuleRepository provideProcessIdModuleRepository() {
    // The database is resolved from its provider only when this method runs.
    return providesProcessIdModuleRepository(module, dbProvider.get());
  }
}
