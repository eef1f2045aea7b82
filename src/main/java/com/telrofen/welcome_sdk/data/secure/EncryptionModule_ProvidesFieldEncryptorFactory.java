package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class EncryptionModule_ProvidesFieldEncryptorFactory implements Factory<FieldEncryptor> {
  private final EncryptionModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EncryptHelper> encryptHelperProvider;

  public EncryptionModule_ProvidesFieldEncryptorFactory(EncryptionModule module,
      Provider<Application> applicationProvider, Provider<EncryptHelper> encryptHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.encryptHelperProvider = encryptHelperProvider;
  }

  @Override
  public FieldEncryptor get() {
    return providesFieldEncryptor(module, applicationProvider.get(), encryptHelperProvider.get());
  }

  public static EncryptionModule_ProvidesFieldEncryptorFactory create(EncryptionModule module,
      Provider<Application> applicationProvider, Provider<EncryptHelper> encryptHelperProvider) {
    return new EncryptionModule_ProvidesFieldEncryptorFactory(module, applicationProvider, encryptHelperProvider);
  }

  public static FieldEncryptor providesFieldEncryptor(EncryptionModule instance, Application application,
      EncryptHelper encryptHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesFieldEncryptor(application, encryptHelper));
  }
}
