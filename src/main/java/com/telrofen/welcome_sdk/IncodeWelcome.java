package com.telrofen.welcome_sdk;

import android.app.Application;
import android.content.ContentProvider;

import androidx.activity.result.ActivityResult;

import com.telrofen.welcome_sdk.results.AntifraudResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;

import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.components.BaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource;
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource;
import com.telrofen.welcome_sdk.di.IncodeKoin;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;
import com.telrofen.welcome_sdk.data.FlowType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import java.util.Collections;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.TaxIdValidationResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;

import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ConnectionSpec;
import timber.log.Timber;

/**
 * The welcome SDK's facade: set up once by {@link IncodeWelcomeInitProvider} at the app's start.
 */
public class IncodeWelcome {
    private static IncodeWelcome instance;
    /** The answer to the screen recording permission request, kept for the recorder. */
    public static ActivityResult recordingPermissionData;

    private Application application;
    private BaseComponent baseComponent;

    public static IncodeWelcome getInstance() {
        if (instance == null) {
            instance = new IncodeWelcome();
        }
        return instance;
    }

    static void initViaContentProvider(ContentProvider provider) {
        getInstance().application = (Application) provider.getContext().getApplicationContext();
        getInstance().baseComponent = DaggerBaseComponent.builder()
                .applicationModule(new ApplicationModule(getInstance().application))
                .networkModule(new NetworkModule(null, false))
                .build();
        CoroutinesRemoteDataSource.INSTANCE.setNetworkService(NetworkServiceProvider.createNetworkService(Constants.BASE_URL, false));
        IncodeKoin.initKoin(getInstance().application);
    }

    public Application getApplication() {
        return application;
    }

    // The repository's result buses and the modes a session runs in.
    private final PublishSubject<OCRData> ocrDataBus = PublishSubject.create();
    private final PublishSubject<EventResult> eventResultBus = PublishSubject.create();
    private final PublishSubject<InterviewEventResult> interviewEventResultBus = PublishSubject.create();
    private final InternalConfig internalConfig = new InternalConfig();
    private IncodeWelcomeRepositoryComponent repositoryComponent;
    private DelayedOnboardingRepositoryComponent delayedOnboardingRepositoryComponent;
    private boolean captureOnlyMode;
    private boolean submitOnlyMode;
    private boolean delayedMode;

    public PublishSubject<OCRData> getOcrDataBus() {
        return ocrDataBus;
    }

    public PublishSubject<EventResult> getEventResultBus() {
        return eventResultBus;
    }

    public PublishSubject<InterviewEventResult> getInterviewEventResultBus() {
        return interviewEventResultBus;
    }

    /** The session-wide component with the repository, made on first use over the base component. */
    public IncodeWelcomeRepositoryComponent getIncodeWelcomeRepositoryComponent() {
        if (repositoryComponent == null) {
            repositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
                    .welcomeRepositoryModule(new IncodeWelcomeRepositoryModule(false)).component(baseComponent).build();
        }
        return repositoryComponent;
    }

    /** The delayed onboarding's repositories, made on first use over the base component. */
    public DelayedOnboardingRepositoryComponent getDelayedOnboardingRepositoryComponent() {
        if (delayedOnboardingRepositoryComponent == null) {
            delayedOnboardingRepositoryComponent = DaggerDelayedOnboardingRepositoryComponent.builder()
                    .baseComponent(baseComponent).build();
        }
        return delayedOnboardingRepositoryComponent;
    }

    /**
     * Starts the onboarding session the config describes (the interview it names, if any, is taken up again),
     * keeping its settings and external ids, and tells the callback the session's interview id or the error.
     */
    public void setupOnboardingSession(SessionConfig sessionConfig, SetupOnboardingCallback callback) {
        internalConfig.queueName = sessionConfig.getQueueName();
        startSession(getIncodeWelcomeRepositoryComponent().getIncodeRepository(), sessionConfig, callback);
    }

    /**
     * The session start through the repository: the call runs on the IO scheduler, the token it returns is kept
     * for the coroutine calls and the interceptors, and the callback is told on the main thread.
     */
    void startSession(IncodeWelcomeRepository repository, SessionConfig sessionConfig, SetupOnboardingCallback callback) {
        repository.persistSessionConfig(sessionConfig);
        repository.setExternalId(sessionConfig.getExternalId());
        repository.setExternalCustomerId(sessionConfig.getExternalCustomerId());
        repository.startOnboarding(sessionConfig.getInterviewId(), null, Collections.emptyMap(), null, null)
                .subscribeOn(Schedulers.io())
                .doOnNext(start -> OnboardingLocalDataSource.setOnboardingToken(start.getToken()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(start -> callback.onCreateSessionSuccess(start.getInterviewId()),
                        error -> callback.onSetupError(null, error.getMessage()));
    }

    public InternalConfig getInternalConfig() {
        return internalConfig;
    }

    public boolean isCaptureOnlyMode() {
        return captureOnlyMode;
    }

    public boolean isSubmitOnlyMode() {
        return submitOnlyMode;
    }

    public boolean isDelayedMode() {
        return delayedMode;
    }

    /** The session settings the SDK's own calls read. */
    public static class InternalConfig {
        private String queueName;
        private boolean waitForDocumentScanTutorials;

        public String getQueueName() {
            return queueName;
        }

        public boolean isWaitForDocumentScanTutorials() {
            return waitForDocumentScanTutorials;
        }
    }

    /** Whether the SDK removes model files it has loaded, to keep the app's installed size down. */
    public boolean isEnabledInstallSizeOptimization() {
        return false;
    }

    BaseComponent getBaseComponent() {
        return baseComponent;
    }

    // The screens' result buses: each screen publishes its module's result on its bus.
    private final PublishSubject<AcceptVideoSelfieResult> acceptVideoSelfieBus = PublishSubject.create();
    private final PublishSubject<Boolean> videoSelfiePermissionChecksBus = PublishSubject.create();
    private final PublishSubject<UserConsentResult> userConsentBus = PublishSubject.create();
    private final PublishSubject<MachineLearningConsentResult> machineLearningConsentBus = PublishSubject.create();
    private final PublishSubject<IdProcessResult> idProcessBus = PublishSubject.create();
    private final PublishSubject<GovernmentValidationResult> governmentValidationBus = PublishSubject.create();
    private final PublishSubject<DocumentValidationResult> documentValidationBus = PublishSubject.create();
    private final PublishSubject<TaxIdValidationResult> taxIdValidationBus = PublishSubject.create();
    private final PublishSubject<FaceMatchResult> faceMatchBus = PublishSubject.create();
    private final PublishSubject<NameResult> nameBus = PublishSubject.create();
    private final PublishSubject<EmailAddressResult> emailAddressBus = PublishSubject.create();
    private final PublishSubject<VideoSelfieResult> videoSelfieBus = PublishSubject.create();
    private final PublishSubject<CurpValidationResult> curpValidationBus = PublishSubject.create();
    private final PublishSubject<DynamicFormsResult> dynamicFormsBus = PublishSubject.create();
    private final PublishSubject<AESResult> aesBus = PublishSubject.create();
    private final PublishSubject<ResponseWorkflowNode> nextWorkflowModuleBus = PublishSubject.create();
    private FlowType flowType = FlowType.FLOW;

    public PublishSubject<AcceptVideoSelfieResult> getAcceptVideoSelfieBus() {
        return acceptVideoSelfieBus;
    }

    public PublishSubject<Boolean> getVideoSelfiePermissionChecksBus() {
        return videoSelfiePermissionChecksBus;
    }

    public PublishSubject<UserConsentResult> getUserConsentBus() {
        return userConsentBus;
    }

    public PublishSubject<MachineLearningConsentResult> getMachineLearningConsentBus() {
        return machineLearningConsentBus;
    }

    public PublishSubject<IdProcessResult> getIdProcessBus() {
        return idProcessBus;
    }

    public PublishSubject<GovernmentValidationResult> getGovernmentValidationBus() {
        return governmentValidationBus;
    }

    public PublishSubject<DocumentValidationResult> getDocumentValidationBus() {
        return documentValidationBus;
    }

    public PublishSubject<TaxIdValidationResult> getTaxIdValidationBus() {
        return taxIdValidationBus;
    }

    public PublishSubject<FaceMatchResult> getFaceMatchBus() {
        return faceMatchBus;
    }

    public PublishSubject<VideoSelfieResult> getVideoSelfieBus() {
        return videoSelfieBus;
    }

    public PublishSubject<NameResult> getNameBus() {
        return nameBus;
    }

    public PublishSubject<EmailAddressResult> getEmailAddressBus() {
        return emailAddressBus;
    }

    public PublishSubject<CurpValidationResult> getCurpValidationBus() {
        return curpValidationBus;
    }

    public PublishSubject<DynamicFormsResult> getDynamicFormsBus() {
        return dynamicFormsBus;
    }

    public PublishSubject<AESResult> getAesBus() {
        return aesBus;
    }

    public PublishSubject<ResponseWorkflowNode> getNextWorkflowModuleBus() {
        return nextWorkflowModuleBus;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    /** Asks the server for the workflow's next node and hands it to onNode on the main thread. */
    public void processWorkflowNode(Function1<ResponseWorkflowNode, Unit> onNode) {
        getIncodeWelcomeRepositoryComponent().getIncodeRepository().processWorkflowNode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNode::invoke, Timber::e);
    }

    public VideoStreamingManager getVideoStreamingManager() {
        return getIncodeWelcomeRepositoryComponent().videoStreamingManager();
    }

    public interface OnboardingListener {
        void onError(Throwable error);

        void onUserCancelled();
    }

    public interface AddDataListener {
        void onError(Throwable error);

        void onSuccess();
    }

    public enum IDResultsFetchMode {
        FAST, ACCURATE
    }

    /** A pinned TLS setup for the SDK's HTTP client. */
    public static class SSLConfig {
        private final SSLSocketFactory sslSocketFactory;
        private final X509TrustManager trustManager;

        public SSLConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return sslSocketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }

        public List<ConnectionSpec> getConnectionSpecs() {
            return Collections.singletonList(ConnectionSpec.MODERN_TLS);
        }
    }

    /** The OCR data read from the user's ID. */
    public static class OCRData {
        public String fullName;
        public String birthDate;
        public String gender;
        public String address;
        public String cic;
        public String firstName;
        public String middleName;
        public String lastName;
        public String issuingCountry;
        public String curp;
        public String claveDeElector;
        public String numeroEmisionCredencial;
        public String ocr;
        public int registrationDate;
        public int issueDate;
        public int expirationDate;
        public int notExtracted;
        public ResponseOCRData.ResponseAddressFields addressFields;
        public ResponseOCRData.ResponseAddressFields addressFieldsFromStatement;
        public Map<String, Object> extendedOcrJsonData = Collections.emptyMap();

        public OCRData() {
        }

        public OCRData(ResponseOCRData data) {
            fullName = data.getFullName();
            birthDate = data.getBirthDate();
            gender = data.getGender();
            address = data.getAddress();
            cic = data.getCic();
            extendedOcrJsonData = (Map) data.getExtendedOcrJsonData();
            firstName = data.getFirstName();
            middleName = data.getMiddleName();
            lastName = data.getLastName();
            issuingCountry = data.getIssuingCountry();
            curp = data.getCurp();
            claveDeElector = data.getClaveDeElector();
            numeroEmisionCredencial = data.getNumeroEmisionCredencial();
            ocr = data.getOcr();
            registrationDate = data.getRegistrationDate();
            issueDate = data.getIssueDate();
            expirationDate = data.getExpirationDate();
            notExtracted = data.getNotExtracted();
            addressFields = data.getAddressFields();
            addressFieldsFromStatement = data.getAddressFieldsFromStatement();
        }

        public static OCRData createEmpty() {
            return new OCRData();
        }

        public static OCRData createDummy() {
            return new OCRData();
        }
    }

    // The result buses of the watchlist, antifraud, eKYB and geolocation screens.
    private final PublishSubject<CustomWatchlistResult> customWatchlistBus = PublishSubject.create();
    private final PublishSubject<GlobalWatchlistResult> globalWatchlistBus = PublishSubject.create();
    private final PublishSubject<AntifraudResult> antifraudBus = PublishSubject.create();
    private final PublishSubject<EKYBResult> ekybBus = PublishSubject.create();
    private final PublishSubject<GeolocationResult> geolocationBus = PublishSubject.create();
    private final PublishSubject<OnDeviceGeolocationResult> onDeviceGeolocationResultBus = PublishSubject.create();

    public PublishSubject<CustomWatchlistResult> getCustomWatchlistBus() {
        return customWatchlistBus;
    }

    public PublishSubject<GlobalWatchlistResult> getGlobalWatchlistBus() {
        return globalWatchlistBus;
    }

    public PublishSubject<AntifraudResult> getAntifraudBus() {
        return antifraudBus;
    }

    public PublishSubject<EKYBResult> getEKYBBus() {
        return ekybBus;
    }

    public PublishSubject<GeolocationResult> getGeolocationBus() {
        return geolocationBus;
    }

    /** The location the geolocation screen's manager found on the device. */
    public PublishSubject<OnDeviceGeolocationResult> getOnDeviceGeolocationResultBus() {
        return onDeviceGeolocationResultBus;
    }

    private boolean testMode;

    /** In test mode the ID is not processed: a dummy result is published after a short wait. */
    public boolean isTestMode() {
        return testMode;
    }

    /**
     * The SDK's settings that the app gives before its sessions: the modes they run in (capture only: nothing
     * beyond the captures is sent; submit only: no results are shown; delayed: captures are recorded to be sent
     * later; test: the ID is not processed) and whether the document scan waits for its tutorials.
     */
    public static class Builder {
        private boolean captureOnlyMode;
        private boolean submitOnlyMode;
        private boolean delayedMode;
        private boolean testMode;
        private boolean waitForDocumentScanTutorials;

        public Builder setCaptureOnlyMode(boolean captureOnlyMode) {
            this.captureOnlyMode = captureOnlyMode;
            return this;
        }

        public Builder setSubmitOnlyMode(boolean submitOnlyMode) {
            this.submitOnlyMode = submitOnlyMode;
            return this;
        }

        public Builder setDelayedMode(boolean delayedMode) {
            this.delayedMode = delayedMode;
            return this;
        }

        public Builder setTestModeEnabled(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setWaitForDocumentScanTutorials(boolean waitForDocumentScanTutorials) {
            this.waitForDocumentScanTutorials = waitForDocumentScanTutorials;
            return this;
        }

        /** Gives the facade these settings and returns it. */
        public IncodeWelcome build() {
            IncodeWelcome welcome = getInstance();
            welcome.captureOnlyMode = captureOnlyMode;
            welcome.submitOnlyMode = submitOnlyMode;
            welcome.delayedMode = delayedMode;
            welcome.testMode = testMode;
            welcome.internalConfig.waitForDocumentScanTutorials = waitForDocumentScanTutorials;
            return welcome;
        }
    }
}
