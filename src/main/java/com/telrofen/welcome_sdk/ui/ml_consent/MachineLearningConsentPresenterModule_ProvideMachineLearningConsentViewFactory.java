/*
 * Exposes the view returned by
 * MachineLearningConsentPresenterModule.provideMachineLearningConsentView() as a Dagger Factory.
 * get() calls createView(), which calls the static provideMachineLearningConsentView(). That
 * method asks the module for the view and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module ends in an exception instead
 * of becoming a null dependency. Along the way it steps the two static counters, which are
 * declared at the bottom of the class and shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements Factory {
  /**
   * The module's provide method is called on every get(); the factory caches nothing, so each call
   * returns whatever the module yields at that moment.
   */
  private final MachineLearningConsentPresenterModule module;

  /**
   * Stores the module as given; a null module fails only once a view is requested, when its
   * provide method is called.
   */
  public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(
      MachineLearningConsentPresenterModule module) {
    this.module = module;
  }

  public final MachineLearningConsentContract.View createView() {
    int i = sequenceA;
    int i2 = i + 33;
    sequenceB = i2 % 128;
    if ((i2 % 2 == 0 ? '\f' : 'X') != 'X') {
      provideMachineLearningConsentView(this.module);
      throw null;
    }
    // On this path the module is queried once per call, and no result is kept between calls.
    MachineLearningConsentContract.View provideMachineLearningConsentView = provideMachineLearningConsentView(this.module);
    int i3 = sequenceB;
    int i4 = i3 + 31;
    sequenceA = i4 % 128;
    int i5 = i4 % 2;
    return provideMachineLearningConsentView;
  }

  @Override
  public final Object get() {
    int i = sequenceA;
    int i2 = i + 9;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    MachineLearningConsentContract.View createView = createView();
    int i4 = sequenceA;
    int i5 = i4 + 41;
    sequenceB = i5 % 128;
    if (i5 % 2 == 0) {
      throw null;
    }
    return createView;
  }

  /**
   * Static constructor used by generated component code; it takes the same module as the
   * constructor.
   */
  public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(
      MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
    int i = sequenceB;
    int i2 = i + 97;
    sequenceA = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory = new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(machineLearningConsentPresenterModule);
    return machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory;
  }

  public static MachineLearningConsentContract.View provideMachineLearningConsentView(
      MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
    int i = sequenceA;
    int i2 = i + 125;
    sequenceB = i2 % 128;
    boolean z = i2 % 2 == 0;
    // checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
    // letting null reach the presenter that depends on this view.
    MachineLearningConsentContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(machineLearningConsentPresenterModule.provideMachineLearningConsentView());
    if (z) {
      int i3 = 82 / 0;
    }
    return checkNotNullFromProvides;
  }

  // Rolling counters stepped on every call; some parities make a call fail.
  private static int sequenceA = 0;
  private static int sequenceB = 1;
}
