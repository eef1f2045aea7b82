/*
 * Dagger factory that builds a FaceMatchModuleRepository from a DelayedOnboardingDatabase supplied
 * by a provider. get() delegates to createRepository(), which fetches the database once and passes
 * it to the static newInstance(), which calls the constructor, so each get() yields a new
 * repository. create() wraps a provider in a new factory. All methods also update two static
 * counters shared across instances, whose parity decides whether each method returns.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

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
public final class FaceMatchModuleRepository_Factory implements Factory<FaceMatchModuleRepository> {
  // Counters that drive the opaque branch checks in each method
  private static int counterB = 0;

  // counterA is only set in createRepository, to counterB plus 29, and counterB is always counterA
  // plus an odd number, so counterA stays odd and counterB even.
  private static int counterA = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public FaceMatchModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FaceMatchModuleRepository get() {
    int i = counterA + 109;
    counterB = i % 128;
    int i2 = i % 2;
    FaceMatchModuleRepository createRepository = createRepository();
    int i3 = counterA + 121;
    counterB = i3 % 128;
    int i4 = i3 % 2;
    return createRepository;
  }

  public static FaceMatchModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    FaceMatchModuleRepository_Factory faceMatchModuleRepository_Factory = new FaceMatchModuleRepository_Factory(dbProvider);
    int i = counterA + 15;
    counterB = i % 128;
    int i2 = i % 2;
    // With counterA odd, i is even, so i2 is 0 and the new factory is returned.
    if (i2 != 0) {
      throw null;
    }
    return faceMatchModuleRepository_Factory;
  }

  public static FaceMatchModuleRepository newInstance(DelayedOnboardingDatabase db) {
    FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(db);
    int i = counterA + 15;
    counterB = i % 128;
    int i2 = i % 2;
    if (i2 != 0) {
      throw null;
    }
    return faceMatchModuleRepository;
  }

  public final FaceMatchModuleRepository createRepository() {
    int i = counterB + 29;
    counterA = i % 128;
    int i2 = i % 2;
    FaceMatchModuleRepository newInstance = newInstance(this.dbProvider.get());
    int i3 = counterA + 25;
    counterB = i3 % 128;
    // First call traced: get sets counterB to 110, here counterA becomes 11, newInstance sets
    // counterB to 26, then i3 = 36 is even and the repository is returned.
    if (i3 % 2 == 0) {
      return newInstance;
    }
    int i4 = 39 / 0;
    return newInstance;
  }
}
