/*
 * Supplies the WelcomeDatabase to the dependency graph by passing an Application, read from its
 * provider at call time, to LocalModule.providesWelcomeDatabase. Callers build the factory with
 * create or the constructor and then call get, which goes through provideDatabase to the static
 * providesWelcomeDatabase. That static method can also be called directly when no factory instance
 * is wanted. The metadata records a singleton scope, but this class caches nothing, so every get
 * reaches the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalModule_ProvidesWelcomeDatabaseFactory implements Factory<WelcomeDatabase> {
  // Step counters for the branch checks below.
  private static int currentStep;

  /**
   * Module whose providesWelcomeDatabase builds the database; set once at construction.
   */
  private final LocalModule module;

  /**
   * Read on each get, not at construction, so the Application is resolved only when a database is
   * requested.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Starts at 1; every write to either counter is taken modulo 128, so both stay in 0..127. For
   * example, create on a fresh class sets currentStep to (1 + 3) % 128 = 4.
   */
  private static int lastStep = 1;

  public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomeDatabase get() {
    int i = currentStep + 15;
    lastStep = i % 128;
    int i2 = i % 2;
    WelcomeDatabase provideDatabase = provideDatabase();
    int i3 = lastStep + 33;
    currentStep = i3 % 128;
    int i4 = i3 % 2;
    return provideDatabase;
  }

  public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module,
      Provider<Application> applicationProvider) {
    LocalModule_ProvidesWelcomeDatabaseFactory localModule_ProvidesWelcomeDatabaseFactory = new LocalModule_ProvidesWelcomeDatabaseFactory(module, applicationProvider);
    int i = lastStep + 3;
    currentStep = i % 128;
    if ((i % 2 != 0 ? 16 : 98) != 98) {
      int i2 = 93 / 0;
    }
    return localModule_ProvidesWelcomeDatabaseFactory;
  }

  /**
   * Static form usable without a factory instance. Preconditions.checkNotNullFromProvides turns a
   * null from the module into a NullPointerException instead of passing it into the graph.
   */
  public static WelcomeDatabase providesWelcomeDatabase(LocalModule instance,
      Application application) {
    int i = lastStep + 75;
    currentStep = i % 128;
    int i2 = i % 2;
    WelcomeDatabase it = Preconditions.checkNotNullFromProvides(instance.providesWelcomeDatabase(application));
    int i3 = currentStep + 17;
    lastStep = i3 % 128;
    int i4 = i3 % 2;
    return it;
  }

  /**
   * Reads the Application provider on each call and passes that value, with the stored module, to
   * providesWelcomeDatabase.
   */
  public WelcomeDatabase provideDatabase() {
    int i = lastStep + 115;
    currentStep = i % 128;
    if ((i % 2 != 0 ? 1 : 0) != 0) {
      providesWelcomeDatabase(this.module, this.applicationProvider.get());
      throw null;
    }
    return providesWelcomeDatabase(this.module, this.applicationProvider.get());
  }
}
