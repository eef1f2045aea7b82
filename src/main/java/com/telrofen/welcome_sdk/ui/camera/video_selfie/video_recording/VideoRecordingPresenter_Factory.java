/*
 * Builds presenters for the video recording screen from five providers. The constructor and create
 * only store those providers, and nothing is resolved until get runs. Then get pulls one value
 * from each provider and passes them to newInstance, which calls the presenter constructor.
 * Because each get queries every provider again, each call yields a new presenter built from
 * whatever the providers return at that moment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRecordingPresenter_Factory implements Factory<VideoRecordingPresenter> {
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  /**
   * Yields an Observable of the capture kit rather than a kit instance, so the presenter is handed
   * a stream, not a ready object.
   */
  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;

  private final Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider;

  private final Provider<VideoRecordingContract.View> viewProvider;

  private final Provider<RecogManager> recogManagerProvider;

  public VideoRecordingPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
      Provider<VideoRecordingContract.View> viewProvider,
      Provider<RecogManager> recogManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.selfieFaceDetectorProvider = selfieFaceDetectorProvider;
    this.viewProvider = viewProvider;
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public VideoRecordingPresenter get() {
    // The argument order must match the presenter constructor: repository, capture kit stream,
    // face detector, view, then RecogManager.
    return newInstance(repositoryProvider.get(), idCaptureKitAndroidObservableProvider.get(), selfieFaceDetectorProvider.get(), viewProvider.get(), recogManagerProvider.get());
  }

  public static VideoRecordingPresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
      Provider<VideoRecordingContract.View> viewProvider,
      Provider<RecogManager> recogManagerProvider) {
    return new VideoRecordingPresenter_Factory(repositoryProvider, idCaptureKitAndroidObservableProvider, selfieFaceDetectorProvider, viewProvider, recogManagerProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build a presenter without going through
   * any providers.
   */
  public static VideoRecordingPresenter newInstance(IncodeWelcomeRepository repository,
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
      IncodeSelfieFaceDetector selfieFaceDetector, VideoRecordingContract.View view,
      RecogManager recogManager) {
    return new VideoRecordingPresenter(repository, idCaptureKitAndroidObservable, selfieFaceDetector, view, recogManager);
  }
}
