/*
 * Dagger factory that builds a ProcessIdModuleRepository from a DelayedOnboardingDatabase obtained
 * from a provider. get() calls createRepository(), which fetches the database once and hands it to
 * the static newInstance(), which invokes the constructor, so each get() yields a new repository.
 * create() wraps a provider in a new factory. All methods also rewrite two static counters shared
 * by every instance, and get() branches on their parity.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id;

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
public final class ProcessIdModuleRepository_Factory implements Factory<ProcessIdModuleRepository> {
  // Counters that drive the opaque branch checks in each method
  private static int counterB = 0;

  // Each counter is only ever set to the other plus an odd number, so counterA stays odd and
  // counterB even.
  private static int counterA = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public ProcessIdModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProcessIdModuleRepository get() {
    int i2 = counterB + 79;
    counterA = i2 % 128;
    ProcessIdModuleRepository repository;
    // counterB is even, so i2 is odd and the first branch returns the repository; on the first
    // call i2 = 79.
    if (i2 % 2 != 0) {
      repository = createRepository();
    } else {
      repository = createRepository();
      int i = 8 / 0;
    }
    return repository;
  }

  public final ProcessIdModuleRepository createRepository() {
    int i = counterA + 65;
    counterB = i % 128;
    int i2 = i % 2;
    // First call traced: counterB is set to 144 mod 128 = 16 above, newInstance sets counterA to
    // 41, then counterB becomes 72.
    ProcessIdModuleRepository newInstance = newInstance(this.dbProvider.get());
    int i3 = counterA + 31;
    counterB = i3 % 128;
    int i4 = i3 % 2;
    return newInstance;
  }

  public static ProcessIdModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    int i = counterB + 43;
    counterA = i % 128;
    int i2 = i % 2;
    ProcessIdModuleRepository_Factory processIdModuleRepository_Factory = new ProcessIdModuleRepository_Factory(dbProvider);
    return processIdModuleRepository_Factory;
  }

  public static ProcessIdModuleRepository newInstance(DelayedOnboardingDatabase db) {
    int i = counterB + 25;
    counterA = i % 128;
    int i2 = i % 2;
    ProcessIdModuleRepository processIdModuleRepository = new ProcessIdModuleRepository(db);
    return processIdModuleRepository;
  }
}
