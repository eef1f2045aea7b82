package com.telrofen.welcome_sdk.data;

import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * This is an application-scoped repository over the local and remote data sources. Its private
 * helpers turn earlier onboarding responses into the next request's Rx source.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    /**
     * Both counters are static, so every instance shares them. Each update takes the result modulo
     * 128, so starting from the default 0 they stay within 0..127.
     */
    private static int sequence;
    private static int lastSequence;

    private int overlayIndex;
    private boolean permissionFlag;
    private boolean drawableFlag;
    private boolean obbFlag;
    private int childIndex;
    private boolean captureKitFlag;
    private Modules modules;
    private boolean validationFlag;
    private final boolean finalFlag;
    private int dateDigit;
    private boolean approvalFlag;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * This copies the session fields from the start response into the repository. Later
     * token-based calls depend on it running first.
     */
    private void applyStart(ResponseOnboardingStart start) {
        int step = lastSequence + 107;
        sequence = step % 128;
        int parity = step % 2;
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{start}, -2023905454, 2023905455,
                System.identityHashCode(start)));
        int nextStep = sequence + 45;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = 40 / 0;
    }

    private void clearIdResults() {
        int step = lastSequence + 111;
        sequence = step % 128;
        int parity = step % 2;
        // The front and back ID results are cleared together, so a new scan never starts with one
        // side left over from an earlier attempt.
        persistIdFrontResult(null);
        persistIdBackResult(null);
        int nextStep = sequence + 97;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 34 : 15) == 34) {
            throw null;
        }
    }

    private void applyStartWithBranch(ResponseOnboardingStart start) {
        int step = lastSequence + 19;
        sequence = step % 128;
        if ((step % 2 != 0 ? 5 : 86) != 5) {
            setToken(start.getToken());
            setInterviewId(start.getInterviewId());
            setInterviewCode(start.getInterviewCode());
            setOptInEnabled(start.isOptInEnabled());
            setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{start}, -2023905454, 2023905455,
                    System.identityHashCode(start)));
        } else {
            setToken(start.getToken());
            setInterviewId(start.getInterviewId());
            setInterviewCode(start.getInterviewCode());
            setOptInEnabled(start.isOptInEnabled());
            setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{start}, -2023905454, 2023905455,
                    System.identityHashCode(start)));
            int trap = 61 / 0;
        }
        int nextStep = lastSequence + 3;
        sequence = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * This sets overlayIndex, not the validation flag. It becomes 1 when lastSequence + 99 is odd,
     * which means when lastSequence is even. For example, lastSequence 4 gives 103, so
     * overlayIndex is 1.
     */
    private void updateValidationFlag() {
        int step = lastSequence + 99;
        sequence = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            overlayIndex = 1;
        } else {
            overlayIndex = 0;
        }
    }

    /**
     * The OCR request uses the customer token from the approval response, not the session token.
     */
    private ObservableSource ocrSourceForCustomer(ResponseApproveCustomer customer) {
        int step = lastSequence + 87;
        sequence = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        String customerToken = customer.getCustomerToken();
        if (odd == 1) {
            fetchOCRData(customerToken);
            throw null;
        }
        Observable<ResponseOCRData> observable = fetchOCRData(customerToken);
        int nextStep = lastSequence + 125;
        sequence = nextStep % 128;
        int parity = nextStep % 2;
        return observable;
    }

    private ObservableSource sendOtpSource(OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        int step = lastSequence + 99;
        sequence = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = sendOtp(channel);
        int nextStep = lastSequence + 89;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    private ObservableSource wrapSuccess(ResponseSuccess success) {
        int step = sequence + 95;
        lastSequence = step % 128;
        if ((step % 2 == 0 ? 57 : 50) != 50) {
            dispatch(new Object[]{this}, -1544933916, 1544933928, System.identityHashCode(this));
            Observable.just(success);
            throw null;
        }
        dispatch(new Object[]{this}, -1544933916, 1544933928, System.identityHashCode(this));
        return Observable.just(success);
    }

    private ObservableSource addPhoneSource(String method, boolean type, boolean chooseTable, ResponseOnboardingStart start) {
        int step = sequence + 81;
        lastSequence = step % 128;
        if ((step % 2 == 0 ? 77 : 31) != 31) {
            addPhone(method, type, chooseTable);
            throw null;
        }
        Observable<ResponseSuccess> observable = addPhone(method, type, chooseTable);
        int nextStep = sequence + 111;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 81 : 26) == 81) {
            throw null;
        }
        return observable;
    }

    private ObservableSource dispatchSource(String revision, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, revision, start}, 564985659, -564985646,
                System.identityHashCode(this));
    }

    private ObservableSource dispatchStartSource(ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, start}, -1612838393, 1612838397,
                System.identityHashCode(this));
    }

    private ObservableSource manualCorrectionSource(ResponseOnboardingStart start) {
        int step = sequence + 59;
        lastSequence = step % 128;
        if ((step % 2 == 0 ? 30 : 71) == 30) {
            isManualCorrectionFinished();
            throw null;
        }
        Observable<ResponseFinished> manualCorrectionFinished = isManualCorrectionFinished();
        int nextStep = sequence + 89;
        lastSequence = nextStep % 128;
        int parity = nextStep % 2;
        return manualCorrectionFinished;
    }

    private ObservableSource sendSignatureSource(File file, UploadProgressRequestBody.UploadProgressListener listener,
            ResponseOnboardingStart start) {
        int step = lastSequence + 119;
        sequence = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            sendSignature(file, listener);
            throw null;
        }
        return sendSignature(file, listener);
    }

    private SingleSource faceMatchSource(FaceMatch.MatchType matchType, boolean performLiveness, ResponseOnboardingStart start) {
        int step = lastSequence + 29;
        sequence = step % 128;
        int parity = step % 2;
        // getToken() is read at call time, so the face request uses whatever token the onboarding
        // start most recently stored.
        Single<ResponseProcessFace> single = remoteDataSource.processFace(getToken(), matchType, performLiveness);
        int nextStep = lastSequence + 77;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return single;
    }

    private ObservableSource userConsentSource(String menu, String partnerName0, boolean value, ResponseOnboardingStart start) {
        int step = lastSequence + 49;
        sequence = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = addUserConsent(menu, partnerName0, value);
        int nextStep = lastSequence + 91;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 4 : 37) == 4) {
            throw null;
        }
        return observable;
    }

    private ObservableSource idResultSource(IdProcessResult result, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, result, start}, 968904060, -968904052,
                System.identityHashCode(this));
    }

    private ObservableSource idScanSource(UploadIdScanRequest scanRequest, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, scanRequest, start}, 2077380214, -2077380209,
                System.identityHashCode(this));
    }

    private ObservableSource videoBackIdSource(String videoId, ResponseOnboardingStart start) {
        int step = sequence + 17;
        lastSequence = step % 128;
        if ((step % 2 == 0 ? 92 : 28) != 28) {
            videoSelfieCompareBackId(videoId);
            throw null;
        }
        Observable<ResponseCompareId> observable = videoSelfieCompareBackId(videoId);
        int nextStep = sequence + 81;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 9 : 55) == 9) {
            throw null;
        }
        return observable;
    }

    /**
     * This is reached through dispatch case 4. args[0] must be the repository and args[1] the
     * start response; the start response is not used beyond the cast.
     */
    private static Object unsafeEnvironmentSource(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[1];
        int step = sequence + 17;
        lastSequence = step % 128;
        if ((step % 2 == 0 ? 46 : 64) != 64) {
            repository.sendUnsafeEnvironment();
            throw null;
        }
        return repository.sendUnsafeEnvironment();
    }

    private ObservableSource ocrResultSource(boolean useAutofill, ResponseOCRData data) {
        int step = lastSequence + 15;
        sequence = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        // The OCR data goes to exactly one place: published when autofill is on, otherwise handed
        // to localDataSourceSource.
        if (useAutofill) {
            publishOcrData(data);
        } else {
            localDataSourceSource(data);
        }
        // The result is SUCCESS wrapping the same data in both branches, so the autofill choice
        // only changes where the data is sent.
        Observable observable = Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
        int nextStep = lastSequence + 21;
        sequence = nextStep % 128;
        int parity = nextStep % 2;
        return observable;
    }

    /**
     * The seed here is the current time, but it does not affect which case runs; the keys sum to
     * 0, so dispatch takes its default branch.
     */
    private static ObservableSource observableSource(Observable observable) {
        return (ObservableSource) dispatch(new Object[]{observable}, 1674798394, -1674798394,
                (int) System.currentTimeMillis());
    }

    private ObservableSource documentScanSource(DocumentType documentType, File file, String captureMode,
            UploadProgressRequestBody.UploadProgressListener listener, int attempt, ResponseOnboardingStart start) {
        int step = sequence + 53;
        lastSequence = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = sendDocumentScan(documentType, file, captureMode, listener, attempt);
        int nextStep = lastSequence + 37;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 99 : 81) == 99) {
            throw null;
        }
        return observable;
    }

    private static ObservableSource logError(Throwable throwable) {
        int step = sequence + 37;
        lastSequence = step % 128;
        int parity = step % 2;
        int[] encoded = {2094852288, -473264853, 933705726, 1874019754, -1051226837, 1820904078, -477556891, 1230606981,
                551930110, -1077867011, -2144372845, 1653226724};
        // getEdgeSlop() is a small pixel count, so shifting it right by 16 gives 0 and the length
        // is 22.
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
        Object[] decoded = new Object[1];
        // Decodes the log message into decoded[0]
        decodeString(encoded, length, decoded);
        // The error is logged before being re-emitted, so the log entry appears even when a
        // downstream handler swallows the error.
        Timber.e(throwable, ((String) decoded[0]).intern());
        // Returning an error source keeps the failure in the stream instead of turning it into an
        // empty result.
        Observable observable = Observable.error(throwable);
        int nextStep = lastSequence + 1;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    // Routes a packed call to its handler; the case is derived from the three ints.
    public static Object dispatch(Object[] args, int keyHigh, int keyLow, int seed) {
        int mask = ~(~keyHigh | keyLow);
        int notLow = ~keyLow;
        int notSeed = ~seed;
        Object result;
        int nextStep;
        // The switch value reduces to keyHigh + keyLow, and seed has no effect on it. For each bit
        // the weighted terms come to 0, 1 or 2, matching the sum of that bit in keyHigh and
        // keyLow, with the seed bit cancelling out. For example, 564985659 + (-564985646) = 13
        // selects dispatchSourceHandler, and 2077380214 + (-2077380209) = 5 selects idScanHandler.
        // Callers must keep each key pair summing to the wanted case.
        switch (keyHigh * -1975 + keyLow * 989 + (seed | mask) * 988 + (~(keyHigh | notSeed) | ~(notLow | keyHigh)) * -1976
                + (~(notLow | seed) | mask | ~(keyLow | notSeed)) * 988) {
            case 1:
                return negate(args);
            case 2:
                return streamOutput(args);
            case 3:
                return handleOcrError(args);
            case 4:
                return unsafeEnvironmentSource(args);
            case 5:
                return idScanHandler(args);
            case 6:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[1];
                    int step = sequence + 53;
                    lastSequence = step % 128;
                    int parity = step % 2;
                    result = repository.processGovernmentValidation();
                    nextStep = lastSequence + 53;
                    break;
                }
            case 7:
                return statisticsSource(args);
            case 8:
                return idResultHandler(args);
            case 9:
                return bottomSheetSource(args);
            case 10:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String s = (String) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    int step = lastSequence + 105;
                    sequence = step % 128;
                    int parity = step % 2;
                    result = repository.processLaborHistory(s);
                    nextStep = lastSequence + 55;
                    break;
                }
            case 11:
                return propagate(args);
            case 12:
                return successHandler(args);
            case 13:
                return dispatchSourceHandler(args);
            case 14:
                return logicalEvaluate(args);
            case 15:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String s = (String) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    int step = lastSequence + 87;
                    sequence = step % 128;
                    int parity = step % 2;
                    result = repository.videoSelfieCompareFrontId(s);
                    int followStep = sequence + 3;
                    lastSequence = followStep % 128;
                    int followParity = followStep % 2;
                    return result;
                }
            case 16:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String s = (String) args[1];
                    Function0 function = (Function0) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    int step = lastSequence + 45;
                    sequence = step % 128;
                    int parity = step % 2;
                    // The callback is not run here. It is passed to invokeOnSubscribe each time
                    // the returned source is subscribed, so it runs once per subscription.
                    result = repository.remoteDataSource.submitValue(repository.getToken(), s)
                            .doOnSubscribe(disposable -> invokeOnSubscribe(function, disposable));
                    nextStep = lastSequence + 111;
                    break;
                }
            default:
                // A key pair summing to 0 or to anything outside 1..16 lands here, as
                // observableSource does with 1674798394 and -1674798394.
                return observableSourceHandler(args);
        }
        // Cases 6, 10 and 16 share this tail, which sets sequence from their nextStep. Case 15
        // returns early and updates lastSequence instead.
        sequence = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }

    private SingleSource dispatchSingleSource(String verifyId, String userToken, String Type, ResponseOnboardingStart start) {
        int step = sequence + 61;
        lastSequence = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 0) {
            startOpenTokStreamRecording(verifyId, userToken, Type);
            throw null;
        }
        Single<ResponseSuccess> single = startOpenTokStreamRecording(verifyId, userToken, Type);
        int nextStep = lastSequence + 113;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
            throw null;
        }
        return single;
    }

    private ObservableSource videoIdOcrSource(String videoId, ResponseOnboardingStart start) {
        int step = lastSequence + 105;
        sequence = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = videoSelfieCompareBackIdOcr(videoId);
        int nextStep = lastSequence + 125;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return observable;
    }

    private ObservableSource tokenFunctionSource(Function function, ResponseOnboardingStart start)
            throws Exception {
        int step = lastSequence + 99;
        sequence = step % 128;
        int parity = step % 2;
        // The token is read when this runs, not when the function was built, so a token replaced
        // by applyStart in between is the one used. Exceptions thrown by the function propagate to
        // the caller.
        ObservableSource source = (ObservableSource) function.apply(getToken());
        int nextStep = sequence + 119;
        lastSequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return source;
    }

    private ObservableSource resultsSource(boolean isKyc, ResponseFinished finished) {
        int step = lastSequence + 101;
        sequence = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            remoteDataSource.fetchResults(getToken());
            throw null;
        }
        Observable<ResponseResults> observable = remoteDataSource.fetchResults(getToken());
        int nextStep = lastSequence + 81;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 37 : 17) == 37) {
            throw null;
        }
        return observable;
    }

    private void storeCustomerCredentials(ResponseApproveCustomer customer) {
        int step = sequence + 31;
        lastSequence = step % 128;
        int parity = step % 2;
        // The customer token and UUID are stored together from the same response, so they always
        // describe the same customer.
        setCustomerToken(customer.getCustomerToken());
        setCustomerUUID(customer.getCustomerUuid());
        int nextStep = lastSequence + 29;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            int trap = 15 / 0;
        }
    }

    private static Object handleOcrError(Object[] args) {
        Throwable error = (Throwable) args[0];
        int step = sequence + 43;
        lastSequence = step % 128;
        int parity = step % 2;
        // Subscribers to the OCR bus still receive a value on failure, an empty OCRData, so
        // anything waiting on the bus is not left without an emission.
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.e(error);
        int nextStep = lastSequence + 125;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 23 : 65) == 23) {
            throw null;
        }
        // The handler only has side effects, so callers get null back.
        return null;
    }

    private ObservableSource zoomedFrameSource(String validationType, String unsafeEnvironment, ResponseOnboardingStart start) {
        int step = sequence + 85;
        lastSequence = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = sendZoomedFrame(validationType, unsafeEnvironment);
        int nextStep = sequence + 119;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 11 : 15) != 15) {
            int trap = 46 / 0;
        }
        return observable;
    }

    private ObservableSource compareOtpSource(String scannerCode, OtpCommunicationChannel channel,
            ResponseOnboardingStart start) {
        int step = lastSequence + 15;
        sequence = step % 128;
        int marker = step % 2 != 0 ? 37 : 6;
        Observable<ResponseSuccess> observable = compareOtp(scannerCode, channel);
        if (marker != 6) {
            int trap = 1 / 0;
        }
        return observable;
    }

    private ObservableSource idSummarySource(boolean isKyc, ResponseSuccess success) {
        int step = sequence + 23;
        lastSequence = step % 128;
        int parity = step % 2;
        // When the summary is skipped, the caller still gets a pair holding a SUCCESS result with
        // empty OCR data and a null second element. Consumers must accept null there.
        if (shouldSkipIdSummary()) {
            Observable observable = Observable.just(new Pair<>(new IdProcessResult(ResultCode.SUCCESS,
                    IncodeWelcome.OCRData.createEmpty()), null));
            int nextStep = lastSequence + 83;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
            return observable;
        }
        // Only this path makes a network request for the summary; isKyc is forwarded unchanged.
        return fetchIdSummary(isKyc);
    }
}
