/*
 * Builds and exposes a dependency graph of data, network, capture, location, encryption and
 * streaming objects on top of a parent BaseComponent. The Builder takes a required
 * IncodeWelcomeRepositoryModule and parent component, fills in the other four modules, and hands
 * them all to IncodeWelcomeRepositoryComponentImpl. Its initialize step wires provider fields:
 * thin adapters that ask the parent for shared objects, plus DoubleCheck providers that create
 * local objects once per component instance and reuse them afterwards. The public getters either
 * return a memoized local object or forward a parent object through a not-null check, and the
 * repository and progress-bus getters reach their resolvers through dispatch.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesGeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesILocationFetcherFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.LocalDataSource_Factory;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.secure.EncryptHelper;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesEncryptHelperFactory;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesFieldEncryptorFactory;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Only static builder() is exposed, and the private constructor blocks instances, so every
 * component is made through a Builder.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIncodeWelcomeRepositoryComponent {
  private static int callIndex = 1;

  private static int nextIndex;

  private DaggerIncodeWelcomeRepositoryComponent() {
  }

  // Each call returns a new Builder with all module fields still null, so nothing is shared
  // between two builders.
  public static Builder builder() {
    Builder builder = new Builder();
    int i = nextIndex + 71;
    callIndex = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return builder;
  }

  // Collects the modules and parent component needed by build(); only the repository module and
  // parent component can be set from outside.
  public static final class Builder {
    private static int currentIndex = 1;

    private static int nextIndex;

    /**
     * Required: build() fails if this is still null, because no default module is created for it.
     */
    private IncodeWelcomeRepositoryModule welcomeRepositoryModule;

    /**
     * The Builder has no setter for this or the next three module fields, so build() always fills
     * them with freshly constructed defaults.
     */
    private RetrofitRestApiModule retrofitRestApiModule;

    private IdDetectorModule idDetectorModule;

    private GeolocationModule geolocationModule;

    private EncryptionModule encryptionModule;

    /**
     * Parent component that supplies Application, SharedPreferences, the database, both Retrofit
     * instances and the other forwarded objects; also required by build().
     */
    private BaseComponent component;

    Builder() {
    }

    /**
     * Null is rejected here by Preconditions.checkNotNull rather than deferred to build(), and
     * this Builder is returned so calls can be chained.
     */
    public Builder welcomeRepositoryModule(
        IncodeWelcomeRepositoryModule welcomeRepositoryModule) {
      int i = nextIndex + 17;
      currentIndex = i % 128;
      int i1 = i % 2 == 0 ? 1 : 0;
      this.welcomeRepositoryModule = Preconditions.checkNotNull(welcomeRepositoryModule);
      if (i1 == 1) {
        int i2 = 90 / 0;
      }
      return this;
    }

    /**
     * Like the module setter, this rejects null immediately and returns this Builder for chaining.
     */
    public Builder component(BaseComponent component) {
      int i = nextIndex + 121;
      currentIndex = i % 128;
      this.component = Preconditions.checkNotNull(component);
      int i2 = currentIndex + 5;
      nextIndex = i2 % 128;
      if (i2 % 2 != 0) {
        int i3 = 4 / 0;
      }
      return this;
    }

    /**
     * Checks run in a fixed order: the repository module is checked first, so if both required
     * values are missing the error names IncodeWelcomeRepositoryModule.
     */
    public IncodeWelcomeRepositoryComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the value was
      // never set.
      Preconditions.checkBuilderRequirement(welcomeRepositoryModule, IncodeWelcomeRepositoryModule.class);
      if (this.retrofitRestApiModule == null) {
        this.retrofitRestApiModule = new RetrofitRestApiModule();
        int i = nextIndex + 27;
        currentIndex = i % 128;
      }
      if (this.idDetectorModule == null) {
        this.idDetectorModule = new IdDetectorModule();
      }
      if (this.geolocationModule == null) {
        this.geolocationModule = new GeolocationModule();
      }
      if (this.encryptionModule == null) {
        this.encryptionModule = new EncryptionModule();
        int i = nextIndex + 109;
        currentIndex = i % 128;
      }
      // The parent is checked only after the defaults are created, so a missing parent still
      // leaves those default modules assigned on this Builder.
      Preconditions.checkBuilderRequirement(component, BaseComponent.class);
      // Each build() call creates a separate graph, so two calls on one Builder yield two
      // components whose memoized objects are not shared.
      return new IncodeWelcomeRepositoryComponentImpl(welcomeRepositoryModule, retrofitRestApiModule, idDetectorModule, geolocationModule, encryptionModule, component);
    }
  }

  // Component implementation: the constructor wires all providers once, and every getter
  // afterwards reads from those providers or from the parent.
  static final class IncodeWelcomeRepositoryComponentImpl implements IncodeWelcomeRepositoryComponent {
    private static int currentIndex = 1;

    private static int nextIndex;

    /**
     * Kept for getters that forward straight to the parent without a local provider, such as
     * getBarcodeDetector and getRecogManager.
     */
    private final BaseComponent component;

    private final IncodeWelcomeRepositoryComponentImpl self = this;

    /**
     * Provider fields are assigned only in initialize; the Get*Provider adapters ask the parent on
     * each get(), while the DoubleCheck-wrapped ones cache their first result.
     */
    private Provider<Application> applicationProvider;

    private Provider<SharedPreferences> preferencesProvider;

    private Provider<WelcomeDatabase> databaseProvider;

    private Provider<LocalDataSource> localDataSourceProvider;

    /**
     * Two Retrofit sources exist side by side: this one feeds the regular service providers and
     * retrofitApiUnsecureProvider feeds the unsecure variants.
     */
    private Provider<Retrofit> retrofitApiProvider;

    private Provider<SmileToOnboardService> onboardServiceProvider;

    private Provider<VideoConferenceService> conferenceServiceProvider;

    private Provider<Retrofit> retrofitApiUnsecureProvider;

    private Provider<SmileToOnboardService> unsecureOnboardServiceProvider;

    private Provider<VideoConferenceService> unsecureConferenceServiceProvider;

    private Provider<RemoteDataSource> remoteDataSourceProvider;

    private Provider<IncodeWelcomeRepository> repositoryProvider;

    private Provider<IdCaptureKitAndroid> idCaptureKitProvider;

    private Provider<Observable<IdCaptureKitAndroid>> idCaptureKitObservableProvider;

    private Provider<LocationFetcher> locationFetcherProvider;

    private Provider<GeolocationManager> geolocationManagerProvider;

    private Provider<EncryptHelper> encryptHelperProvider;

    private Provider<FieldEncryptor> fieldEncryptorProvider;

    private Provider<VideoStreamingManager> videoStreamingManagerProvider;

    /**
     * The parent is stored before initialize runs; initialize itself uses the parameter, and the
     * stored field serves the forwarding getters later.
     */
    IncodeWelcomeRepositoryComponentImpl(IncodeWelcomeRepositoryModule welcomeRepositoryModuleParam,
        RetrofitRestApiModule retrofitRestApiModuleParam, IdDetectorModule idDetectorModuleParam,
        GeolocationModule geolocationModuleParam, EncryptionModule encryptionModuleParam,
        BaseComponent componentParam) {
      this.component = componentParam;
      initialize(welcomeRepositoryModuleParam, retrofitRestApiModuleParam, idDetectorModuleParam, geolocationModuleParam, encryptionModuleParam, componentParam);
    }

    /**
     * Expects args[0] to be the component instance; it asks the parent for the progress bus on
     * every call, with no local caching.
     */
    private static Object resolveDownloadProgressBus(Object[] args) {
      IncodeWelcomeRepositoryComponentImpl impl = (IncodeWelcomeRepositoryComponentImpl) args[0];
      int i = currentIndex + 103;
      nextIndex = i % 128;
      int i1 = i % 2 != 0 ? 1 : 0;
      // checkNotNullFromComponent throws NullPointerException if the parent returns null, so a
      // non-null bus is the only normal result.
      PublishSubject<ProgressState> subject = Preconditions.checkNotNullFromComponent(impl.component.getDownloadProgressBus());
      if (i1 != 0) {
        throw null;
      }
      int i2 = nextIndex + 79;
      currentIndex = i2 % 128;
      if (i2 % 2 == 0) {
        throw null;
      }
      return subject;
    }

    // Picks one of the two resolvers from the encoded selector arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
      // The whole weighted sum of the three ints and their bitwise combinations is compared with
      // 1: resolveDownloadProgressBus runs only when it equals exactly 1, and any other value runs
      // resolveRepository; both callers pass the instance's identity hash as i2.
      int i3 = ~i2;
      return i * -949 + i1 * -949 + (~(~i1 | i3) | ~(~i | i2)) * 1900 + (~(i3 | i) | ~(i1 | i2)) * -950
          + (~(i | i2) | ~(i1 | i3)) * 950 != 1 ? resolveRepository(args) : resolveDownloadProgressBus(args);
    }

    /**
     * Order matters because each factory captures the provider references it is given at create
     * time; a provider used before its field is assigned would be passed as null, for example the
     * repository needs the local and remote data source providers set first.
     */
    private void initialize(final IncodeWelcomeRepositoryModule welcomeRepositoryModuleParam,
        final RetrofitRestApiModule retrofitRestApiModuleParam,
        final IdDetectorModule idDetectorModuleParam,
        final GeolocationModule geolocationModuleParam,
        final EncryptionModule encryptionModuleParam, final BaseComponent componentParam) {
      // These parent adapters are not wrapped in DoubleCheck, so caching of Application,
      // preferences and database is left entirely to the parent.
      this.applicationProvider = new GetApplicationProvider(componentParam);
      this.preferencesProvider = new GetSharedPreferencesProvider(componentParam);
      this.databaseProvider = new GetDatabaseProvider(componentParam);
      // DoubleCheck.provider memoizes with double-checked locking: the first get() builds the
      // LocalDataSource and every later get() returns that same instance.
      this.localDataSourceProvider = DoubleCheck.provider(LocalDataSource_Factory.create(applicationProvider, preferencesProvider, databaseProvider));
      this.retrofitApiProvider = new GetRetrofitApiProvider(componentParam);
      // The onboarding and video conference services built on the regular Retrofit are each
      // created once and reused.
      this.onboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(retrofitRestApiModuleParam, retrofitApiProvider));
      this.conferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(retrofitRestApiModuleParam, retrofitApiProvider));
      this.retrofitApiUnsecureProvider = new GetRetrofitApiUnsecureProvider(componentParam);
      // The unsecure service variants are built the same way but from the separate unsecure
      // Retrofit adapter.
      this.unsecureOnboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(retrofitRestApiModuleParam, retrofitApiUnsecureProvider));
      this.unsecureConferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(retrofitRestApiModuleParam, retrofitApiUnsecureProvider));
      // The remote data source receives all four service providers, regular and unsecure, so it
      // can choose between them.
      this.remoteDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(welcomeRepositoryModuleParam, onboardServiceProvider, conferenceServiceProvider, unsecureOnboardServiceProvider, unsecureConferenceServiceProvider));
      // The repository combines the memoized local and remote data sources, so every consumer
      // shares one LocalDataSource and one RemoteDataSource.
      this.repositoryProvider = DoubleCheck.provider(IncodeWelcomeRepository_Factory.create(localDataSourceProvider, remoteDataSourceProvider));
      this.idCaptureKitProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitFactory.create(idDetectorModuleParam, applicationProvider, preferencesProvider));
      // Built from the memoized kit provider, so any kit the observable obtains is the same
      // instance getIdCaptureKitAndroid returns.
      this.idCaptureKitObservableProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitObservableFactory.create(idDetectorModuleParam, idCaptureKitProvider));
      this.locationFetcherProvider = DoubleCheck.provider(GeolocationModule_ProvidesILocationFetcherFactory.create(geolocationModuleParam, applicationProvider));
      // Receives the memoized location fetcher, so the manager and getILocationFetcher share one
      // fetcher.
      this.geolocationManagerProvider = DoubleCheck.provider(GeolocationModule_ProvidesGeolocationManagerFactory.create(geolocationModuleParam, applicationProvider, locationFetcherProvider));
      this.encryptHelperProvider = DoubleCheck.provider(EncryptionModule_ProvidesEncryptHelperFactory.create(encryptionModuleParam));
      // The field encryptor is given the memoized EncryptHelper provider, so it shares that single
      // helper with anything else drawing from it.
      this.fieldEncryptorProvider = DoubleCheck.provider(EncryptionModule_ProvidesFieldEncryptorFactory.create(encryptionModuleParam, applicationProvider, encryptHelperProvider));
      // Depends on repositoryProvider, so the streaming manager uses the same repository instance
      // that getIncodeRepository returns.
      this.videoStreamingManagerProvider = DoubleCheck.provider(VideoStreamingManager_Factory.create(applicationProvider, repositoryProvider));
      int i = currentIndex + 49;
      nextIndex = i % 128;
    }

    /**
     * Expects args[0] to be the component instance and returns its memoized repository, creating
     * it on the first call.
     */
    private static Object resolveRepository(Object[] args) {
      IncodeWelcomeRepositoryComponentImpl impl = (IncodeWelcomeRepositoryComponentImpl) args[0];
      int i = nextIndex + 43;
      currentIndex = i % 128;
      int i1 = i % 2 == 0 ? 55 : 70;
      IncodeWelcomeRepository repository = impl.repositoryProvider.get();
      if (i1 != 70) {
        int i3 = 24 / 0;
      }
      int i2 = nextIndex + 99;
      currentIndex = i2 % 128;
      if (i2 % 2 == 0) {
        throw null;
      }
      return repository;
    }

    /**
     * Forwarded from the parent on each call with a not-null check; this component keeps no copy.
     */
    @Override
    public BarcodeDetector getBarcodeDetector() {
      int i = nextIndex + 75;
      currentIndex = i % 128;
      BarcodeDetector detector = Preconditions.checkNotNullFromComponent(component.getBarcodeDetector());
      int i2 = currentIndex + 47;
      nextIndex = i2 % 128;
      return detector;
    }

    @Override
    public FieldEncryptor getFieldEncryptor() {
      int i = nextIndex + 29;
      currentIndex = i % 128;
      FieldEncryptor encryptor = fieldEncryptorProvider.get();
      int i2 = nextIndex + 71;
      currentIndex = i2 % 128;
      return encryptor;
    }

    @Override
    public IncodeWelcomeRepository getIncodeRepository() {
      return (IncodeWelcomeRepository) dispatch(new Object[]{this}, -1597113415, 1597113415,
          System.identityHashCode(this));
    }

    @Override
    public IdCaptureKitAndroid getIdCaptureKitAndroid() {
      int i = nextIndex + 25;
      currentIndex = i % 128;
      if (i % 2 == 0) {
        idCaptureKitProvider.get();
        throw null;
      }
      return idCaptureKitProvider.get();
    }

    @Override
    public Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable() {
      int i = nextIndex + 121;
      currentIndex = i % 128;
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable;
      if (i % 2 == 0) {
        idCaptureKitAndroidObservable = idCaptureKitObservableProvider.get();
        int i1 = 48 / 0;
      } else {
        idCaptureKitAndroidObservable = idCaptureKitObservableProvider.get();
      }
      int i1 = currentIndex + 109;
      nextIndex = i1 % 128;
      return idCaptureKitAndroidObservable;
    }

    @Override
    public GeolocationManager getGeolocationManager() {
      int i = currentIndex + 19;
      nextIndex = i % 128;
      GeolocationManager manager;
      if (i % 2 != 0) {
        manager = geolocationManagerProvider.get();
        int i1 = 91 / 0;
      } else {
        manager = geolocationManagerProvider.get();
      }
      int i1 = nextIndex + 93;
      currentIndex = i1 % 128;
      if (i1 % 2 == 0) {
        int i2 = 93 / 0;
      }
      return manager;
    }

    @Override
    public LocationFetcher getILocationFetcher() {
      int i = nextIndex + 13;
      currentIndex = i % 128;
      LocationFetcher locationFetcher = locationFetcherProvider.get();
      int i2 = currentIndex + 3;
      nextIndex = i2 % 128;
      if (i2 % 2 != 0) {
        throw null;
      }
      return locationFetcher;
    }

    @Override
    public VideoStreamingManager videoStreamingManager() {
      int i = currentIndex + 63;
      nextIndex = i % 128;
      if (i % 2 != 0) {
        videoStreamingManagerProvider.get();
        throw null;
      }
      VideoStreamingManager manager = videoStreamingManagerProvider.get();
      int i1 = nextIndex + 7;
      currentIndex = i1 % 128;
      return manager;
    }

    @Override
    public RecogManager getRecogManager() {
      int i = nextIndex + 115;
      currentIndex = i % 128;
      int i1 = i % 2 != 0 ? 34 : 2;
      RecogManager manager = Preconditions.checkNotNullFromComponent(component.getRecogManager());
      if (i1 != 34) {
        throw null;
      }
      return manager;
    }

    @Override
    public Retrofit getRetrofitApi() {
      int i = nextIndex + 27;
      currentIndex = i % 128;
      if (i % 2 == 0) {
        Preconditions.checkNotNullFromComponent(component.getRetrofitApi());
        throw null;
      }
      Retrofit retrofit = Preconditions.checkNotNullFromComponent(component.getRetrofitApi());
      int i1 = nextIndex + 123;
      currentIndex = i1 % 128;
      if (i1 % 2 == 0) {
        throw null;
      }
      return retrofit;
    }

    @Override
    public Retrofit getRetrofitApiUnsecure() {
      int i = currentIndex + 27;
      nextIndex = i % 128;
      Retrofit retrofitApiUnsecure;
      if (i % 2 != 0) {
        retrofitApiUnsecure = Preconditions.checkNotNullFromComponent(component.getRetrofitApiUnsecure());
        int i3 = 70 / 0;
      } else {
        retrofitApiUnsecure = Preconditions.checkNotNullFromComponent(component.getRetrofitApiUnsecure());
      }
      int i3 = nextIndex + 103;
      currentIndex = i3 % 128;
      if (i3 % 2 == 0) {
        throw null;
      }
      return retrofitApiUnsecure;
    }

    @Override
    public PublishSubject<ProgressState> getDownloadProgressBus() {
      return (PublishSubject<ProgressState>) dispatch(new Object[]{this}, -1012623662, 1012623663,
          System.identityHashCode(this));
    }

    @Override
    public IncodeSelfieFaceDetector getFaceDetector() {
      int i = nextIndex + 85;
      currentIndex = i % 128;
      if (i % 2 == 0) {
        Preconditions.checkNotNullFromComponent(component.getSelfieFaceDetector());
        throw null;
      }
      IncodeSelfieFaceDetector detector = Preconditions.checkNotNullFromComponent(component.getSelfieFaceDetector());
      int i1 = currentIndex + 119;
      nextIndex = i1 % 128;
      if (i1 % 2 != 0) {
        int i2 = 16 / 0;
      }
      return detector;
    }

    /**
     * Adapts the parent's getApplication into a Provider so factories can take it as a dependency;
     * no caching happens here.
     */
    static final class GetApplicationProvider implements Provider<Application> {
      private static int currentIndex = 1;

      private static int nextIndex = 0;

      private final BaseComponent component;

      GetApplicationProvider(BaseComponent component) {
        this.component = component;
      }

      /**
       * Throws NullPointerException through checkNotNullFromComponent if the parent returns no
       * Application.
       */
      private Application getApplication() {
        int i = currentIndex + 31;
        nextIndex = i % 128;
        Application application = Preconditions.checkNotNullFromComponent(component.getApplication());
        int i2 = nextIndex + 63;
        currentIndex = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
        return application;
      }

      @Override
      public Application get() {
        int i = nextIndex + 95;
        currentIndex = i % 128;
        if (i % 2 == 0) {
          getApplication();
          throw null;
        }
        return getApplication();
      }
    }

    /**
     * Provider adapter over the parent's SharedPreferences, consulted on each get() by the local
     * data source and capture kit factories.
     */
    static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private static int currentIndex = 1;

      private static int nextIndex;

      private final BaseComponent component;

      GetSharedPreferencesProvider(BaseComponent component) {
        this.component = component;
      }

      /**
       * Asks the parent afresh on each call; a null result is turned into a NullPointerException.
       */
      private SharedPreferences getPreferences() {
        int i = nextIndex + 11;
        currentIndex = i % 128;
        SharedPreferences preferences = Preconditions.checkNotNullFromComponent(component.getSharedPreferences());
        int i2 = nextIndex + 15;
        currentIndex = i2 % 128;
        return preferences;
      }

      @Override
      public SharedPreferences get() {
        int i = nextIndex + 75;
        currentIndex = i % 128;
        SharedPreferences preferences;
        if (i % 2 != 0) {
          preferences = getPreferences();
        } else {
          preferences = getPreferences();
          int i1 = 7 / 0;
        }
        int i1 = nextIndex + 53;
        currentIndex = i1 % 128;
        return preferences;
      }
    }

    /**
     * Provider adapter over the parent's WelcomeDatabase, used only by the LocalDataSource
     * factory.
     */
    static final class GetDatabaseProvider implements Provider<WelcomeDatabase> {
      private static int currentIndex = 1;

      private static int nextIndex;

      private final BaseComponent component;

      GetDatabaseProvider(BaseComponent component) {
        this.component = component;
      }

      /**
       * Each call queries the parent and rejects null with checkNotNullFromComponent.
       */
      private WelcomeDatabase resolveDatabase() {
        int i = currentIndex + 15;
        nextIndex = i % 128;
        if (i % 2 != 0) {
          Preconditions.checkNotNullFromComponent(component.getDatabase());
          throw null;
        }
        return Preconditions.checkNotNullFromComponent(component.getDatabase());
      }

      @Override
      public WelcomeDatabase get() {
        int i = nextIndex + 123;
        currentIndex = i % 128;
        WelcomeDatabase database = resolveDatabase();
        int i2 = nextIndex + 25;
        currentIndex = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
        return database;
      }
    }

    /**
     * Provider adapter over the parent's regular Retrofit, from which the onboarding and
     * conference services are created.
     */
    static final class GetRetrofitApiProvider implements Provider<Retrofit> {
      private static int currentIndex = 1;

      private static int nextIndex;

      private final BaseComponent component;

      GetRetrofitApiProvider(BaseComponent component) {
        this.component = component;
      }

      /**
       * Fetches the regular Retrofit from the parent on every call; only the memoized services
       * built on it are cached.
       */
      private Retrofit resolveRetrofit() {
        int i = currentIndex + 89;
        nextIndex = i % 128;
        Retrofit retrofitApi;
        if (i % 2 != 0) {
          retrofitApi = Preconditions.checkNotNullFromComponent(component.getRetrofitApi());
          int i1 = 44 / 0;
        } else {
          retrofitApi = Preconditions.checkNotNullFromComponent(component.getRetrofitApi());
        }
        int i1 = nextIndex + 29;
        currentIndex = i1 % 128;
        if (i1 % 2 == 0) {
          int i2 = 38 / 0;
        }
        return retrofitApi;
      }

      @Override
      public Retrofit get() {
        int i = currentIndex + 109;
        nextIndex = i % 128;
        if (i % 2 != 0) {
          resolveRetrofit();
          throw null;
        }
        return resolveRetrofit();
      }
    }

    /**
     * Provider adapter over the parent's unsecure Retrofit, from which the unsecure service
     * variants are created.
     */
    static final class GetRetrofitApiUnsecureProvider implements Provider<Retrofit> {
      private static int currentIndex = 1;

      private static int nextIndex;

      private final BaseComponent component;

      GetRetrofitApiUnsecureProvider(BaseComponent component) {
        this.component = component;
      }

      /**
       * Fetches the unsecure Retrofit from the parent on every call and rejects a null result.
       */
      private Retrofit resolveRetrofit() {
        int i = currentIndex + 67;
        nextIndex = i % 128;
        Retrofit retrofitApiUnsecure;
        if (i % 2 != 0) {
          retrofitApiUnsecure = Preconditions.checkNotNullFromComponent(component.getRetrofitApiUnsecure());
          int i3 = 65 / 0;
        } else {
          retrofitApiUnsecure = Preconditions.checkNotNullFromComponent(component.getRetrofitApiUnsecure());
        }
        int i3 = nextIndex + 43;
        currentIndex = i3 % 128;
        if (i3 % 2 == 0) {
          throw null;
        }
        return retrofitApiUnsecure;
      }

      @Override
      public Retrofit get() {
        int i = nextIndex + 31;
        currentIndex = i % 128;
        Retrofit retrofit;
        if (i % 2 != 0) {
          retrofit = resolveRetrofit();
        } else {
          retrofit = resolveRetrofit();
          int i1 = 85 / 0;
        }
        int i1 = currentIndex + 21;
        nextIndex = i1 % 128;
        return retrofit;
      }
    }
  }
}
