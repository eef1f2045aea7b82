package com.telrofen.welcome_sdk.data;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

/**
 * Holds per-session onboarding data in LocalDataSource and sends requests through
 * RemoteDataSource; one instance per application scope.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    public void setToken(String token) {
        int counter = callSequence + 41;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 33 : 39) == 33) {
            localDataSource.saveToken(token);
            throw null;
        }
        localDataSource.saveToken(token);
        int nextCounter = savedSequence + 53;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 0 : 1) != 1) {
            int trap = 1 / 0;
        }
    }

    public void setSkipGlareBackId(boolean isSkipped) {
        int counter = savedSequence + 21;
        int current = callSequence = counter % 128;
        int marker = counter % 2 != 0 ? 93 : 62;
        // Held on the repository, not persisted through localDataSource.
        this.skipGlareBackId = isSkipped;
        if (marker != 62) {
            throw null;
        }
        int nextCounter = current + 35;
        savedSequence = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 1 : 0) != 0) {
            int trap = 85 / 0;
        }
    }

    public void setVideoStreamingDependencyAvailable(boolean available) {
        int sequenceSnapshot = savedSequence;
        int counter = sequenceSnapshot + 87;
        callSequence = counter % 128;
        int parity = counter % 2;
        // Both counter updates use the snapshot taken on entry, not the value written just above.
        videoStreamingDependencyAvailable = available;
        int nextCounter = sequenceSnapshot + 45;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    public void setInterviewId(String interviewId) {
        int counter = savedSequence + 67;
        callSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveInterviewId(interviewId);
        int nextCounter = callSequence + 99;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setInterviewToken(String interviewToken) {
        int counter = callSequence + 65;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 73 : 5) != 5) {
            localDataSource.saveInterviewToken(interviewToken);
            int trap = 44 / 0;
        } else {
            localDataSource.saveInterviewToken(interviewToken);
        }
    }

    public void setInterviewCode(String interviewCode) {
        int counter = callSequence + 99;
        savedSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveInterviewCode(interviewCode);
        int nextCounter = savedSequence + 7;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 84 : 17) != 17) {
            throw null;
        }
    }

    public void setInterviewSessionId(String interviewSessionId) {
        int counter = callSequence + 111;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 41 : 52) != 52) {
            localDataSource.saveInterviewSessionId(interviewSessionId);
            int trap = 38 / 0;
        } else {
            localDataSource.saveInterviewSessionId(interviewSessionId);
        }
    }

    public void setExternalCustomerId(String externalCustomerId) {
        int counter = callSequence + 15;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            localDataSource.saveExternalCustomerId(externalCustomerId);
            throw null;
        }
        localDataSource.saveExternalCustomerId(externalCustomerId);
    }

    public void setExternalId(String id) {
        int counter = savedSequence + 77;
        callSequence = counter % 128;
        int parity = counter % 2;
        // forwarded through the local data source's indexed dispatcher
        Object[] args = new Object[2];
        // Slot 0 holds the receiver, and its identity hash is passed as the last argument. Both
        // must refer to the same object.
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = id;
        LocalDataSource.dispatch(args, -93840798, 93840816, System.identityHashCode(source));
        int nextCounter = callSequence + 55;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setFirstName(String firstName) {
        int counter = savedSequence + 21;
        callSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveFirstName(firstName);
        int nextCounter = savedSequence + 33;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int trap = 27 / 0;
    }

    public void setLastName(String lastName) {
        int counter = savedSequence + 9;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 0) {
            localDataSource.saveLastName(lastName);
            int trap = 97 / 0;
        } else {
            localDataSource.saveLastName(lastName);
        }
    }

    public void setGender(String gender) {
        int counter = callSequence + 121;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            localDataSource.saveGender(gender);
            throw null;
        }
        localDataSource.saveGender(gender);
    }

    public void setStreet(String street) {
        int counter = callSequence + 89;
        savedSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveStreet(street);
        int nextCounter = callSequence + 35;
        savedSequence = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 61 : 43) == 61) {
            throw null;
        }
    }

    public void setHouseNumber(String houseNumber) {
        int counter = callSequence + 19;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 45 : 34) != 34) {
            localDataSource.saveHouseNumber(houseNumber);
            int trap = 97 / 0;
        } else {
            localDataSource.saveHouseNumber(houseNumber);
        }
    }

    public void setGivenNameMrz(String givenNameMrz) {
        int counter = savedSequence + 51;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 84 : 28) == 84) {
            localDataSource.saveGivenNameMrz(givenNameMrz);
            throw null;
        }
        localDataSource.saveGivenNameMrz(givenNameMrz);
        int nextCounter = callSequence + 31;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setLastNameMrz(String lastNameMrz) {
        int counter = savedSequence + 3;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) == 0) {
            localDataSource.saveLastNameMrz(lastNameMrz);
            throw null;
        }
        localDataSource.saveLastNameMrz(lastNameMrz);
        int nextCounter = savedSequence + 93;
        callSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setIdCic(String idCic) {
        int counter = savedSequence + 89;
        callSequence = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = idCic;
        // Same argument layout as setExternalId: receiver in slot 0, value in slot 1.
        LocalDataSource.dispatch(args, -1255586560, 1255586576, System.identityHashCode(source));
        int nextCounter = savedSequence + 117;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 54 : 32) != 32) {
            throw null;
        }
    }

    public void setIssuingCountry(String issuingCountry) {
        int counter = callSequence + 49;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 78 : 36) != 78) {
            localDataSource.saveIssuingCountry(issuingCountry);
        } else {
            localDataSource.saveIssuingCountry(issuingCountry);
            int trap = 23 / 0;
        }
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        int counter = savedSequence + 107;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) == 0) {
            localDataSource.saveModelAndLibsPath(modelAndLibsPath);
            throw null;
        }
        localDataSource.saveModelAndLibsPath(modelAndLibsPath);
        int nextCounter = callSequence + 125;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setFullName(String fullName) {
        int counter = savedSequence + 3;
        callSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveFullName(fullName);
        int nextCounter = savedSequence + 7;
        callSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setMiddleName(String middleName) {
        int counter = savedSequence + 57;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 69 : 0) != 0) {
            localDataSource.saveMiddleName(middleName);
            throw null;
        }
        localDataSource.saveMiddleName(middleName);
        int nextCounter = callSequence + 89;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setPoaStreet(String poaStreet) {
        int counter = callSequence + 113;
        savedSequence = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = poaStreet;
        // Same receiver-and-value layout as setIdCic.
        LocalDataSource.dispatch(args, -1062790028, 1062790055, System.identityHashCode(source));
        int nextCounter = savedSequence + 117;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    public void setPoaCity(String poaCity) {
        int counter = savedSequence + 43;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            localDataSource.savePoaCity(poaCity);
            int trap = 18 / 0;
        } else {
            localDataSource.savePoaCity(poaCity);
        }
    }

    public void setPoaState(String poaState) {
        int counter = callSequence + 125;
        savedSequence = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = poaState;
        // Same receiver-and-value layout as setIdCic.
        LocalDataSource.dispatch(args, 530729114, -530729110, System.identityHashCode(source));
        int nextCounter = callSequence + 57;
        savedSequence = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 93 : 9) == 93) {
            throw null;
        }
    }

    public void setPoaPostalCode(String poaPostalCode) {
        int counter = savedSequence + 71;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 96 : 44) != 96) {
            localDataSource.savePoaPostalCode(poaPostalCode);
        } else {
            localDataSource.savePoaPostalCode(poaPostalCode);
            int trap = 35 / 0;
        }
    }

    public void setState(String state) {
        int counter = savedSequence + 121;
        callSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveState(state);
        int nextCounter = savedSequence + 103;
        callSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setPostalCode(String postalCode) {
        int counter = callSequence + 73;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 59 : 89) != 59) {
            localDataSource.savePostalCode(postalCode);
        } else {
            localDataSource.savePostalCode(postalCode);
            int trap = 72 / 0;
        }
    }

    public void setExpireAt(String expireAt) {
        int counter = callSequence + 7;
        savedSequence = counter % 128;
        int parity = counter % 2;
        int flag = 1;
        if ((parity == 0 ? 1 : 0) != 0) {
            localDataSource.saveExpireAt(expireAt);
            throw null;
        }
        localDataSource.saveExpireAt(expireAt);
        int nextCounter = callSequence + 113;
        savedSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 0 : flag) != 0) {
            throw null;
        }
    }

    public void setExpireAtSecondId(String expireAtSecondId) {
        int counter = savedSequence + 125;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 43 : 65) != 43) {
            localDataSource.saveExpireAtSecondId(expireAtSecondId);
        } else {
            localDataSource.saveExpireAtSecondId(expireAtSecondId);
            int trap = 58 / 0;
        }
        int nextCounter = savedSequence + 113;
        callSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setFullNameSecondId(String fullNameSecondId) {
        int counter = savedSequence + 103;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 79 : 91) != 91) {
            localDataSource.saveFullNameSecondId(fullNameSecondId);
            throw null;
        }
        localDataSource.saveFullNameSecondId(fullNameSecondId);
        int nextCounter = callSequence + 111;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setOptInEnabled(boolean optInEnabled) {
        int counter = savedSequence + 119;
        int current = callSequence = counter % 128;
        int parity = counter % 2;
        // Kept only in this instance, not in localDataSource.
        this.optInEnabled = optInEnabled;
        int nextCounter = current + 91;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int counter = savedSequence + 101;
        callSequence = counter % 128;
        int marker = counter % 2 != 0 ? 23 : 45;
        // Kept only in this instance, not in localDataSource.
        this.optInCompanyName = optInCompanyName;
        if (marker == 23) {
            int trap = 31 / 0;
        }
    }

    public void setFaces(List<FaceInfo> faces) {
        int counter = savedSequence + 51;
        callSequence = counter % 128;
        int parity = counter % 2;
        // The list is handed to localDataSource as given.
        localDataSource.saveFaces(faces);
        int nextCounter = savedSequence + 31;
        callSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * Starts the onboarding request through the dispatcher, with the tracing headers and both
     * feature flags passed as strings.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(
        String interviewId,
        String interviewToken,
        Map<String, String> tracingHeaders,
        String skipGlareIdBack,
        String spanishEnabled
    ) {
        int counter = callSequence + 59;
        savedSequence = counter % 128;
        int parity = counter % 2;
        // forwarded through the remote data source's indexed dispatcher
        Object[] args = new Object[6];
        // Slot 0 carries the receiver, and the identity hash passed to dispatch is taken from that
        // same object.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = interviewId;
        args[2] = interviewToken;
        args[3] = tracingHeaders;
        args[4] = skipGlareIdBack;
        args[5] = spanishEnabled;
        // doOnNext runs handleOnboardingStart on each emitted start response before downstream
        // subscribers receive it. State updated there is therefore set by the time a subscriber
        // sees the response.
        Observable observable = ((Observable) RemoteDataSource.dispatch(args, 960702996, -960702991,
                System.identityHashCode(source)))
                .doOnNext((Consumer<ResponseOnboardingStart>) start -> handleOnboardingStart(start));
        int nextCounter = callSequence + 79;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return observable;
    }

    /**
     * getToken() is read when this method is called, not when the returned Observable is
     * subscribed.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean manualCheckNeeded) {
        int counter = savedSequence + 49;
        callSequence = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) == 0) {
            remoteDataSource.requestManualIdCheck(getToken(), manualCheckNeeded);
            throw null;
        }
        return remoteDataSource.requestManualIdCheck(getToken(), manualCheckNeeded);
    }

    /**
     * The boolean is boxed into the argument array. The token is captured at call time, as in
     * setManualIdCheckNeeded.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean manualCheckNeeded) {
        int counter = callSequence + 93;
        savedSequence = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = manualCheckNeeded;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -1258003868, 1258003869,
                System.identityHashCode(source));
        int nextCounter = savedSequence + 99;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 79 : 90) != 79) {
            return observable;
        }
        int trap = 26 / 0;
        return observable;
    }

    /**
     * When a resume is pending, recording waits for the resumed session's response and then
     * continues through the overload that takes it. Otherwise the request goes out directly with
     * the current token.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String screenshotId, String archiveId, String openTokSessionId) {
        int counter = callSequence + 63;
        savedSequence = counter % 128;
        int parity = counter % 2;
        if (shouldResumeOnboarding()) {
            // singleOrError fails the Single if resumeOnboarding completes without emitting, or if
            // it emits more than one item. In either case the recording request is never made.
            Single single = resumeOnboarding().singleOrError()
                    .flatMap(response -> startOpenTokStreamRecording(screenshotId, archiveId, openTokSessionId, response));
            int nextCounter = savedSequence + 73;
            callSequence = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return single;
        } else {
            return remoteDataSource.startRecording(getToken(), screenshotId, archiveId, openTokSessionId);
        }
    }

    /**
     * Follows the same resume-first rule as startOpenTokStreamRecording.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(
        String archiveId,
        Function0<Unit> recordingDidStopFunction
    ) {
        int counter = callSequence + 29;
        savedSequence = counter % 128;
        if (counter % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if ((shouldResumeOnboarding() ? 90 : 26) != 26) {
            Single single = resumeOnboarding().singleOrError()
                    .flatMap(response -> stopOpenTokStreamRecording(archiveId, recordingDidStopFunction, response));
            int nextCounter = savedSequence + 71;
            callSequence = nextCounter % 128;
            if ((nextCounter % 2 != 0 ? 16 : 23) == 16) {
                throw null;
            }
            return single;
        } else {
            // doOnSubscribe runs onStopRecordingSubscribed when a subscriber attaches, not when
            // this method returns. Without a subscription, the callback is never handed over.
            Single<ResponseSuccess> single = remoteDataSource.stopRecording(getToken(), archiveId)
                    .doOnSubscribe(disposable -> onStopRecordingSubscribed(recordingDidStopFunction, disposable));
            int nextCounter = callSequence + 53;
            savedSequence = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                throw null;
            }
            return single;
        }
    }

    /**
     * The token and the interview id are read once, here, and go into the argument array alongside
     * the endpoint and payload.
     */
    public Single<ResponseSuccess> submitDynamicForm(String endpoint, String payload) {
        int counter = callSequence + 115;
        savedSequence = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = endpoint;
        args[3] = payload;
        args[4] = getInterviewId();
        Single single = (Single) RemoteDataSource.dispatch(args, -367954809, 367954811, System.identityHashCode(source));
        int nextCounter = savedSequence + 65;
        callSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return single;
    }

    /**
     * Sends one liveness sample with its brightness, motion, timing and face-detection data for
     * the given screenshot.
     */
    public Single<ResponseSuccess> updateLivenessStat(
        String screenshotId,
        float livenessValue,
        float brightness,
        float motion,
        float debugProcessingTime,
        FaceProcessingUtils.DetectionData detectionData,
        String suspicious,
        boolean forcedSave,
        float faceOccuppancyInFrame,
        SelfieScan.FaceAuthMode selfieMode
    ) {
        int counter = callSequence + 3;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            remoteDataSource.sendLivenessStat(
                SecurityUtils.getSecurityToken(),
                screenshotId, livenessValue,
                brightness, motion, debugProcessingTime, detectionData,
                suspicious, forcedSave, faceOccuppancyInFrame, selfieMode
            );
            throw null;
        }
        // This call authenticates with SecurityUtils.getSecurityToken() rather than the session
        // token from getToken(), so it does not depend on setToken having been called.
        return remoteDataSource.sendLivenessStat(
            SecurityUtils.getSecurityToken(),
            screenshotId, livenessValue,
            brightness, motion, debugProcessingTime, detectionData,
            suspicious, forcedSave, faceOccuppancyInFrame, selfieMode
        );
    }

    /**
     * Uploads the screenshot unless uploads are to be skipped, in which case nothing is sent.
     */
    public Observable<ResponseBody> uploadExternalScreenshot(String screenshotId, File image) {
        int counter = callSequence + 93;
        savedSequence = counter % 128;
        int parity = counter % 2;
        // The skip branch never reaches remoteDataSource, so no file is read or transmitted.
        if ((shouldSkipUploads() ? 0 : 1) != 1) {
            int nextCounter = savedSequence + 113;
            callSequence = nextCounter % 128;
            // Observable.just emits a single locally built body and completes. The body has no
            // media type, and its length (0 or 1 bytes) depends on the counter parity, so callers
            // must not rely on its content.
            return Observable.just((nextCounter % 2 != 0 ? 0 : 1) != 0 ? ResponseBody.create(new byte[0], null)
                    : ResponseBody.create(new byte[1], null));
        }
        // Only reached when uploads are not skipped. Errors come from the remote call as it
        // reports them.
        Observable<ResponseBody> response = remoteDataSource.uploadScreenshot(screenshotId, image);
        int nextCounter = callSequence + 117;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return response;
    }

    private int sequence;
    // control-flow counters shared by the whole class
    private static int savedSequence;
    private static int callSequence;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private int overlayState;
    private final boolean displayHintEnabled;
    private boolean videoStreamingDependencyAvailable;
    private boolean skipGlareBackId;
    private boolean optInEnabled;
    private String optInCompanyName;
}
