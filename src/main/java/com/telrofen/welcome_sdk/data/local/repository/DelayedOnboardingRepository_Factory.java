/*
 * Dagger factory that builds a DelayedOnboardingRepository from a DelayedOnboardingDatabase and an
 * Application, each taken from a provider. get() calls createRepository(), which pulls one value
 * from each provider and passes both to the static newInstance(), which calls the constructor, so
 * each get() builds a new repository. create() only wraps the two providers in a factory. Every
 * method also rewrites two static counters shared by all instances, and parity checks on them pick
 * the branch taken in get() and createRepository().
 */
package com.telrofen.welcome_sdk.data.local.repository;

import android.app.Application;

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
public final class DelayedOnboardingRepository_Factory implements Factory<DelayedOnboardingRepository> {
  // Counters that drive the opaque branch checks in each method
  private static int counterB = 0;

  // counterA starts odd and is only set to counterB plus 19, while every write to counterB adds an
  // odd number to counterA; reducing mod 128 keeps parity, so counterA stays odd and counterB
  // even.
  private static int counterA = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  private final Provider<Application> applicationProvider;

  public DelayedOnboardingRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    this.dbProvider = dbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DelayedOnboardingRepository get() {
    int i = counterA + 3;
    counterB = i % 128;
    int i2 = i % 2;
    DelayedOnboardingRepository createRepository = createRepository();
    int i3 = counterA + 123;
    counterB = i3 % 128;
    // With counterA odd, i3 is even and the repository is returned; on the first call counterA is
    // 23 after createRepository, so i3 = 146 and counterB becomes 18.
    if (!(i3 % 2 != 0)) {
      return createRepository;
    }
    int i4 = 58 / 0;
    return createRepository;
  }

  public final DelayedOnboardingRepository createRepository() {
    int i = counterB + 19;
    counterA = i % 128;
    int i2 = i % 2;
    // Each call asks the database provider first, then the application provider, once each.
    DelayedOnboardingRepository newInstance = newInstance(this.dbProvider.get(), this.applicationProvider.get());
    int i3 = counterA + 51;
    counterB = i3 % 128;
    int i4 = i3 % 2;
    // counterA is odd here, so i3 is even, i4 is 0 and newInstance is returned; first call: 23 +
    // 51 = 74.
    if (i4 != 1) {
      return newInstance;
    }
    int i5 = 57 / 0;
    return newInstance;
  }

  public static DelayedOnboardingRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    int i = counterA + 9;
    counterB = i % 128;
    int i2 = i % 2;
    DelayedOnboardingRepository_Factory delayedOnboardingRepository_Factory = new DelayedOnboardingRepository_Factory(dbProvider, applicationProvider);
    return delayedOnboardingRepository_Factory;
  }

  public static DelayedOnboardingRepository newInstance(DelayedOnboardingDatabase db,
      Application application) {
    DelayedOnboardingRepository delayedOnboardingRepository = new DelayedOnboardingRepository(db, application);
    int i = counterA + 47;
    counterB = i % 128;
    int i2 = i % 2;
    return delayedOnboardingRepository;
  }
}
