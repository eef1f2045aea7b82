package com.telrofen.welcome_sdk.data;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters advanced on every call; their parity picks the branch taken
    private static int callCounter;
    private static int callParity;
    private int trackedCount;
    private boolean stateFlag;
    private int editOcrViewsCount;
    private Modules modules;
    private boolean skipCurrentValidationPhase;
    private final boolean displayHintEnabled;
    private int nfcScanAttemptCount;

    // REMOTE AND LOCAL DATA SOURCES
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public Observable<ResponseSuccess> addUserConsent(String script, String id, boolean active) {
        int counter = callCounter + 39;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            // When onboarding must be resumed, the consent is sent from addUserConsentAfterResume
            // with the start response, chained by flatMap. A failed resume therefore means no
            // consent request is made.
            return resumeOnboarding().flatMap(start -> addUserConsentAfterResume(script, id, active, start));
        }
        // With no pending resume, the consent goes straight to the remote source with the current
        // token.
        Observable<ResponseSuccess> observable = remoteDataSource.addUserConsent(getToken(), script, id, active);
        int counterAfter = callCounter + 65;
        callParity = counterAfter % 128;
        int parity = counterAfter % 2;
        return observable;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String clientReferenceId,
                                                       @NonNull float faceScore,
                                                       @NonNull float liveness) {
        int counter = callParity + 89;
        callCounter = counter % 128;
        int fallback = 2;
        int parity = counter % 2;
        // The voice consent is sent directly only when no onboarding resume is pending. Otherwise
        // it is deferred until the resumed session emits its start response.
        if ((shouldResumeOnboarding() ? 47 : 32) != 47) {
            return remoteDataSource.addVoiceConsentFace(getToken(), clientReferenceId, faceScore, liveness);
        }
        int counterAfter = callCounter + 105;
        callParity = counterAfter % 128;
        int marker = counterAfter % 2 == 0 ? 63 : fallback;
        // singleOrError requires the resume observable to emit exactly one start response. If it
        // completes empty, subscribers get NoSuchElementException. If it emits more than one item,
        // they get IllegalArgumentException.
        Single<ResponseOnboardingStart> single = resumeOnboarding().singleOrError();
        if (marker == 63) {
            single.flatMap(start -> addVoiceConsentFaceAfterResume(clientReferenceId, faceScore, liveness, start));
            throw null;
        }
        return single.flatMap(start -> addVoiceConsentFaceAfterResume(clientReferenceId, faceScore, liveness, start));
    }

    public Observable<ResponseApproveCustomer> approve(String clientReferenceId) {
        if ((shouldResumeOnboarding() ? 29 : 37) != 29) {
            // After approval, OCR data is fetched for the same customer and merged with it by the
            // result selector. onCustomerApproved runs on the merged value, so it already sees the
            // OCR data. If the OCR fetch fails, the whole stream errors and onCustomerApproved is
            // not called.
            return remoteDataSource.approve(getToken(), clientReferenceId)
                    .flatMap(customer -> fetchOcrDataForCustomer(customer),
                            (customer, data) -> withOcrData(customer, data))
                    .doOnNext(customer -> onCustomerApproved(customer));
        }
        int counter = callCounter + 77;
        callParity = counter % 128;
        int parity = counter % 2;
        // A pending onboarding is resumed first. Approval is requested only once the start
        // response arrives, and is passed on to approveAfterResume.
        Observable observable = resumeOnboarding().flatMap(start -> approveAfterResume(clientReferenceId, start));
        int counterAfter = callParity + 79;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 76 : 71) == 76) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseAttachFlow> attachFlow(List<String> indexes, boolean forceAttach) {
        int counter = callParity + 73;
        callCounter = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[4];
        // dispatch receives the receiver in slot 0 and the call arguments after it in a fixed
        // order: token, indexes, forceAttach. Reordering or resizing the array changes what
        // dispatch is given. The constants and identity hash are passed through unchanged.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = indexes;
        args[3] = forceAttach;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -2847008, 2847023,
                System.identityHashCode(source));
        int counterAfter = callCounter + 7;
        callParity = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return observable;
    }

    public Observable<ResponseSuccess> bankAccountLogin(String accountId, String userName, String password) {
        int counter = callCounter + 125;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 15 : 49) == 15) {
            // The bank login passes the credentials through unchanged, together with the current
            // token.
            remoteDataSource.bankAccountLogin(getToken(), accountId, userName, password);
            throw null;
        }
        Observable<ResponseSuccess> observable = remoteDataSource.bankAccountLogin(getToken(), accountId, userName,
                password);
        int counterAfter = callParity + 83;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return observable;
    }

    /**
     * Reports whether another NFC scan may be attempted, based only on nfcScanAttemptCount. The
     * comparison is inclusive: a count equal to the limit still returns true.
     */
    public boolean canRetryNfcScan() {
        int parityValue = IncodeWelcomeRepository.callParity;
        int counter = parityValue + 89;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 0 ? nfcScanAttemptCount <= 5 : (nfcScanAttemptCount <= 2 ? 1 : 0) != 0) {
            int counterAfter = parityValue + 69;
            callCounter = counterAfter % 128;
            int parity = counterAfter % 2;
            return true;
        }
        int counterAfter = parityValue + 57;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return false;
    }

    public void clearEditOcrViewsCount() {
        int counter = callParity + 67;
        int reduced = callCounter = counter % 128;
        if (counter % 2 != 0) {}
        // Only the edit-OCR view count returns to zero. The NFC attempt count is reset separately.
        editOcrViewsCount = 0;
        int counterAfter = reduced + 43;
        callParity = counterAfter % 128;
        if ((counterAfter % 2 == 0 ? 22 : 30) == 22) {
            throw null;
        }
    }

    public void clearIdType() {
        int counter = callCounter + 7;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 53 : 29) == 53) {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            throw null;
        }
        // Both ID categories are cleared, so neither a first nor a second document type from the
        // earlier session survives.
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
        int counterAfter = callParity + 111;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 69 : 25) != 25) {
            int unreachable = 83 / 0;
        }
    }

    public void clearLocalData() {
        int counter = callCounter + 27;
        callParity = counter % 128;
        int parity = counter % 2;
        // Local state and the customer token are both dropped here. The customer UUID is not
        // touched; clearUUID clears it separately.
        resetLocalState();
        setCustomerToken(null);
        int counterAfter = callCounter + 109;
        callParity = counterAfter % 128;
        if ((counterAfter % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    public void clearNfcScanAttemptCount() {
        int parityValue = IncodeWelcomeRepository.callParity;
        int counter = parityValue + 41;
        callCounter = counter % 128;
        int parity = counter % 2;
        // The reset value is 1, not 0, so the first scan after a reset already counts toward the
        // limit checked in canRetryNfcScan.
        nfcScanAttemptCount = 1;
        int counterAfter = parityValue + 121;
        callCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    public void clearUUID() {
        int counter = callParity + 57;
        callCounter = counter % 128;
        int parity = counter % 2;
        // Only the stored customer UUID is cleared. Local state and the token are left as they
        // are.
        setCustomerUUID(null);
        int counterAfter = callCounter + 97;
        callParity = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    public Observable<ResponseSuccess> compareOtp(String otp, OtpCommunicationChannel channel) {
        int counter = callCounter + 95;
        callParity = counter % 128;
        int marker = counter % 2 == 0 ? 97 : 6;
        int zero = 0;
        if (marker != 97) {
            if (!shouldResumeOnboarding()) {
                // With no pending resume, the OTP comparison goes straight to the remote source.
                return remoteDataSource.compareOtp(getToken(), otp, channel);
            }
        } else {
            boolean resume = shouldResumeOnboarding();
            int unreachable = 97 / 0;
            if ((resume ? 34 : 22) != 34) {
                return remoteDataSource.compareOtp(getToken(), otp, channel);
            }
        }
        // The OTP is compared only after onboarding has been resumed. The start response is handed
        // to compareOtpAfterResume along with the OTP and channel.
        Observable observable = resumeOnboarding().flatMap(start -> compareOtpAfterResume(otp, channel, start));
        int counterAfter = callCounter + 125;
        callParity = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
        return observable;
    }

    public Single<ResponseCreateSession> createOpenTokSession(String clientReferenceId) {
        if ((shouldResumeOnboarding() ? 24 : 89) != 24) {
            // The same argument layout as attachFlow is used, but with three slots: receiver,
            // token, clientReferenceId.
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = clientReferenceId;
            return (Single) RemoteDataSource.dispatch(args, 1999459370, -1999459362, System.identityHashCode(source));
        }
        int counter = callParity + 113;
        callCounter = counter % 128;
        Single single;
        if ((counter % 2 != 0 ? 25 : 44) != 25) {
            single = resumeOnboarding().singleOrError()
                    .flatMap(start -> createOpenTokSessionAfterResume(clientReferenceId, start));
        } else {
            single = resumeOnboarding().singleOrError()
                    .flatMap(start -> createOpenTokSessionAfterResume(clientReferenceId, start));
            int unreachable = 52 / 0;
        }
        int counterAfter = callCounter + 39;
        callParity = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            int unreachable = 11 / 0;
        }
        return single;
    }

    public Observable<ResponseDecryptedData> decrypt(String encryptedInfo) {
        int counter = callCounter + 63;
        callParity = counter % 128;
        Observable<ResponseDecryptedData> observable;
        if ((counter % 2 == 0 ? 30 : 32) != 30) {
            // decrypt never resumes onboarding. It always calls the remote source with the current
            // token.
            observable = remoteDataSource.decrypt(getToken(), encryptedInfo);
        } else {
            observable = remoteDataSource.decrypt(getToken(), encryptedInfo);
            int unreachable = 70 / 0;
        }
        return observable;
    }

    public Observable<ResponseSuccess> deleteCustomer(String clientReferenceId) {
        int counter = callCounter + 93;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) == 0) {
            remoteDataSource.deleteCustomer(getToken(), clientReferenceId);
            throw null;
        }
        // Deletion goes straight to the remote source with the current token and no resume check.
        Observable<ResponseSuccess> observable = remoteDataSource.deleteCustomer(getToken(), clientReferenceId);
        int counterAfter = callParity + 91;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 57 : 95) != 95) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> deleteUser(String customerUUID) {
        int counter = callParity + 19;
        callCounter = counter % 128;
        Observable<ResponseSuccess> observable;
        if ((counter % 2 != 0 ? 67 : 13) != 13) {
            // The user is identified by UUID, not by client reference id, and no resume check is
            // made.
            observable = remoteDataSource.deleteUser(getToken(), customerUUID);
            int unreachable = 71 / 0;
        } else {
            observable = remoteDataSource.deleteUser(getToken(), customerUUID);
        }
        int counterAfter = callParity + 43;
        callCounter = counterAfter % 128;
        int parity = counterAfter % 2;
        return observable;
    }

    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String customerUuid) {
        int counter = callParity + 17;
        callCounter = counter % 128;
        int parity = counter % 2;
        // This deprecated fetch passes the customer UUID directly and sends no session token.
        Observable<ResponseFetchAllFlows> observable = remoteDataSource.fetchAllFlows(customerUuid);
        int counterAfter = callParity + 73;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 52 : 90) == 52) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseConsent> fetchBiometricConsent(String clientReferenceId) {
        int counter = callParity + 69;
        callCounter = counter % 128;
        String consentId;
        Object configurationId;
        // Both branches decode the same two encoded strings
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            int[] encodedId = {-2029237250, -2114429735};
            int idLength = TextUtils.indexOf("", "", 0) + 2;
            Object[] idOut = new Object[1];
            decodeString(encodedId, idLength, idOut);
            consentId = ((String) idOut[0]).intern();
            int[] encodedConfig = {-574576422, -816216120, 571362319, -2087755788, 686921790, 1148834046};
            int configLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
            Object[] configOut = new Object[1];
            decodeString(encodedConfig, configLength, configOut);
            configurationId = configOut[0];
        } else {
            int[] encodedId = {-2029237250, -2114429735};
            int idLength = 4 - TextUtils.indexOf("", "", 1);
            Object[] idOut = new Object[1];
            decodeString(encodedId, idLength, idOut);
            consentId = ((String) idOut[0]).intern();
            int[] encodedConfig = {-574576422, -816216120, 571362319, -2087755788, 686921790, 1148834046};
            int configLength = 49 % (android.os.Process.getThreadPriority(0) * 30 - 14);
            Object[] configOut = new Object[1];
            decodeString(encodedConfig, configLength, configOut);
            configurationId = configOut[0];
        }
        return fetchConsent(clientReferenceId, consentId, ((String) configurationId).intern());
    }

    public Observable<ResponseConsent> fetchConsent(String clientReferenceId, String consentId,
                                                    String configurationId) {
        // Same rule as the other session calls. Without a pending resume, the remote fetch runs at
        // once. Otherwise the fetch waits for the resumed session's start response.
        boolean resume = shouldResumeOnboarding();
        int one = 1;
        if ((resume ? 0 : 1) != 0) {
            Observable<ResponseConsent> consent = remoteDataSource.fetchConsent(getToken(), clientReferenceId,
                    consentId, configurationId);
            int counter = callCounter + 9;
            callParity = counter % 128;
            int parity = counter % 2;
            return consent;
        }
        Observable observable = resumeOnboarding().flatMap(
                start -> fetchConsentAfterResume(clientReferenceId, consentId, configurationId, start));
        int counter = callCounter + 111;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 0 : one) != 0) {
            return observable;
        }
        int unreachable = 6 / 0;
        return observable;
    }

    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        int counter = callCounter + 77;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 29 : 20) == 29) {
            // runWithToken supplies the token to the remote method reference. The resulting list
            // is converted into the map of feature names to enabled flags that callers receive.
            runWithToken(remoteDataSource::fetchFeatureConfig).map(list -> toFeatureConfigMap(list));
            throw null;
        }
        Observable observable = runWithToken(remoteDataSource::fetchFeatureConfig)
                .map(list -> toFeatureConfigMap(list));
        int counterAfter = callCounter + 47;
        callParity = counterAfter % 128;
        int parity = counterAfter % 2;
        return observable;
    }

    @Deprecated
    public Observable<Flow> fetchFlow(String customerUuid, String journeyId) {
        int counter = callParity + 107;
        callCounter = counter % 128;
        int parity = counter % 2;
        // This deprecated fetch passes the customer UUID and journey id directly and sends no
        // session token.
        Observable<Flow> observable = remoteDataSource.fetchFlow(customerUuid, journeyId);
        int counterAfter = callParity + 125;
        callCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return observable;
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int counter = callParity + 19;
        callCounter = counter % 128;
        int parity = counter % 2;
        // Flow configuration and flow indexes are read with the session token and never trigger a
        // resume.
        Observable<ResponseFlowConfiguration> observable = remoteDataSource.fetchFlowConfiguration(getToken());
        int counterAfter = callParity + 35;
        callCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return observable;
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int counter = callParity + 11;
        callCounter = counter % 128;
        int parity = counter % 2;
        Observable<ResponseFlowIndexes> observable = remoteDataSource.fetchFlowIndexes(getToken());
        int counterAfter = callParity + 29;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 == 0 ? 65 : 2) != 65) {
            throw null;
        }
        return observable;
    }

    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        // The caller's IdProcessResult is paired with the server summary, so downstream code
        // receives both in one Pair. This holds on both the direct path and the resumed path.
        boolean resume = shouldResumeOnboarding();
        int zero = 0;
        if ((resume ? 1 : 0) != 1) {
            Observable observable = remoteDataSource.fetchIdSummary(getToken())
                    .map(summary -> pairWithSummary(idProcessResult, summary));
            int counter = callParity + 33;
            callCounter = counter % 128;
            if ((counter % 2 != 0 ? 1 : zero) == 1) {
                throw null;
            }
            return observable;
        }
        int counter = callParity + 45;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            resumeOnboarding().flatMap(start -> fetchIdSummaryAfterResume(idProcessResult, start));
            throw null;
        }
        return resumeOnboarding().flatMap(start -> fetchIdSummaryAfterResume(idProcessResult, start));
    }

    public Observable<ResponseOCRData> fetchOCRData(String frontViewImage) {
        int counter = callCounter + 97;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            isRetry();
            throw null;
        }
        // In the retry state no OCR request is sent. The failure is delivered as an
        // IllegalStateException through onError of the returned observable, not thrown to the
        // caller, so subscribers must handle it.
        if (isRetry()) {
            int[] encoded = {-1906329822, 1391443158, 124875915, -294063369, 2049686913, -2072663463, 109588526,
                    -79358600, 1595689953, 170920972, 1453044620, 1861177164, 803503284, 14313163, 2031199775,
                    -1521645682, 775557727, -488236045, -1587399232, -662110897, 912349054, -7175160, 1288501405,
                    1418746020};
            int length = 45 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            String message = ((String) out[0]).intern();
            return Observable.error(new IllegalStateException(message));
        }
        // The remote call takes only the image. No session token is passed here, unlike most calls
        // in this class.
        Observable<ResponseOCRData> observable = remoteDataSource.fetchOCRData(frontViewImage, false);
        int counterAfter = callCounter + 99;
        callParity = counterAfter % 128;
        if ((counterAfter % 2 == 0 ? 81 : 48) == 81) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseRegions> fetchRegions() {
        int counter = callParity + 77;
        callCounter = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[1];
        // Only the receiver is placed in the array. No token or other argument is sent for
        // regions.
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -1653893440, 1653893447,
                System.identityHashCode(args[0] = remoteDataSource));
        int counterAfter = callCounter + 39;
        callParity = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return observable;
    }

    public Observable<List<Workflow>> fetchWorkflows(String country, int appId, int appVersionId, String sdkKey) {
        int counter = callCounter + 53;
        callParity = counter % 128;
        int parity = counter % 2;
        // Workflows are looked up by country, app ids and SDK key alone. No session token is
        // involved, so this can run before a session exists.
        Observable<List<Workflow>> observable = remoteDataSource.fetchWorkflows(country, appId, appVersionId, sdkKey);
        int counterAfter = callParity + 95;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 56 : 53) != 53) {
            throw null;
        }
        return observable;
    }
}
