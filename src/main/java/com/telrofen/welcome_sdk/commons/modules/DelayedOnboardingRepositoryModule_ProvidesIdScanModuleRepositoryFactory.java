/*
 * Dagger factory for IdScanModuleRepository, built from the module and a
 * DelayedOnboardingDatabase. get() delegates to provideIdScanModuleRepository(), which pulls the
 * database from its provider and hands it to the static providesIdScanModuleRepository(). That
 * method calls the module and refuses a null result. The factory stores no repository, so repeated
 * get() calls each go back to the module.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory implements Factory<IdScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IdScanModuleRepository get() {
    return provideIdScanModuleRepository();
  }

  public static DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(module, dbProvider);
  }

  public static IdScanModuleRepository providesIdScanModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // A null from the module makes checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(instance.providesIdScanModuleRepository(db));
  }

  public IdScanModuleRepository provideIdScanModuleRepository() {
    // The provider is resolved on each call, so the database used is whatever it yields at that
    // moment.
    return providesIdScanModuleRepository(module, dbProvider.get());
  }
}
