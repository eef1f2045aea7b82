/*
 * Builds LocalDataSource objects for Dagger from three providers: an Application, a
 * SharedPreferences and a WelcomeDatabase. create stores the providers without calling them. get
 * delegates to getLocalDataSource, which takes one value from each provider and hands them to
 * newInstance, so each successful call constructs a new LocalDataSource. The static counters are
 * rewritten along every path but never reach the constructor arguments.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class LocalDataSource_Factory implements Factory {
  // Counters used only for opaque control-flow branching
  private static int seedCounter;

  /**
   * seedState starts at 1 and seedCounter at 0; each method writes one of them from the other.
   */
  private static int seedState = 1;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<WelcomeDatabase> databaseProvider;

  public LocalDataSource_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WelcomeDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Provider entry point; it returns the object that getLocalDataSource built.
   */
  @Override
  public final Object get() {
    int i = seedState + 3;
    seedCounter = i % 128;
    int i1 = i % 2;
    LocalDataSource localDataSource = getLocalDataSource();
    int i2 = seedState + 15;
    seedCounter = i2 % 128;
    if ((i2 % 2 != 0 ? 1 : 0) != 0) {
      throw null;
    }
    return localDataSource;
  }

  public final LocalDataSource getLocalDataSource() {
    int i = seedCounter + 13;
    seedState = i % 128;
    int i1 = i % 2;
    // The providers are queried in constructor-argument order: application first, then shared
    // preferences, then database.
    LocalDataSource localDataSource = newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), databaseProvider.get());
    int i2 = seedCounter + 67;
    seedState = i2 % 128;
    int i3 = i2 % 2;
    return localDataSource;
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static LocalDataSource_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WelcomeDatabase> databaseProvider) {
    LocalDataSource_Factory localDataSource_Factory = new LocalDataSource_Factory(applicationProvider, sharedPreferencesProvider, databaseProvider);
    int i = seedCounter + 83;
    seedState = i % 128;
    int i1 = i % 2;
    return localDataSource_Factory;
  }

  /**
   * Constructs directly from dependencies that are already resolved, bypassing the providers.
   */
  public static LocalDataSource newInstance(Application application,
      SharedPreferences sharedPreferences, WelcomeDatabase database) {
    LocalDataSource localDataSource = new LocalDataSource(application, sharedPreferences, database);
    int i = seedCounter + 75;
    seedState = i % 128;
    if ((i % 2 == 0 ? 10 : 99) != 99) {
      throw null;
    }
    return localDataSource;
  }
}
