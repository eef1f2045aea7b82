package com.telrofen.welcome_sdk.data;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static final byte[] encodedBytes = null;
    // Branch state shared by all calls; its parity picks the path taken
    private static int flowCounter;
    private static int flowParity;
    private int retryCount;
    private boolean hasIdFront;
    private boolean idScanDone;
    private int activeIndex;
    private boolean captureKitReady;
    private Modules modules;
    private boolean validationSkipped;
    private final boolean delayedMode;
    private int expiryCheckDigit;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private static void decodeConstant(int offset, byte base, int length, Object[] out) {
        byte[] data = encodedBytes;
        int size = length * 2 + 1;
        int value = 121 - base;
        int index = offset * 4 + 4;
        byte[] result = new byte[size];
        int position;
        if (data == null) {
            position = 0;
            value = index++ + -value;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == size) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value += -delta;
        }
    }

    private Observable<ResponseAddFace> executeWithEncryptedPayload(String payload,
            Function2<String, String, Observable<ResponseAddFace>> function) {
        return (Observable) invokeMember(new Object[]{this, payload, function}, 860086963, -860086949,
                System.identityHashCode(this));
    }

    private Observable addFaceRequest(Map map, boolean flag, String token, String payload) {
        int step = flowCounter + 35;
        flowParity = step % 128;
        Observable<ResponseAddFace> observable = remoteDataSource.addFace(token, payload, map, flag);
        int next = flowCounter + 9;
        flowParity = next % 128;
        return observable;
    }

    private Observable addFaceRequestWithCaptureType(Map map, CaptureType type, String token, String payload) {
        int step = flowCounter + 103;
        flowParity = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.addFaceWithCaptureType(token, payload, map, type).onErrorResumeNext(e -> {
                return handleAddFaceError(e);
            });
            throw null;
        }
        Observable<ResponseAddFace> observable = remoteDataSource.addFaceWithCaptureType(token, payload, map, type)
                .onErrorResumeNext(e -> {
                    return handleAddFaceError(e);
                });
        int next = flowParity + 117;
        flowCounter = next % 128;
        return observable;
    }

    private ObservableSource continueWithTextAfterStart(String value, ResponseOnboardingStart start) {
        return (ObservableSource) invokeMember(new Object[]{this, value, start}, 440764660, -440764650,
                System.identityHashCode(this));
    }

    private static Object fetchIdSummaryAfterStartImpl(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdProcessResult result = (IdProcessResult) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = flowCounter + 43;
        flowParity = step % 128;
        if (step % 2 == 0) {
            repository.fetchIdSummary(result);
            throw null;
        }
        return repository.fetchIdSummary(result);
    }

    private ObservableSource addDocumentIdAfterStart(String documentId, ResponseOnboardingStart start) {
        int step = flowParity + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            addDocumentId(documentId);
            throw null;
        }
        return addDocumentId(documentId);
    }

    private static Object videoSelfieCompareAfterStartImpl(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = flowParity + 95;
        flowCounter = step % 128;
        Observable<ResponseSuccess> observable = repository.videoSelfieCompareFrontIdOcr(value);
        int next = flowCounter + 83;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    private static Object executeWithEncryptedPayloadImpl(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String payload = (String) args[1];
        Function2 function = (Function2) args[2];
        int step = flowCounter + 3;
        flowParity = step % 128;
        Observable observable = repository.executeWithToken(token -> invokeWithEncryptedPayload(payload, function, token));
        int next = flowCounter + 97;
        flowParity = next % 128;
        if (next % 2 == 0) {
            int crash = 67 / 0;
        }
        return observable;
    }

    private ObservableSource addNameAfterStart(String name, ResponseOnboardingStart start) {
        int step = flowParity + 53;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            addName(name);
            throw null;
        }
        return addName(name);
    }

    public void addFace(FaceInfo faceInfo) {
        int step = flowCounter + 31;
        flowParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.addFace(faceInfo);
            throw null;
        }
        localDataSource.addFace(faceInfo);
    }

    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean applyGrayFilter) {
        if (isSubmitOnlyMode()) {
            return Observable.just(new ResponseGetImages());
        }
        if (!isOnboardingResumeNeeded()) {
            return remoteDataSource.getImages(getToken(), imageTypes, applyGrayFilter);
        }
        int step = flowParity + 63;
        flowCounter = step % 128;
        Observable observable = resumeOnboarding()
                .flatMap(start -> getImagesAfterStart(imageTypes, applyGrayFilter, start));
        int next = flowCounter + 89;
        flowParity = next % 128;
        return observable;
    }

    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean initializeSequence) {
        if (isOnboardingResumeNeeded()) {
            int step = flowParity + 117;
            flowCounter = step % 128;
            Single<ResponseOnboardingStart> single = resumeOnboardingSingle();
            if (step % 2 != 0) {
                single.flatMap(start -> processFaceAfterStart(matchType, initializeSequence, start));
                throw null;
            }
            return single.flatMap(start -> processFaceAfterStart(matchType, initializeSequence, start));
        }
        Single<ResponseProcessFace> response = remoteDataSource.processFace(getToken(), matchType, initializeSequence);
        int next = flowCounter + 113;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return response;
    }

    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> events) {
        int step = flowParity + 93;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            areEventsDisabled();
            throw null;
        }
        if (areEventsDisabled()) {
            return Observable.just(new ResponseSuccess(false));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = events;
        Observable observable = (Observable) RemoteDataSource.invokeMember(args, 1213879296, -1213879278,
                System.identityHashCode(source));
        int next = flowCounter + 19;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    private Observable uploadIdScanRequest(UploadIdScanRequest request, String token) {
        int step = flowParity + 71;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.uploadIdScan(token, request).onErrorResumeNext(e -> {
                return handleIdScanError(e);
            });
            throw null;
        }
        return remoteDataSource.uploadIdScan(token, request).onErrorResumeNext(e -> {
            return handleIdScanError(e);
        });
    }

    @NonNull
    private <T> Observable<T> executeWithToken(Function<String, Observable<T>> apiCallFunction) {
        int step = flowParity + 103;
        flowCounter = step % 128;
        resume: {
            if (step % 2 == 0) {
                if (isOnboardingResumeNeeded()) {
                    break resume;
                }
            } else {
                boolean resumeNeeded = isOnboardingResumeNeeded();
                int crash = 90 / 0;
                if (resumeNeeded) {
                    break resume;
                }
            }
            Observable<T> observable;
            try {
                observable = apiCallFunction.apply(getToken());
            } catch (Exception e) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte key = (byte) (92 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int length = 37 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] out = new Object[1];
                decodeString("",
                        key, length, out);
                Timber.e(e, ((String) out[0]).intern());
                return Observable.error(e);
            }
            int next = flowCounter + 23;
            flowParity = next % 128;
            return observable;
        }
        int next = flowParity + 17;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            Observable observable = resumeOnboarding().flatMap(start -> executeWithTokenAfterStart(apiCallFunction, start));
            int crash = 57 / 0;
            return observable;
        }
        return resumeOnboarding().flatMap(start -> executeWithTokenAfterStart(apiCallFunction, start));
    }

    private Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchOcrSummary(boolean flag) {
        int step = flowCounter + 55;
        flowParity = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.getOcrData(getToken(), flag).flatMap(data -> processOcrData(flag, data))
                    .flatMap(result -> fetchIdSummaryIfNeeded(result));
            throw null;
        }
        Observable observable = remoteDataSource.getOcrData(getToken(), flag)
                .flatMap(data -> processOcrData(flag, data))
                .flatMap(result -> fetchIdSummaryIfNeeded(result));
        int next = flowCounter + 23;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    private ObservableSource processAntifraudAfterStart(ResponseOnboardingStart start) {
        int step = flowParity + 99;
        flowCounter = step % 128;
        Observable<ResponseAntifraud> observable = processAntifraud();
        int next = flowCounter + 85;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    private ObservableSource finishOnboardingAfterStart(ResponseOnboardingStart start) {
        int step = flowParity + 5;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            finishOnboarding();
            throw null;
        }
        Observable<ResponseFinishOnboarding> observable = finishOnboarding();
        int next = flowCounter + 99;
        flowParity = next % 128;
        return observable;
    }

    private static Object invokeWithEncryptedPayloadImpl(Object[] args) {
        String payload = (String) args[0];
        Function2 function = (Function2) args[1];
        String token = (String) args[2];
        int step = flowParity + 63;
        flowCounter = step % 128;
        Observable observable;
        try {
            observable = (Observable) function.invoke(token,
                    SecurityUtils.encrypt(payload, SecurityUtils.buildKey(payload, SecurityUtils.getSecret())));
        } catch (Exception e) {
            int[] encoded = {};
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
            Object[] out = new Object[1];
            decodeIntString(encoded, length, out);
            Timber.e(e, ((String) out[0]).intern());
            return Observable.error(e);
        }
        int next = flowCounter + 111;
        flowParity = next % 128;
        return observable;
    }

    private void clearLocalData() {
        int step = flowCounter + 31;
        flowParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.clearData();
            throw null;
        }
        localDataSource.clearData();
        int next = flowCounter + 59;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static Object fetchIdSummaryIfNeededImpl(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdProcessResult result = (IdProcessResult) args[1];
        int step = flowCounter + 7;
        flowParity = step % 128;
        if (step % 2 == 0) {
            repository.getIdFrontResult();
            throw null;
        }
        if (repository.getIdFrontResult() == null && !IncodeWelcome.getInstance().isDelayedMode()) {
            int next = flowParity + 21;
            flowCounter = next % 128;
            Observable<Pair<IdProcessResult, ResponseIdSummary>> observable = repository.fetchIdSummary(result);
            int last = flowParity + 43;
            flowCounter = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
            return observable;
        }
        return Observable.just(new Pair(result, null));
    }

    private void clearCaptureFiles() {
        int step = flowParity + 79;
        flowCounter = step % 128;
        AudioVideoUtils.clearFiles(this);
        int next = flowParity + 49;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 9 / 0;
        }
    }

    private static Object sendBackIdScanAfterStartImpl(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        UploadIdScanRequest request = (UploadIdScanRequest) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = flowCounter + 65;
        flowParity = step % 128;
        if (step % 2 == 0) {
            repository.sendBackIdScan(request);
            throw null;
        }
        Observable<ResponseIdScan> observable = repository.sendBackIdScan(request);
        int next = flowCounter + 67;
        flowParity = next % 128;
        if (next % 2 != 0) {
            return observable;
        }
        int crash = 99 / 0;
        return observable;
    }

    private ObservableSource sendGeolocationAfterStart(double latitude, double longitude, String addressPart1,
            String addressPart2, String addressPart3, String addressPart4, String addressPart5, String addressPart6,
            String addressPart7, String addressPart8, String addressPart9, ResponseOnboardingStart start) {
        int step = flowParity + 45;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            sendGeolocation(latitude, longitude, addressPart1, addressPart2, addressPart3, addressPart4,
                    addressPart5, addressPart6, addressPart7, addressPart8, addressPart9);
            throw null;
        }
        Observable<ResponseGeolocation> observable = sendGeolocation(latitude, longitude, addressPart1, addressPart2,
                addressPart3, addressPart4, addressPart5, addressPart6, addressPart7, addressPart8, addressPart9);
        int next = flowParity + 107;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private static Observable invokeWithEncryptedPayload(String payload, Function2 function, String token) {
        return (Observable) invokeMember(new Object[]{payload, function, token}, -1411920831, 1411920842,
                (int) System.currentTimeMillis());
    }

    private ObservableSource continueAfterStart(ResponseOnboardingStart start) {
        return (ObservableSource) invokeMember(new Object[]{this, start}, 1465518020, -1465518014,
                System.identityHashCode(this));
    }

    private ObservableSource proceedWithTextAfterStart(String value, ResponseOnboardingStart start) {
        return (ObservableSource) invokeMember(new Object[]{this, value, start}, 1200272612, -1200272610,
                System.identityHashCode(this));
    }

    private ObservableSource fetchIdSummaryIfNeeded(IdProcessResult result) {
        return (ObservableSource) invokeMember(new Object[]{this, result}, -1520427025, 1520427034,
                System.identityHashCode(this));
    }

    private static boolean isSubmitOnlyMode() {
        int step = flowCounter + 125;
        flowParity = step % 128;
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int next = flowCounter + 121;
        flowParity = next % 128;
        return submitOnlyMode;
    }
}
