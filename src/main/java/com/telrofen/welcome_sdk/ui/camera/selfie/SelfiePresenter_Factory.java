/*
 * Creates SelfiePresenter instances for Dagger from four providers: the welcome repository, the
 * selfie face detector, the recognition manager and the selfie view. get calls createPresenter,
 * which takes one value from each provider and passes them to newInstance, the only place here
 * that calls the constructor. A new presenter is built on every get, and create only wraps the
 * providers. Two static counters are shared by all instances and static methods, and newInstance
 * throws when its step is odd.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfiePresenter_Factory implements Factory {
  // Shared counters; their parity selects branches that throw.
  private static int secondaryCounter;

  private static int primaryCounter = 1;

  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<IncodeSelfieFaceDetector> faceDetectorProvider;

  private final Provider<RecogManager> recogManagerProvider;

  private final Provider<SelfieContract.View> viewProvider;

  public SelfiePresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.faceDetectorProvider = faceDetectorProvider;
    this.recogManagerProvider = recogManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    int step = secondaryCounter + 19;
    primaryCounter = step % 128;
    SelfiePresenter selfiePresenter = createPresenter();
    // Continuing the trace from createPresenter, next is 117 + 57 = 174, so secondaryCounter
    // becomes 46.
    int next = primaryCounter + 57;
    secondaryCounter = next % 128;
    return selfiePresenter;
  }

  public static SelfiePresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
    SelfiePresenter_Factory selfiePresenter_Factory = new SelfiePresenter_Factory(incodeWelcomeRepositoryProvider, faceDetectorProvider, recogManagerProvider,viewProvider);
    // Starting from secondaryCounter 0, step is 29 and primaryCounter becomes 29. create has no
    // throwing branch.
    int step = secondaryCounter + 29;
    primaryCounter = step % 128;
    return selfiePresenter_Factory;
  }

  public static SelfiePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      IncodeSelfieFaceDetector faceDetector, RecogManager recogManager,
      SelfieContract.View view) {
    // The presenter is constructed before the parity check, so on an odd step it is built and then
    // discarded by the throw.
    SelfiePresenter selfiePresenter = new SelfiePresenter(incodeWelcomeRepository,faceDetector,recogManager,view);
    int step = primaryCounter + 107;
    secondaryCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return selfiePresenter;
  }

  public SelfiePresenter createPresenter() {
    int step = secondaryCounter + 49;
    primaryCounter = step % 128;
    // Providers are queried in constructor-argument order. Trace from fresh counters: get sets
    // primaryCounter to 19, then this step sets it to 49, and newInstance's step is 156, which is
    // even, so no throw and secondaryCounter becomes 28.
    SelfiePresenter selfiePresenter = newInstance(incodeWelcomeRepositoryProvider.get(),faceDetectorProvider.get(),recogManagerProvider.get(),viewProvider.get());
    // This reads secondaryCounter after newInstance changed it, so 28 + 89 gives primaryCounter
    // 117.
    int next = secondaryCounter + 89;
    primaryCounter = next % 128;
    return selfiePresenter;
  }
}
