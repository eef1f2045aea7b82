/*
 * Dagger factory for DocumentScanModuleRepository, which needs only the module and a
 * DelayedOnboardingDatabase. get() calls provideDocumentScanModuleRepository(), which fetches the
 * database from its provider and passes it to the static providesDocumentScanModuleRepository().
 * The static method invokes the module and rejects a null result. No repository is stored here, so
 * each get() call builds through the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements Factory<DocumentScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DocumentScanModuleRepository get() {
    return provideDocumentScanModuleRepository();
  }

  public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(module, dbProvider);
  }

  public static DocumentScanModuleRepository providesDocumentScanModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // checkNotNullFromProvides throws when the module returns null, so a failed build surfaces at
    // this call.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentScanModuleRepository(db));
  }

  public DocumentScanModuleRepository provideDocumentScanModuleRepository() {
    // The database is requested from its provider at call time, not when the factory is created.
    return providesDocumentScanModuleRepository(module, dbProvider.get());
  }
}
