/*
 * Dagger factory for SelfieScanModuleRepository, depending on the module and a
 * DelayedOnboardingDatabase. get() runs provideSelfieScanModuleRepository(), which asks the
 * provider for the database and forwards it to the static providesSelfieScanModuleRepository().
 * That method has the module build the repository and throws if the module returns null. The
 * factory keeps no repository between calls, so each get() goes through the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements Factory<SelfieScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SelfieScanModuleRepository get() {
    return provideSelfieScanModuleRepository();
  }

  public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(module, dbProvider);
  }

  public static SelfieScanModuleRepository providesSelfieScanModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // checkNotNullFromProvides turns a null module result into an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesSelfieScanModuleRepository(db));
  }

  public SelfieScanModuleRepository provideSelfieScanModuleRepository() {
    // The provider is consulted on every call rather than once at construction.
    return providesSelfieScanModuleRepository(module, dbProvider.get());
  }
}
