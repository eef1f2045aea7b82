/*
 * Dagger factory that builds an IdScanModuleRepository from a DelayedOnboardingDatabase taken from
 * a provider. get() calls createRepository(), which fetches the database and passes it to the
 * static newInstance(), a wrapper around the constructor. create() wraps a provider in a new
 * factory. Every method also rewrites two static counters shared by all instances, and their
 * parity picks whether a method returns or throws.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan;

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
public final class IdScanModuleRepository_Factory implements Factory<IdScanModuleRepository> {
  // Counters that drive the opaque branch checks in each method
  private static int counterB = 0;

  // Each counter is only ever set to the other plus an odd number, so counterA stays odd and
  // counterB even.
  private static int counterA = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public IdScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public IdScanModuleRepository get() {
    int i = counterA + 95;
    counterB = i % 128;
    // counterA is odd, so i is even and this branch is passed over; on the first call i = 96.
    if (i % 2 != 0) {
      createRepository();
      throw null;
    }
    IdScanModuleRepository createRepository = createRepository();
    int i2 = counterB + 1;
    counterA = i2 % 128;
    int i3 = i2 % 2;
    return createRepository;
  }

  public static IdScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    IdScanModuleRepository_Factory idScanModuleRepository_Factory = new IdScanModuleRepository_Factory(dbProvider);
    int i = counterA + 15;
    counterB = i % 128;
    int i2 = i % 2;
    if (i2 != 0) {
      throw null;
    }
    return idScanModuleRepository_Factory;
  }

  public static IdScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    IdScanModuleRepository idScanModuleRepository = new IdScanModuleRepository(db);
    int i = counterB + 41;
    counterA = i % 128;
    int i2 = i % 2;
    return idScanModuleRepository;
  }

  public final IdScanModuleRepository createRepository() {
    int i = counterA + 35;
    counterB = i % 128;
    int i2 = i % 2;
    IdScanModuleRepository newInstance = newInstance(this.dbProvider.get());
    int i3 = counterB + 91;
    counterA = i3 % 128;
    // i3 is counterB plus 91, odd while counterB is even; on the first call counterB is 36, i3 =
    // 127, and the repository is returned.
    if (i3 % 2 == 0) {
      throw null;
    }
    return newInstance;
  }
}
