/*
 * Dagger factory for the Application binding: get() goes through provideApplication() to the
 * static providesApplication(), which calls the module's method and checks the result. The factory
 * stores only the module and caches nothing.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication();
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(ApplicationModule instance) {
    // Being static, this can be called without a factory instance; checkNotNullFromProvides throws
    // if the module hands back null, so a missing Application fails here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }

  public Application provideApplication() {
    return providesApplication(module);
  }
}
