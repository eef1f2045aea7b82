package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.HashMap;
import java.util.Map;

/**
 * Application-scoped repository over one remote and one local data source. Most process methods
 * branch on isLoggedIn(): when logged in they resume onboarding first and chain the request on its
 * response, otherwise they call the remote source directly with getToken().
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private final boolean configuredFlag;

    private Modules modules;

    private boolean medicalDocSkipped;

    private int checkCounter;
    private int unusedCounter;

    private boolean videoStreamingEnabled;
    /**
     * Streaming counts as available only when this flag and videoStreamingEnabled are both true;
     * the enabled flag alone is not enough.
     */
    private boolean videoStreamingDependency;

    // Rolling counters updated on every call
    private static int sequenceMark;
    /**
     * Both counters are static, so every instance shares them. Each update takes a counter plus a
     * small positive constant modulo 128, so they stay in 0..127. For example, 120 + 97 = 217 is
     * stored as 89.
     */
    private static int sequenceState;

    /**
     * Returns true only when videoStreamingDependency and videoStreamingEnabled are both set.
     */
    public boolean isVideoStreamingAvailable() {
        int mark = sequenceMark + 97;
        sequenceState = mark % 128;
        if (videoStreamingDependency) {
            mark = sequenceMark + 11;
            sequenceState = mark % 128;
            if (videoStreamingEnabled) {
                mark = sequenceState + 105;
                sequenceMark = mark % 128;
                return true;
            }
        }
        mark = sequenceState + 109;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Reports the dependency flag alone, whatever videoStreamingEnabled holds.
     */
    public boolean isVideoStreamingDependencyAvailable() {
        int mark = sequenceMark + 39;
        sequenceState = mark % 128;
        boolean dependency = videoStreamingDependency;
        mark = sequenceState + 47;
        sequenceMark = mark % 128;
        return dependency;
    }

    /**
     * Local-liveness 1:N login. The token goes in the first slot, the selfie token and score map
     * are null, and advance policy is false. The timestamp is taken now rather than supplied by
     * the caller.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String token, String externalId) {
        int mark = sequenceMark + 125;
        sequenceState = mark % 128;
        Single<ResponseFaceLogin> single = remoteDataSource.loginFaceOneToN(token, null, null, false, externalId,
                System.currentTimeMillis());
        mark = sequenceMark + 65;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            int quotient = 75 / 0;
        }
        return single;
    }

    /**
     * Server-liveness 1:N login. The first slot is null, while the selfie token, score map and
     * policy flag are forwarded. The caller supplies the login timestamp.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String selfieToken, Map<String, Float> close, boolean advancePolicy, String externalId, long timestampLogin) {
        int mark = sequenceState + 41;
        sequenceMark = mark % 128;
        Single<ResponseFaceLogin> single = remoteDataSource.loginFaceOneToN(null, selfieToken, close, advancePolicy, externalId, timestampLogin);
        mark = sequenceMark + 49;
        sequenceState = mark % 128;
        return single;
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(@Nullable String customerUUID,
                                                       @Nullable String faceToken, @Nullable Map<String, Float> effectorValues,
                                                       @Nullable String externalId, boolean ekycUrl, @Nullable String transactionId, long timestampLogin) {
        // A null customer UUID falls back to getCustomerUUID(). The other nullable arguments are
        // forwarded unchanged, nulls included.
        if (customerUUID == null) {
            customerUUID = getCustomerUUID();
        } else {
            int mark = sequenceState + 91;
            sequenceMark = mark % 128;
        }
        Single<ResponseFaceLogin> single = remoteDataSource.loginFaceOneToOne(customerUUID, faceToken, effectorValues, externalId, ekycUrl, transactionId, timestampLogin);
        int mark = sequenceMark + 49;
        sequenceState = mark % 128;
        return single;
    }

    /**
     * Publishes an EventResult pairing the event with its extra data on the bus held by the
     * IncodeWelcome singleton.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> extraData) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, extraData));
        int mark = sequenceMark + 19;
        sequenceState = mark % 128;
    }

    /**
     * The analytics event is converted with toInterviewEvent before it reaches the interview event
     * bus.
     */
    public void onInterviewEvent(InterviewEvent event) {
        int mark = sequenceMark + 15;
        sequenceState = mark % 128;
        if (mark % 2 == 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEvent(event));
        } else {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEvent(event));
            int quotient = 78 / 0;
        }
        mark = sequenceState + 119;
        sequenceMark = mark % 128;
    }

    // region Persisting Config to Local Data Source

    public void persistCommonConfig(CommonConfig commonConfig) {
        // The persist methods only hand the value to the local data source and return nothing, so
        // callers get no confirmation that the write happened.
        int mark = sequenceMark + 61;
        sequenceState = mark % 128;
        localDataSource.saveCommonConfig(commonConfig);
        mark = sequenceMark + 121;
        sequenceState = mark % 128;
    }

    public void persistSessionConfig(SessionConfig sessionConfig) {
        int mark = sequenceMark + 101;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            localDataSource.saveSessionConfig(sessionConfig);
            throw null;
        }
        localDataSource.saveSessionConfig(sessionConfig);
    }

    public void persistServerConfig(ResponseOnboardingStart response) {
        int mark = sequenceState + 43;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            localDataSource.saveServerConfig(response);
            throw null;
        }
        localDataSource.saveServerConfig(response);
        mark = sequenceState + 27;
        sequenceMark = mark % 128;
    }

    public void persistProcessNfcData(boolean processNfcData) {
        int mark = sequenceState + 1;
        sequenceMark = mark % 128;
        // Stored through the data source's indexed dispatcher
        Object[] args = new Object[2];
        // The receiver goes first and the value second, the same order used at every dispatch site
        // in this class.
        args[0] = localDataSource;
        args[1] = processNfcData;
        LocalDataSource.dispatch(args, -1561289018, 1561289031, System.identityHashCode(localDataSource));
        mark = sequenceMark + 117;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            int quotient = 73 / 0;
        }
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean isShowNfcSymbolConfirmationScreen) {
        int mark = sequenceMark + 119;
        sequenceState = mark % 128;
        if (mark % 2 == 0) {
            localDataSource.saveNfcSymbolScreen(isShowNfcSymbolConfirmationScreen);
        } else {
            localDataSource.saveNfcSymbolScreen(isShowNfcSymbolConfirmationScreen);
            int quotient = 9 / 0;
        }
        mark = sequenceMark + 83;
        sequenceState = mark % 128;
    }

    public void persistEnableRotationOnRetakeScreen(boolean enableRotationOnRetakeScreen) {
        int mark = sequenceState + 119;
        sequenceMark = mark % 128;
        localDataSource.saveRotationOnRetake(enableRotationOnRetakeScreen);
        mark = sequenceMark + 5;
        sequenceState = mark % 128;
        if (mark % 2 == 0) {
            return;
        }
        int quotient = 22 / 0;
    }

    public void persistShowRetakeScreenForAutoCapture(boolean showRetakeForAutoCapture) {
        int mark = sequenceState + 105;
        sequenceMark = mark % 128;
        localDataSource.saveRetakeAutoCapture(showRetakeForAutoCapture);
        mark = sequenceState + 91;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            int quotient = 58 / 0;
        }
    }

    public void persistShowRetakeScreenForManualCapture(boolean showRetakeForManualCapture) {
        int mark = sequenceMark + 13;
        sequenceState = mark % 128;
        // Stored through the data source's indexed dispatcher
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = showRetakeForManualCapture;
        LocalDataSource.dispatch(args, 324708498, -324708490, System.identityHashCode(localDataSource));
        mark = sequenceMark + 97;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            throw null;
        }
    }

    public void persistIdType(IdScan.IdType idType, IdCategory category) {
        int mark = sequenceState + 61;
        sequenceMark = mark % 128;
        localDataSource.saveIdType(idType, category);
        mark = sequenceMark + 93;
        sequenceState = mark % 128;
    }

    public void persistNfcIdType(IdScan.IdType idType) {
        int mark = sequenceState + 41;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            localDataSource.saveNfcIdType(idType);
            throw null;
        }
        localDataSource.saveNfcIdType(idType);
        mark = sequenceMark + 33;
        sequenceState = mark % 128;
    }

    public void persistIdFrontResult(IdScanResult idScanResult) {
        int mark = sequenceMark + 87;
        sequenceState = mark % 128;
        localDataSource.saveIdFrontResult(idScanResult);
        mark = sequenceState + 43;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            throw null;
        }
    }

    public void persistIdBackResult(IdScanResult idScanResult) {
        int mark = sequenceState + 17;
        sequenceMark = mark % 128;
        localDataSource.saveIdBackResult(idScanResult);
        mark = sequenceState + 11;
        sequenceMark = mark % 128;
    }

    public void persistExternalTokenUsage(boolean externalToken) {
        int mark = sequenceState + 87;
        sequenceMark = mark % 128;
        // Stored through the data source's indexed dispatcher
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = externalToken;
        LocalDataSource.dispatch(args, -2313310, 2313333, System.identityHashCode(localDataSource));
        if (mark % 2 != 0) {
            mark = sequenceState + 21;
            sequenceMark = mark % 128;
            if (mark % 2 == 0) {
                throw null;
            }
            return;
        }
        throw null;
    }

    public void persistFeatureConfig(Map<String, Boolean> configMap) {
        int mark = sequenceMark + 57;
        sequenceState = mark % 128;
        // Stored through the data source's indexed dispatcher
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = configMap;
        LocalDataSource.dispatch(args, 1763335638, -1763335633, System.identityHashCode(localDataSource));
        mark = sequenceState + 65;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            throw null;
        }
    }

    // endregion

    // region Process User and Data

    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        // Fetches the workflow node for the current token; this path does not check whether the
        // user is logged in.
        int mark = sequenceMark + 35;
        sequenceState = mark % 128;
        Observable<ResponseWorkflowNode> workflowNode = remoteDataSource.obtainWorkflowNode(getToken());
        mark = sequenceMark + 83;
        sequenceState = mark % 128;
        return workflowNode;
    }

    /**
     * When logged in, onboarding is resumed and the payment-proof request is chained on its
     * response. Otherwise setQueueTimeout is called with the token.
     */
    public Observable<ResponseSuccess> processPaymentProof() {
        int mark = sequenceState + 45;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            isLoggedIn();
            throw null;
        }
        if (isLoggedIn()) {
            Observable observable = resumeOnboarding()
                    .flatMap(responseOnboardingStart -> this.requestPaymentProof(responseOnboardingStart));
            mark = sequenceState + 103;
            sequenceMark = mark % 128;
            if (mark % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteDataSource.setQueueTimeout(getToken());
    }

    /**
     * Always goes straight to the remote source with the token, then passes each success through
     * onSuccess.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        int mark = sequenceState + 97;
        sequenceMark = mark % 128;
        Observable observable;
        if (mark % 2 == 0) {
            observable = remoteDataSource.processAddressStatement(getToken())
                    .flatMap(responseSuccess -> this.onSuccess(responseSuccess));
            int quotient = 11 / 0;
        } else {
            observable = remoteDataSource.processAddressStatement(getToken())
                    .flatMap(responseSuccess -> this.onSuccess(responseSuccess));
        }
        return observable;
    }

    /**
     * The tag travels on both paths: directly with the token when not logged in, or through
     * onStringStart after resuming onboarding.
     */
    public Observable<ResponseSuccess> processLaborHistory(String tag) {
        int mark = sequenceState + 3;
        sequenceMark = mark % 128;
        boolean loggedIn;
        if (mark % 2 == 0) {
            loggedIn = isLoggedIn();
            int quotient = 92 / 0;
        } else {
            loggedIn = isLoggedIn();
        }
        if (!loggedIn) {
            Observable<ResponseSuccess> observable = remoteDataSource.processLaborHistory(getToken(), tag);
            mark = sequenceMark + 103;
            sequenceState = mark % 128;
            return observable;
        }

        return resumeOnboarding()
                .flatMap(responseOnboardingStart -> this.onStringStart(tag, responseOnboardingStart));
    }

    /**
     * The logged-in path resumes onboarding before requesting validation; the other path calls the
     * remote source directly with the token.
     */
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        int mark = sequenceState + 13;
        sequenceMark = mark % 128;
        if (isLoggedIn()) {
            mark = sequenceState + 59;
            sequenceMark = mark % 128;
            Observable observable = resumeOnboarding()
                    .flatMap(responseOnboardingStart -> this.requestGovernmentValidation(responseOnboardingStart));
            mark = sequenceMark + 11;
            sequenceState = mark % 128;
            return observable;
        }
        return remoteDataSource.processGovernmentValidation(getToken());
    }

    /**
     * When the medical document is skipped, this emits a fresh empty ResponseMedicalDoc and makes
     * no network call. Otherwise it requests approval with the token.
     */
    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        int mark = sequenceMark + 123;
        sequenceState = mark % 128;
        if (isMedicalDocSkipped()) {
            return Observable.just(new ResponseMedicalDoc());
        }

        Observable<ResponseMedicalDoc> observable = remoteDataSource.approval(getToken());
        mark = sequenceState + 15;
        sequenceMark = mark % 128;
        return observable;
    }

    /**
     * Logged-in users resume onboarding first. Otherwise the request is made through the remote
     * source's dispatcher with the token, and its result is cast to Observable.
     */
    public Observable<ResponseAntifraud> processAntifraud() {
        if (isLoggedIn()) {
            int mark = sequenceState + 85;
            sequenceMark = mark % 128;
            Observable observable = resumeOnboarding()
                    .flatMap(responseOnboardingStart -> this.requestAntifraud(responseOnboardingStart));
            mark = sequenceState + 23;
            sequenceMark = mark % 128;
            if (mark % 2 == 0) {
                throw null;
            }
            return observable;
        }

        // Requested through the data source's indexed dispatcher
        Object[] args = new Object[2];
        args[0] = remoteDataSource;
        args[1] = getToken();
        return (Observable) RemoteDataSource.dispatch(args, -900344837, 900344858, System.identityHashCode(remoteDataSource));
    }

    /**
     * The customer UUID is resolved by withCustomerUuid and then passed with the form to the EKYC
     * request.
     */
    @NonNull
    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm ekyc) {
        int mark = sequenceState + 57;
        sequenceMark = mark % 128;
        Observable observable = withCustomerUuid(customerUUID -> this.enableVisionForm(ekyc, customerUUID));
        mark = sequenceState + 45;
        sequenceMark = mark % 128;
        return observable;
    }

    /**
     * Same pattern as the EKYC checks: the form is sent together with the UUID resolved by
     * withCustomerUuid.
     */
    @NonNull
    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm eform) {
        int mark = sequenceState + 15;
        sequenceMark = mark % 128;
        Observable observable = withCustomerUuid(customerUUID -> this.verifyPepRequest(eform, customerUUID));
        mark = sequenceMark + 115;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The isVideo flag is forwarded on both paths: directly with the token when not logged in, or
     * after resuming onboarding when logged in.
     */
    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean isVideo) {
        if (!isLoggedIn()) {
            Observable<ResponseProcessFace> observable = remoteDataSource.processFace(getToken(), isVideo);
            int mark = sequenceState + 53;
            sequenceMark = mark % 128;
            if (mark % 2 == 0) {
                throw null;
            }
            return observable;
        }
        int mark = sequenceState + 3;
        sequenceMark = mark % 128;
        return resumeOnboarding()
                .flatMap(responseOnboardingStart -> this.uploadFileWithProgress(isVideo, responseOnboardingStart));
    }

    /**
     * Always uses the token directly; this path does not check whether the user is logged in.
     */
    public Observable<ResponseSuccess> processCustomWatchlist() {
        int mark = sequenceState + 77;
        sequenceMark = mark % 128;
        Observable<ResponseSuccess> observable = remoteDataSource.processCustomWatchList(getToken());
        mark = sequenceState + 35;
        sequenceMark = mark % 128;
        if (mark % 2 != 0) {
            return observable;
        }
        int quotient = 29 / 0;
        return observable;
    }

    /**
     * The upload uses the queue name from the IncodeWelcome internal config. The same isBack flag
     * drives both the upload and processIdWith, and toIdPair shapes the final pair.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean isBack) {
        int mark = sequenceMark + 87;
        sequenceState = mark % 128;
        Observable observable = remoteDataSource.uploadId(getToken(),
                        IncodeWelcome.getInstance().getInternalConfig().getQueueName(), isBack)
                .flatMap(success -> this.processIdWith(isBack, success))
                .map(pair -> this.toIdPair(pair));
        mark = sequenceMark + 29;
        sequenceState = mark % 128;
        return observable;
    }

    // endregion

}
