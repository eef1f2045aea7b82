/*
 * Creates MachineLearningConsentPresenter objects for Dagger from a repository provider and a view
 * provider. get() forwards to createPresenter(), which resolves both providers and calls the
 * static newInstance(), the only method here that invokes the presenter constructor. Every method
 * steps the two static counters shared by all instances of the factory. Their state therefore
 * carries across calls and across every factory of this type.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MachineLearningConsentPresenter_Factory implements Factory {
  /**
   * Queried first in createPresenter(), following the constructor's parameter order (repository,
   * then view); IdInfoPresenter_Factory uses the reverse order.
   */
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  /**
   * Queried second; a new value is requested for every presenter built.
   */
  private final Provider<MachineLearningConsentContract.View> viewProvider;

  // Rolling counters stepped on every call; some parities make a call fail.
  private static int sequenceA = 1;

  private static int sequenceB = 0;

  /**
   * Parameter order matters: the first provider must yield the repository and the second the view,
   * because create() passes them through unchanged.
   */
  public MachineLearningConsentPresenter_Factory(
      Provider<IncodeWelcomeRepository> provider,
      Provider<MachineLearningConsentContract.View> provider2) {
    this.incodeWelcomeRepositoryProvider = provider;
    this.viewProvider = provider2;
  }

  @Override
  public final Object get() {
    int i = sequenceA;
    int i2 = i + 3;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    MachineLearningConsentPresenter createPresenter = createPresenter();
    int i4 = sequenceB;
    int i5 = i4 + 77;
    sequenceA = i5 % 128;
    if (i5 % 2 == 0) {
      throw null;
    }
    return createPresenter;
  }

  public final MachineLearningConsentPresenter createPresenter() {
    int i = sequenceB;
    int i2 = i + 73;
    sequenceA = i2 % 128;
    int i3 = i2 % 2;
    // Each call resolves both providers again, so two presenters from one factory share
    // dependencies only if the providers return the same objects.
    MachineLearningConsentPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    int i4 = sequenceA;
    int i5 = i4 + 81;
    sequenceB = i5 % 128;
    if (i5 % 2 != 0) {
      throw null;
    }
    return newInstance;
  }

  /**
   * Static factory method for generated components; it steps sequenceB and then calls the
   * constructor.
   */
  public static MachineLearningConsentPresenter_Factory create(
      Provider<IncodeWelcomeRepository> provider,
      Provider<MachineLearningConsentContract.View> provider2) {
    int i = sequenceA;
    int i2 = i + 117;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    MachineLearningConsentPresenter_Factory machineLearningConsentPresenter_Factory = new MachineLearningConsentPresenter_Factory(provider, provider2);
    return machineLearningConsentPresenter_Factory;
  }

  /**
   * Builds the presenter before stepping the counters, unlike the other static methods in these
   * factories, which step them first.
   */
  public static MachineLearningConsentPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, MachineLearningConsentContract.View view) {
    MachineLearningConsentPresenter machineLearningConsentPresenter = new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
    int i = sequenceA;
    int i2 = i + 53;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    return machineLearningConsentPresenter;
  }
}
