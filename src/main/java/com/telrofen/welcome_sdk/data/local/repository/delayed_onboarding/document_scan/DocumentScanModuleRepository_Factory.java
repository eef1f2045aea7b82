/*
 * Dagger factory that builds a DocumentScanModuleRepository from a DelayedOnboardingDatabase taken
 * from a provider. get() goes through createRepository(), which fetches the database and hands it
 * to the static newInstance(), a thin wrapper around the constructor. create() only wraps a
 * provider in a new factory. Each path also rewrites two static counters shared by all instances,
 * and parity checks on them decide whether a branch returns or throws.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentScanModuleRepository_Factory implements Factory<DocumentScanModuleRepository> {
  // Counters that drive the opaque branch checks in each method
  private static int counterB = 0;

  // Only newInstance writes counterB, as counterA plus 11, and every other write sets counterA to
  // counterB plus an odd number, so counterB stays even and counterA odd.
  private static int counterA = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DocumentScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DocumentScanModuleRepository get() {
    int i = counterB + 73;
    counterA = i % 128;
    DocumentScanModuleRepository finalI;
    // counterB is even, so i is odd and this first branch runs; on the first call i = 73.
    if (i % 2 != 0) {
      finalI = createRepository();
    } else {
      finalI = createRepository();
      int i2 = 13 / 0;
    }
    int i3 = counterB + 111;
    counterA = i3 % 128;
    // i3 is counterB plus 111, odd while counterB is even; on the first call counterB is 104 after
    // createRepository, giving 215 and counterA 87, so the repository is returned.
    if (i3 % 2 == 0) {
      throw null;
    }
    return finalI;
  }

  public static DocumentScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    char c = 16;
    DocumentScanModuleRepository_Factory documentScanModuleRepository_Factory = new DocumentScanModuleRepository_Factory(dbProvider);
    int i = counterB + 125;
    counterA = i % 128;
    // With counterB even, i is odd, so c keeps 16 and the new factory is returned.
    if (i % 2 == 0) {
      c = 'U';
    }
    if (c == 16) {
      return documentScanModuleRepository_Factory;
    }
    throw null;
  }

  public static DocumentScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    DocumentScanModuleRepository documentScanModuleRepository = new DocumentScanModuleRepository(db);
    int i = counterA + 11;
    counterB = i % 128;
    // counterA is odd, so i is even and the repository is returned.
    if (i % 2 != 0) {
      throw null;
    }
    return documentScanModuleRepository;
  }

  public final DocumentScanModuleRepository createRepository() {
    int i = counterB + 93;
    counterA = i % 128;
    int i2 = i % 2;
    DocumentScanModuleRepository newInstance = newInstance(this.dbProvider.get());
    counterA = (counterB + 45) % 128;
    return newInstance;
  }
}
