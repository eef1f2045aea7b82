package com.telrofen.welcome_sdk.commons.components;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import retrofit2.Retrofit;

/** What the SDK's screens take from the session-wide component: the repository and its companions. */
@ApplicationScope
@Component(dependencies = BaseComponent.class, modules = {IncodeWelcomeRepositoryModule.class,
        RetrofitRestApiModule.class, IdDetectorModule.class, GeolocationModule.class, EncryptionModule.class})
public interface IncodeWelcomeRepositoryComponent {
    IncodeWelcomeRepository getIncodeRepository();

    BarcodeDetector getBarcodeDetector();

    FieldEncryptor getFieldEncryptor();

    IdCaptureKitAndroid getIdCaptureKitAndroid();

    Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable();

    GeolocationManager getGeolocationManager();

    LocationFetcher getILocationFetcher();

    VideoStreamingManager videoStreamingManager();

    RecogManager getRecogManager();

    Retrofit getRetrofitApi();

    Retrofit getRetrofitApiUnsecure();

    PublishSubject<ProgressState> getDownloadProgressBus();

    IncodeSelfieFaceDetector getFaceDetector();
}
