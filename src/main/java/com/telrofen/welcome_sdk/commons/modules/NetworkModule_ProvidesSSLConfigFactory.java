/*
 * Supplies the module's SSL configuration, which may be null. get calls getConfig, which calls the
 * static providesSSLConfig, which returns NetworkModule.providesSSLConfig() as it is. This factory
 * takes no provider and applies no null check, which matches the Nullable annotation on each of
 * these methods. The static counters pending and hint are shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesSSLConfigFactory implements Factory<IncodeWelcome.SSLConfig> {
  private static int pending;

  private static int hint = 1;

  /**
   * The module is the only dependency, so no other input affects the configuration returned.
   */
  private final NetworkModule module;

  public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Callers must handle a null configuration, because nothing on this path replaces or rejects
   * one.
   */
  @Nullable
  public final IncodeWelcome.SSLConfig getConfig() {
    int i = (hint + 113) % 128;
    pending = i;
    int i2 = i % 2;
    IncodeWelcome.SSLConfig providesSSLConfig = providesSSLConfig(this.module);
    int i3 = (hint + 9) % 128;
    pending = i3;
    int i4 = i3 % 2;
    return providesSSLConfig;
  }

  @Nullable
  @Override
  public final IncodeWelcome.SSLConfig get() {
    int i = (pending + 125) % 128;
    hint = i;
    int i2 = i % 2;
    IncodeWelcome.SSLConfig config = getConfig();
    int i3 = (pending + 27) % 128;
    hint = i3;
    int i4 = i3 % 2;
    return config;
  }

  /**
   * This is a static alternative to the constructor, and it also updates the shared counter
   * pending.
   */
  public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
    NetworkModule_ProvidesSSLConfigFactory networkModule_ProvidesSSLConfigFactory = new NetworkModule_ProvidesSSLConfigFactory(module);
    int i = (hint + 87) % 128;
    pending = i;
    int i2 = i % 2;
    return networkModule_ProvidesSSLConfigFactory;
  }

  /**
   * There is no Preconditions check here, so a null from NetworkModule.providesSSLConfig reaches
   * the caller unchanged.
   */
  @Nullable
  public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule instance) {
    int i = (pending + 41) % 128;
    hint = i;
    boolean z = i % 2 == 0;
    IncodeWelcome.SSLConfig providesSSLConfig = instance.providesSSLConfig();
    if (z) {
      int length = 61 / 0;
    }
    int i2 = (pending + 125) % 128;
    hint = i2;
    int i3 = i2 % 2;
    return providesSSLConfig;
  }
}
