/*
 * Builds BaseValidationPresenter instances for the Dagger graph from four providers. These are the
 * repository, a PublishSubject of ProgressState used as the download progress bus, an Observable
 * of IdCaptureKitAndroid, and the validation view. get delegates to createPresenter, which pulls
 * one value from each provider and passes them to the static newInstance. newInstance is the only
 * place in this class that calls the presenter constructor. This class caches nothing, so each get
 * produces a new presenter; whether its dependencies are shared depends on the providers supplied.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BaseValidationPresenter_Factory implements Factory {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
  // Counters driving the obfuscated control flow.
  private static int lastSequence = 1;
  private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;
  private final Provider<BaseValidationContract.View> viewProvider;
  private static int sequence;

  public BaseValidationPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<BaseValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    int next = sequence + 5;
    lastSequence = next % 128;
    int parity = next % 2;
    BaseValidationPresenter presenter = this.createPresenter();
    int after = lastSequence + 81;
    sequence = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    else {
      return presenter;
    }
  }

  /**
   * Calls get on each of the four providers in argument order, once per presenter, then hands the
   * results to newInstance.
   */
  public final BaseValidationPresenter createPresenter() {
    int next = lastSequence + 7;
    sequence = next % 128;
    int parity = next % 2;
    BaseValidationPresenter presenter = newInstance(
        this.incodeWelcomeRepositoryProvider.get(),
        this.downloadProgressBusProvider.get(),
        this.idCaptureKitAndroidObservableProvider.get(),
        this.viewProvider.get());
    int after = lastSequence + 51;
    sequence = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    else {
      return presenter;
    }
  }

  /**
   * Static counterpart of the constructor that passes the providers through in the same order. The
   * counter update after construction does not change the factory that is returned.
   */
  public static BaseValidationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<BaseValidationContract.View> viewProvider) {
    BaseValidationPresenter_Factory factory = new BaseValidationPresenter_Factory(
        incodeWelcomeRepositoryProvider, downloadProgressBusProvider,
        idCaptureKitAndroidObservableProvider, viewProvider);
    int next = sequence + 69;
    lastSequence = next % 128;
    int parity = next % 2;
    return factory;
  }

  /**
   * Plain construction with no provider involved, so a presenter can be built directly from
   * ready-made dependencies. They go in the order repository, progress bus, kit observable, view.
   */
  public static BaseValidationPresenter newInstance(IncodeWelcomeRepository repository,
      PublishSubject<ProgressState> downloadProgressBus,
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
      BaseValidationContract.View view) {
    BaseValidationPresenter presenter = new BaseValidationPresenter(repository, downloadProgressBus,
        idCaptureKitAndroidObservable, view);
    int next = lastSequence + 97;
    // Keeps the shared counter within 0 to 127. For example, lastSequence 40 plus 97 is 137, and
    // 137 % 128 leaves 9.
    sequence = next % 128;
    int parity = next % 2;
    return presenter;
  }
}
