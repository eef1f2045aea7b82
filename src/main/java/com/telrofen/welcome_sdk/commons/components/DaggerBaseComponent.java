/*
 * Assembles the SDK's shared object graph from five modules. The Builder collects the application
 * and network modules, fills in default local, face-detector and face-recognition modules, and
 * hands all five to BaseComponentImpl. BaseComponentImpl wraps each module factory in a
 * DoubleCheck provider, so each dependency is created lazily on first use and then reused for the
 * life of that component instance. Later providers are wired to earlier ones: the application
 * feeds preferences, databases, the barcode detector and the recognition manager, and the
 * interceptors feed the OkHttp clients that back the two Retrofit instances. The getters only read
 * from these providers, so the provider fields must be assigned before any getter runs.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Entry point of the graph: callers obtain a Builder here, never an instance of this class,
 * because the constructor is private.
 */
@DaggerGenerated
public final class DaggerBaseComponent {
  private static int seedCounter;
  private static int stateCounter = 1;

  private DaggerBaseComponent() {}

  /**
   * Returns a new Builder on every call, so separate callers never share module settings through
   * it.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int nextState = seedCounter + 17;
    stateCounter = nextState % 128;
    int parity = nextState % 2;
    return builder;
  }

  /**
   * Holds the module instances chosen by the caller until build(); only the application and
   * network modules are required, and the other three are filled with defaults.
   */
  public static final class Builder {
    private static int builderState = 1;
    private static int builderSeed;
    /**
     * Starts null; build() fails if it is still null, so applicationModule(...) must be called
     * first.
     */
    private ApplicationModule applicationModule;
    private NetworkModule networkModule;
    private LocalModule localModule;
    private FaceDetectorModule faceDetectorModule;
    private FaceRecogModule faceRecogModule;

    Builder() {}

    /**
     * Stores the module that configures HTTP clients, interceptors, SSL settings and Retrofit.
     * Preconditions.checkNotNull throws NullPointerException on null, so a null cannot reach
     * build(). A second call replaces the earlier module.
     */
    public final Builder networkModule(NetworkModule networkModule) {
      int nextState = builderSeed + 5;
      builderState = nextState % 128;
      int parity = nextState % 2;
      this.networkModule = Preconditions.checkNotNull(networkModule);
      int nextState2 = builderSeed + 43;
      builderState = nextState2 % 128;
      int parity2 = nextState2 % 2;
      return this;
    }

    /**
     * Stores the module that supplies the Application object, which nearly every local and network
     * provider depends on. A null argument is rejected by checkNotNull before the field changes.
     */
    public final Builder applicationModule(ApplicationModule applicationModule) {
      int nextState = builderState + 91;
      builderSeed = nextState % 128;
      boolean z = nextState % 2 != 0;
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      if (z) {
        throw null;
      }
      return this;
    }

    /**
     * Validates the required modules, defaults the optional ones, and creates a new component.
     * Each call yields a separate BaseComponentImpl with its own providers, so singletons are per
     * component and not shared between two builds.
     */
    public final BaseComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class if it was
      // never set; for example, calling build() after only networkModule(...) fails on this line.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Default creation writes into the Builder's own fields, so a second build() on the same
      // Builder reuses these same default module instances.
      if (localModule == null) {
        this.localModule = new LocalModule();
        int nextState = builderState + 23;
        builderSeed = nextState % 128;
        int parity = nextState % 2;
      }
      if (this.faceDetectorModule == null) {
        this.faceDetectorModule = new FaceDetectorModule();
      }
      if (this.faceRecogModule == null) {
        this.faceRecogModule = new FaceRecogModule();
      }
      // The face detector module is passed separately from the rest because the component keeps it
      // as a field for the detector getters.
      BaseComponentImpl baseComponentImpl = new BaseComponentImpl(this.applicationModule, this.networkModule, this.localModule, this.faceDetectorModule, this.faceRecogModule);
      int nextState = builderState + 75;
      builderSeed = nextState % 128;
      if (nextState % 2 == 0) {
        return baseComponentImpl;
      }
      int i = 42 / 0;
      return baseComponentImpl;
    }
  }

  /**
   * Implements BaseComponent by reading from memoizing providers; fields are assigned once during
   * construction and read by every getter afterwards.
   */
  public static final class BaseComponentImpl implements BaseComponent {
    private static int lastState;
    private static int currentState = 1;
    /**
     * Each Provider field below is a DoubleCheck wrapper, so get() invokes the module factory at
     * most once per component and returns the cached object afterwards, with locking so concurrent
     * first calls still produce one instance.
     */
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<Application> application;
    private Provider<WelcomeDatabase> welcomeDatabase;
    private Provider<DelayedOnboardingDatabase> delayedOnboardingDatabase;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<RecogManager> recogManager;
    private Provider<Observable<RecogManager>> recogManagerObservable;
    private Provider<PublishSubject<ProgressState>> downloadProgressBus;
    private Provider<BarcodeDetector> barcodeDetector;
    private Provider<DownloadProgressInterceptor> downloadProgressInterceptor;
    private Provider<E2EEInterceptor> e2eeInterceptor;
    private Provider<HttpLoggingInterceptor> loggingInterceptor;
    private Provider<AuthenticationInterceptor> authenticationInterceptor;
    private Provider<ConnectivityInterceptor> connectivityInterceptor;
    private Provider<IncodeWelcome.SSLConfig> sslConfig;
    private Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptor;
    private Provider<Retrofit> retrofit;
    private Provider<OkHttpClient> unsecuredOkHttpClient;
    private Provider<Retrofit> unsecuredRetrofit;
    /**
     * Points back at this same instance.
     */
    private final BaseComponentImpl baseComponentImpl;
    /**
     * Kept directly, not behind a provider, because the face detector getters call the module's
     * factory methods on each request.
     */
    private final FaceDetectorModule faceDetectorModule;

    /**
     * Runs provider setup before the constructor returns, so the getters can dereference the
     * provider fields as soon as build() hands out the instance.
     */
    BaseComponentImpl(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceDetectorModule faceDetectorModule, FaceRecogModule faceRecogModule) {
      // The array layout is a contract with initProviders, which casts slot 0 to the component,
      // then the application, network, local and face recognition modules in that order;
      // reordering these writes causes a ClassCastException there.
      Object[] args = new Object[5];
      this.baseComponentImpl = this;
      this.faceDetectorModule = faceDetectorModule;
      args[0] = this;
      args[1] = applicationModule;
      args[2] = networkModule;
      args[3] = localModule;
      args[4] = faceRecogModule;
      // The return value is ignored; the routed method works by writing provider fields into the
      // component in slot 0.
      dispatch(args, -969678039, 969678039, System.identityHashCode(this));
    }

    /**
     * Builds the same five-slot array as the constructor and passes the same key arguments to
     * dispatch.
     */
    private void initialize(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceRecogModule faceRecogModule) {
      dispatch(new Object[]{this, applicationModule, networkModule, localModule, faceRecogModule}, -969678039, 969678039, System.identityHashCode(this));
    }

    /**
     * Asks the face detector module for an ID-document face detector, passing the shared
     * RecogManager. This component does not cache the detector, so whether two calls share an
     * instance depends on the module. The first call also creates the Application,
     * SharedPreferences and RecogManager in that order through their providers.
     */
    @Override
    public final IncodeIdFaceDetector getIdFaceDetector() {
      int nextState = currentState + 125;
      lastState = nextState % 128;
      int parity = nextState % 2;
      IncodeIdFaceDetector provideIdFaceDetector = FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(this.faceDetectorModule, this.recogManager.get());
      int nextState2 = lastState + 5;
      currentState = nextState2 % 128;
      boolean z = nextState2 % 2 == 0;
      if (!z) {
        return provideIdFaceDetector;
      }
      int i = 20 / 0;
      return provideIdFaceDetector;
    }

    /**
     * Builds a selfie face detector the same way, from the kept module and the single RecogManager
     * shared with getIdFaceDetector and getRecogManager.
     */
    @Override
    public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
      int nextState = lastState + 115;
      currentState = nextState % 128;
      boolean z = false;
      if (nextState % 2 != 0) {
        z = true;
      }
      if (!z) {
        FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, this.recogManager.get());
        throw null;
      }
      return FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, this.recogManager.get());
    }

    /**
     * Returns the one WelcomeDatabase of this component; the first call creates it through
     * LocalModule using the Application, and later calls return that same object.
     */
    @Override
    public final WelcomeDatabase getDatabase() {
      int nextState = lastState + 43;
      currentState = nextState % 128;
      if (nextState % 2 == 0) {
        WelcomeDatabase welcomeDatabase = this.welcomeDatabase.get();
        throw null;
      }
      WelcomeDatabase welcomeDatabase2 = this.welcomeDatabase.get();
      int nextState2 = currentState + 57;
      lastState = nextState2 % 128;
      boolean z = nextState2 % 2 != 0;
      if (!z) {
        return welcomeDatabase2;
      }
      throw null;
    }

    /**
     * Returns this component's single DelayedOnboardingDatabase, created on first use from
     * LocalModule and the Application like the main database.
     */
    @Override
    public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
      int nextState = currentState + 81;
      lastState = nextState % 128;
      int parity = nextState % 2;
      DelayedOnboardingDatabase delayedOnboardingDatabase = this.delayedOnboardingDatabase.get();
      int nextState2 = lastState + 23;
      currentState = nextState2 % 128;
      boolean z = nextState2 % 2 != 0;
      if (z) {
        return delayedOnboardingDatabase;
      }
      throw null;
    }

    /**
     * Returns the PublishSubject shared with the download progress interceptor; both use the same
     * memoized provider, so a subscriber here receives what the interceptor emits for requests
     * made through either OkHttp client.
     */
    @Override
    public final PublishSubject<ProgressState> getDownloadProgressBus() {
      int nextState = currentState + 13;
      lastState = nextState % 128;
      int parity = nextState % 2;
      PublishSubject<ProgressState> publishSubject = this.downloadProgressBus.get();
      int nextState2 = lastState + 91;
      currentState = nextState2 % 128;
      if ((nextState2 % 2 == 0 ? '2' : 'G') != 'G') {
        int i = 8 / 0;
      }
      return publishSubject;
    }

    /**
     * Returns the cached RecogManager; for example, a first call creates the Application, then
     * SharedPreferences, then the manager, and a second call returns that same manager without
     * touching the module.
     */
    @Override
    public final RecogManager getRecogManager() {
      int nextState = lastState + 87;
      currentState = nextState % 128;
      int parity = nextState % 2;
      RecogManager recogManager = this.recogManager.get();
      int nextState2 = lastState + 41;
      currentState = nextState2 % 128;
      int parity2 = nextState2 % 2;
      return recogManager;
    }

    /**
     * Returns the component's single BarcodeDetector, created by LocalModule from the Application
     * on first request.
     */
    @Override
    public final BarcodeDetector getBarcodeDetector() {
      int nextState = currentState + 97;
      lastState = nextState % 128;
      int parity = nextState % 2;
      BarcodeDetector barcodeDetector = this.barcodeDetector.get();
      int nextState2 = currentState + 81;
      lastState = nextState2 % 128;
      if ((nextState2 % 2 == 0 ? (char) 15 : 'U') != 'U') {
        return barcodeDetector;
      }
      throw null;
    }

    /**
     * Returns the Application from ApplicationModule; every other Application-dependent provider
     * receives this same provider, so they all see one instance.
     */
    @Override
    public final Application getApplication() {
      int nextState = currentState + 99;
      lastState = nextState % 128;
      int parity = nextState % 2;
      Application application = this.application.get();
      int nextState2 = lastState + 117;
      currentState = nextState2 % 128;
      int parity2 = nextState2 % 2;
      return application;
    }

    /**
     * Returns the user SharedPreferences from LocalModule; the RecogManager provider is wired to
     * the same instance.
     */
    @Override
    public final SharedPreferences getSharedPreferences() {
      int nextState = currentState + 35;
      lastState = nextState % 128;
      boolean z = nextState % 2 != 0;
      SharedPreferences sharedPreferences = this.sharedPreferences.get();
      if (z) {
        int i = 87 / 0;
      }
      int nextState2 = lastState + 97;
      currentState = nextState2 % 128;
      int parity = nextState2 % 2;
      return sharedPreferences;
    }

    /**
     * Returns the Retrofit instance built on okHttpClient; the first call creates every
     * interceptor, the SSL config and the client before Retrofit itself.
     */
    @Override
    public final Retrofit getRetrofitApi() {
      int nextState = lastState + 17;
      currentState = nextState % 128;
      if (nextState % 2 == 0) {
        Retrofit retrofit = this.retrofit.get();
        throw null;
      }
      Retrofit retrofit2 = this.retrofit.get();
      int nextState2 = currentState + 101;
      lastState = nextState2 % 128;
      int parity = nextState2 % 2;
      return retrofit2;
    }

    /**
     * Returns the Retrofit instance built on unsecuredOkHttpClient, which is a different client
     * from the one behind getRetrofitApi but is fed the same interceptor providers.
     */
    @Override
    public final Retrofit getRetrofitApiUnsecure() {
      int nextState = lastState + 63;
      currentState = nextState % 128;
      if ((nextState % 2 == 0 ? 23 : 'C') != 'C') {
        Retrofit retrofit = this.unsecuredRetrofit.get();
        throw null;
      }
      Retrofit retrofit2 = this.unsecuredRetrofit.get();
      int nextState2 = currentState + 123;
      lastState = nextState2 % 128;
      if (nextState2 % 2 != 0) {
        int i = 33 / 0;
      }
      return retrofit2;
    }

    /**
     * Assigns every provider field of the component in slot 0; the caller ignores the returned
     * value. Assignment order matters because each factory captures the provider fields passed to
     * it at this moment: a field read before its own line runs would hand that factory a null
     * provider.
     */
    private static Object initProviders(Object[] objArr) {
      // Casts follow the slot order written by the constructor.
      BaseComponentImpl baseComponentImpl = (BaseComponentImpl) objArr[0];
      ApplicationModule applicationModule = (ApplicationModule) objArr[1];
      NetworkModule networkModule = (NetworkModule) objArr[2];
      LocalModule localModule = (LocalModule) objArr[3];
      FaceRecogModule faceRecogModule = (FaceRecogModule) objArr[4];
      int nextState = currentState + 103;
      lastState = nextState % 128;
      int parity = nextState % 2;
      // Assigned first because sharedPreferences, both databases, recogManager, barcodeDetector
      // and connectivityInterceptor all capture it.
      baseComponentImpl.application = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModule));
      // Must come before recogManager, whose factory takes this provider.
      baseComponentImpl.sharedPreferences = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModule, baseComponentImpl.application));
      baseComponentImpl.welcomeDatabase = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModule, baseComponentImpl.application));
      baseComponentImpl.delayedOnboardingDatabase = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModule, baseComponentImpl.application));
      // Depends on both application and sharedPreferences, so it follows them.
      baseComponentImpl.recogManager = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModule, baseComponentImpl.application, baseComponentImpl.sharedPreferences));
      // Wraps the recogManager provider, so the observable and getRecogManager resolve to the same
      // underlying manager.
      baseComponentImpl.recogManagerObservable = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModule, baseComponentImpl.recogManager));
      baseComponentImpl.barcodeDetector = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModule, baseComponentImpl.application));
      // The bus is set before the interceptor that captures it, so both refer to the one
      // PublishSubject.
      baseComponentImpl.downloadProgressBus = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModule));
      baseComponentImpl.downloadProgressInterceptor = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModule, baseComponentImpl.downloadProgressBus));
      // E2EEInterceptor and the other *_Factory.create() calls with no module build the
      // interceptor classes directly, without a module method.
      baseComponentImpl.e2eeInterceptor = DoubleCheck.provider(E2EEInterceptor_Factory.create());
      baseComponentImpl.loggingInterceptor = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModule));
      baseComponentImpl.authenticationInterceptor = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());
      baseComponentImpl.connectivityInterceptor = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(baseComponentImpl.application));
      baseComponentImpl.sslConfig = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModule));
      baseComponentImpl.sslPinningErrorInterceptor = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());
      // All interceptors and the SSL config must already be assigned here; since they are
      // memoized, the secure and unsecured clients receive the same interceptor instances.
      baseComponentImpl.okHttpClient = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModule, baseComponentImpl.downloadProgressInterceptor, baseComponentImpl.e2eeInterceptor, baseComponentImpl.loggingInterceptor, baseComponentImpl.authenticationInterceptor, baseComponentImpl.connectivityInterceptor, baseComponentImpl.sslConfig, baseComponentImpl.sslPinningErrorInterceptor));
      // Retrofit captures okHttpClient, so the client has to be assigned on the line above.
      baseComponentImpl.retrofit = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModule, baseComponentImpl.okHttpClient));
      // Built by a separate NetworkModule factory from the same eight inputs as okHttpClient, so
      // it is a distinct client object.
      baseComponentImpl.unsecuredOkHttpClient = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModule, baseComponentImpl.downloadProgressInterceptor, baseComponentImpl.e2eeInterceptor, baseComponentImpl.loggingInterceptor, baseComponentImpl.authenticationInterceptor, baseComponentImpl.connectivityInterceptor, baseComponentImpl.sslConfig, baseComponentImpl.sslPinningErrorInterceptor));
      // Assigned last because it captures unsecuredOkHttpClient.
      baseComponentImpl.unsecuredRetrofit = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModule, baseComponentImpl.unsecuredOkHttpClient));
      int nextState2 = currentState + 111;
      lastState = nextState2 % 128;
      if ((nextState2 % 2 != 0 ? 26 : 22) != 26) {
        return null;
      }
      int i = 44 / 0;
      return null;
    }

    /**
     * Routes through dispatch with only the component in the array and casts the result to
     * Observable, so the routed method must return the memoized recognition-manager observable.
     */
    @Override
    public final Observable<RecogManager> getObservableRecogManager() {
      return (Observable) dispatch(new Object[]{this}, -751017320, 751017321, System.identityHashCode(this));
    }

    /**
     * Reads only slot 0 of the array and returns the cached Observable; the first call creates the
     * RecogManager chain if it does not exist yet.
     */
    private static Object provideObservableRecogManager(Object[] objArr) {
      BaseComponentImpl baseComponentImpl = (BaseComponentImpl) objArr[0];
      int nextState = lastState + 25;
      currentState = nextState % 128;
      int parity = nextState % 2;
      Observable<RecogManager> observable = baseComponentImpl.recogManagerObservable.get();
      int nextState2 = lastState + 3;
      currentState = nextState2 % 128;
      if ((nextState2 % 2 == 0 ? (char) 6 : 'K') == 'K') {
        return observable;
      }
      throw null;
    }

    // Selects the provider setup or the observable lookup from the key arguments.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
      int i3 = ~i1;
      int i4 = ~i2;
      // When the expression equals 1 the call goes to provideObservableRecogManager, otherwise to
      // initProviders; both receive the same array unchanged.
      return i * 319 + i1 * -317 + (~(~i | i2) | i3) * -318 + (~(i3 | i2) | ~(i4 | i | i1)) * 318
          + (~(i | i1 | i2) | ~(i3 | i4 | i)) * 318 != 1 ? initProviders(objArr) : provideObservableRecogManager(objArr);
    }
  }
}
