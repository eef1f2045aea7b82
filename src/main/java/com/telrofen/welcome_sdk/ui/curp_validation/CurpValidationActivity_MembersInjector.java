/*
 * Fills in the presenter field of a CurpValidationActivity, which the platform creates rather than
 * Dagger. injectMembers takes a presenter from the provider and passes it to the static
 * injectPresenter, which the component may also call directly. Injection has to finish before the
 * activity first uses its presenter.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CurpValidationActivity_MembersInjector implements MembersInjector<CurpValidationActivity> {
  // Opaque counters; the throw branches they guard are never taken.
  private static int secondaryCounter;

  private static int primaryCounter = 1;

  /**
   * Source of the presenter. It is asked again on every injectMembers call, so whether the same
   * presenter is reused depends on how the provider is bound.
   */
  private final Provider<CurpValidationPresenter> presenterProvider;

  public CurpValidationActivity_MembersInjector(
      Provider<CurpValidationPresenter> presenterProvider) {
    this.presenterProvider =  presenterProvider;
  }

  public static MembersInjector<CurpValidationActivity> create(
      Provider<CurpValidationPresenter> presenterProvider) {
    CurpValidationActivity_MembersInjector injector = new CurpValidationActivity_MembersInjector(presenterProvider);
    int i = secondaryCounter + 119;
    primaryCounter = i % 128;
    int i1 = i % 2;
    return injector;
  }

  @Override
  public void injectMembers(CurpValidationActivity instance) {
    int i = primaryCounter + 43;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    injectPresenter(instance, presenterProvider.get());
    int i2 = primaryCounter + 57;
    secondaryCounter = i2 % 128;
    int i3 = i2 % 2;
  }

  /**
   * Writes the activity's field directly, and the annotation records which field that is. No null
   * check is made, so a null presenter is stored as it is.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity.presenter")
  public static void injectPresenter(CurpValidationActivity instance,
      CurpValidationPresenter presenter) {
    int counter = secondaryCounter;
    int i = counter + 59;
    primaryCounter = i % 128;
    int i1 = i % 2;
    instance.presenter = presenter;
    int i2 = counter + 5;
    primaryCounter = i2 % 128;
    int i3 = i2 % 2;
  }
}
