/*
 * Supplies the PublishSubject of ProgressState values that serves as the download progress bus,
 * taking it from NetworkModule.providesDownloadProgressBus. get goes through provideSubject to the
 * static providesDownloadProgressBus, which needs only the module and no other dependency.
 * Singleton scope is recorded only as metadata. The factory keeps no subject, so each get asks the
 * module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.PublishSubject;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesDownloadProgressBusFactory implements Factory<PublishSubject<ProgressState>> {
  // Step counters for the branch checks below.
  private static int currentStep;

  private static int lastStep = 1;

  /**
   * Only dependency, since the bus is built from nothing but the module.
   */
  private final NetworkModule module;

  public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<ProgressState> get() {
    int i = lastStep + 9;
    currentStep = i % 128;
    PublishSubject<ProgressState> provideSubject;
    if ((i % 2 != 0 ? 43 : 93) != 43) {
      provideSubject = provideSubject();
    } else {
      provideSubject = provideSubject();
      int i2 = 36 / 0;
    }
    int i3 = lastStep + 85;
    currentStep = i3 % 128;
    if ((i3 % 2 != 0 ? 18 : 12) != 12) {
      throw null;
    }
    return provideSubject;
  }

  /**
   * This step reads currentStep, which is 0 until another method writes it, so a first create sets
   * lastStep to 73.
   */
  public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
    NetworkModule_ProvidesDownloadProgressBusFactory networkModule_ProvidesDownloadProgressBusFactory = new NetworkModule_ProvidesDownloadProgressBusFactory(module);
    int i = currentStep + 73;
    lastStep = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesDownloadProgressBusFactory;
  }

  /**
   * The module's result is held in an untyped PublishSubject local and returned as the typed one.
   * A null result is rejected by checkNotNullFromProvides with a NullPointerException.
   */
  public static PublishSubject<ProgressState> providesDownloadProgressBus(NetworkModule instance) {
    int i = currentStep + 119;
    lastStep = i % 128;
    int i2 = i % 2;
    PublishSubject it = Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressBus());
    int i3 = currentStep + 99;
    lastStep = i3 % 128;
    int i4 = i3 % 2;
    return it;
  }

  /**
   * Delegates to the static method with the stored module, so both entry points build the bus the
   * same way.
   */
  public PublishSubject<ProgressState> provideSubject() {
    int i = lastStep + 11;
    currentStep = i % 128;
    if ((i % 2 != 0 ? 16 : 71) != 71) {
      providesDownloadProgressBus(this.module);
      throw null;
    }
    return providesDownloadProgressBus(this.module);
  }
}
