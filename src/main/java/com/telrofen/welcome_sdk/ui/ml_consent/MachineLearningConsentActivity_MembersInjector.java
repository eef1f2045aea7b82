/*
 * Injects a MachineLearningConsentPresenter into the presenter field of a
 * MachineLearningConsentActivity for Dagger. The Object-typed injectMembers() from the
 * MembersInjector interface casts its argument and forwards it to the typed overload. That
 * overload fetches one presenter from the provider and passes it, with the activity, to the static
 * injectPresenter(), which assigns the field. Each step also updates the two static counters,
 * which are shared across all instances of this injector.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector {
  /**
   * Resolved anew on every injectMembers() call, so injecting twice asks the provider twice.
   */
  private final Provider<MachineLearningConsentPresenter> presenterProvider;

  // Rolling counters stepped on every call; some parities make a call fail.
  private static int sequenceA = 1;

  private static int sequenceB = 0;

  /**
   * Only stores the provider; no presenter is requested until injection.
   */
  public MachineLearningConsentActivity_MembersInjector(
      Provider<MachineLearningConsentPresenter> provider) {
    this.presenterProvider = provider;
  }

  /**
   * Returns the injector typed as MembersInjector<MachineLearningConsentActivity> for component
   * code.
   */
  public static MembersInjector<MachineLearningConsentActivity> create(
      Provider<MachineLearningConsentPresenter> provider) {
    int i = sequenceB;
    int i2 = i + 83;
    sequenceA = i2 % 128;
    if ((i2 % 2 == 0 ? 35 : 7) != 7) {
      int i3 = 67 / 0;
    }
    MachineLearningConsentActivity_MembersInjector machineLearningConsentActivity_MembersInjector = new MachineLearningConsentActivity_MembersInjector(provider);
    return machineLearningConsentActivity_MembersInjector;
  }

  public final void injectMembers(MachineLearningConsentActivity machineLearningConsentActivity) {
    int i = sequenceA;
    int i2 = i + 61;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    // The presenter is fetched before injectPresenter() runs, so if the provider throws, the
    // activity's field is left untouched.
    injectPresenter(machineLearningConsentActivity, this.presenterProvider.get());
    int i4 = sequenceA + 7;
    sequenceB = i4 % 128;
    int i5 = i4 % 2;
  }

  @Override
  public final void injectMembers(Object instance) {
    int i = sequenceB;
    int i2 = i + 107;
    sequenceA = i2 % 128;
    int i3 = i2 % 2;
    int i4 = 0;
    int i5 = i3 == 0 ? 0 : 1;
    injectMembers((MachineLearningConsentActivity) instance);
    if (i5 == 0) {
      throw null;
    }
    int i6 = sequenceA + 115;
    sequenceB = i6 % 128;
    if ((i6 % 2 == 0 ? 1 : i4) != 1) {
      throw null;
    }
  }

  /**
   * Writes straight to the activity's presenter field, so that field must be accessible from this
   * package; the annotation records which field is the target.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity.presenter")
  public static void injectPresenter(MachineLearningConsentActivity machineLearningConsentActivity,
      MachineLearningConsentPresenter machineLearningConsentPresenter) {
    int i = sequenceB;
    int i2 = i + 53;
    sequenceA = i2 % 128;
    int i3 = i2 % 2;
    machineLearningConsentActivity.presenter = machineLearningConsentPresenter;
    int i4 = i + 63;
    sequenceA = i4 % 128;
    int i5 = i4 % 2;
  }
}
