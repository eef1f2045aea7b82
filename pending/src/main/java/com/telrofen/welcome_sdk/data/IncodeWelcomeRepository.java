package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static final byte[] encodedBytes = null;
    private static final int encodedOffset = 0;
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static int decodeState;
    private static int decodeStep;
    // Rolling counters read and advanced by most methods to pick a branch.
    private static int flowState;
    private static int flowStep;
    private static int[] encodedTable;
    private static char encodedCharSeed;
    private static char[] encodedChars;

    private int retryCount;
    private boolean pendingFlag;
    private String currentToken;
    private ScreenName screenName;
    private boolean drawableEnabled;
    private boolean obbReady;
    private int childIndex;
    private boolean captureKitReady;
    private Modules modules;
    private boolean validationSkipped;
    private final boolean flagEnabled;
    private int expiryCounter;
    private boolean approved;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    static {
        initEncodedData();
        // Both counter pairs start at 0 and 1 here, before any method reads them.
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        encodedTable = new int[]{-2050547309, -748501560, 33311785, 589507231, 674706310, 2103677674, 32957810,
                -260538799, 1701248525, 2010371559, -217537211, -1549509001, 318373035, 1001350102, 674372966,
                1068434272, -106142938, 1668959547};
        encodedCharSeed = '\uf35e';
        encodedChars = new char[]{'\uc6a5', '\uc6ac', '\uc6ae', '\uc6aa', '\uc55f', '\uc6a6', '\uc69d', '\uc6a3',
                '\uc6b4', '\uc558', '\uc6b6', '\uc68c', '\uc687', '\uc6b7', '\uc6e2', '\uc551', '\uc55a', '\uc6ed',
                '\uc6b0', '\uc55b', '\uc6b5', '\uc6ab', '\uc55d', '\uc6a7', '\uc559', '\uc6b2', '\uc6a1', '\uc550',
                '\uc6a9', '\uc6a4', '\uc6ad', '\uc55c', '\uc6af', '\uc55e', '\uc6a0', '\uc6b1'};
    }

    /**
     * Pairs the process result and summary unchanged.
     */
    private static Pair toResultPair(IdProcessResult processResult, ResponseIdSummary summary) {
        Pair data = new Pair<>(processResult, summary);
        // The counters stay within 0..127 because each update is taken mod 128. For example,
        // flowStep 60 plus 91 is 151, which leaves flowState at 23.
        int nonce = flowStep + 91;
        flowState = nonce % 128;
        int view = nonce % 2;
        return data;
    }

    /**
     * Fills the persisted ID results from the summary only when no front result has been stored
     * yet, so an earlier capture is never overwritten. The returned pair is rebuilt with the same
     * process result and summary.
     */
    private Pair persistScanResults(Pair pair) {
        IdScanResult persisted = getIdFrontResult();
        ResponseIdSummary summary = (ResponseIdSummary) pair.second;
        if (persisted == null) {
            if (summary != null) {
                int next = flowState + 93;
                flowStep = next % 128;
                int offsetVal = next % 2;
                AddResult front = summary.getFrontResult();
                AddResult back = summary.getBackResult();
                if (front != null) {
                    persisted = IdScanResultHelperKt.createIdScanResultFromIdSummary(front,
                            (Boolean) ResponseIdSummary.dispatch(new Object[]{summary}, -1179017969,
                            1179017969, System.identityHashCode(summary)));
                }
                IdScanResult backResult;
                // The back side is built only when this summary flag is false and the summary has
                // a back result. The same flag is passed in when building each side.
                if (!(Boolean) ResponseIdSummary.dispatch(new Object[]{summary}, -1179017969,
                        1179017969, System.identityHashCode(summary)) && back != null) {
                    backResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(back,
                            (Boolean) ResponseIdSummary.dispatch(new Object[]{summary}, -1179017969,
                            1179017969, System.identityHashCode(summary)));
                } else {
                    backResult = null;
                }
                // Each side is written only if it was built. A summary without a front result
                // leaves nothing stored, so a later call can still fill it.
                if (persisted != null) {
                    persistIdFrontResult(persisted);
                }
                if (backResult != null) {
                    persistIdBackResult(backResult);
                }
            } else {
                // With no summary, a front result with scanStatus -1 is stored, so the next call
                // finds a persisted front result and does not try again.
                IdScanResult emptyResult = new IdScanResult();
                emptyResult.scanStatus = -1;
                persistIdFrontResult(emptyResult);
            }
        }
        Pair pair2 = new Pair<>((IdProcessResult) pair.first, summary);
        int note = flowStep + 71;
        flowState = note % 128;
        int nonceVal = note % 2;
        return pair2;
    }

    /**
     * Stores the OCR data locally and hands back the same customer object, so this can sit in a
     * map step of a chain.
     */
    private ResponseApproveCustomer applyOcrData(ResponseApproveCustomer customer, ResponseOCRData ocrData) {
        int ratio = flowState + 47;
        flowStep = ratio % 128;
        int wordCount = ratio % 2;
        int zero = 0;
        int oddRatio = wordCount == 0 ? 0 : 1;
        storeOcrData(ocrData);
        if (oddRatio == 0) {
            throw null;
        }
        int paragraphCount = flowStep + 33;
        flowState = paragraphCount % 128;
        if ((paragraphCount % 2 == 0 ? 1 : zero) != 1) {
            throw null;
        }
        return customer;
    }

    /**
     * The remote call takes the string first and the form second, the reverse of this method's
     * parameter order.
     */
    private Observable submitEkycForm(EKYCForm ekycForm, String s) {
        int next = flowState + 59;
        flowStep = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            remoteDataSource.submitEkycForm(s, ekycForm);
            throw null;
        }
        return remoteDataSource.submitEkycForm(s, ekycForm);
    }

    private Observable submitEkybForm(EKYBForm ekyb, String token) {
        int next = flowStep + 49;
        flowState = next % 128;
        int parity = next % 2;
        // Arguments are packed as data source, token, form, in that order.
        Object[] args = new Object[3];
        args[0] = remoteDataSource;
        args[1] = token;
        args[2] = ekyb;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 854120659, -854120655,
                System.identityHashCode(remoteDataSource));
        int after = flowStep + 45;
        flowState = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * The start response is not read. This step only sequences the payment proof request after the
     * onboarding start emits.
     */
    private ObservableSource getPaymentProofInfoStep(ResponseOnboardingStart start) {
        int next = flowStep + 113;
        flowState = next % 128;
        int parity = next % 2;
        Observable<ResponsePaymentProofInfo> observable = getPaymentProofInfo();
        int after = flowState + 61;
        flowStep = after % 128;
        if ((after % 2 == 0 ? 72 : 76) == 72) {
            throw null;
        }
        return observable;
    }

    private ObservableSource dispatchStringStep(String str, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, str, start}, 186086275, -186086260,
                System.identityHashCode(this));
    }

    /**
     * The start response is not read. This step only sequences the NOM151 archive request after
     * the onboarding start emits.
     */
    private ObservableSource addNom151ArchiveStep(ResponseOnboardingStart start) {
        int next = flowStep + 3;
        flowState = next % 128;
        if ((next % 2 != 0 ? 39 : 20) != 20) {
            addNOM151Archive();
            throw null;
        }
        Observable<ResponseAddNOM151Archive> observable = addNOM151Archive();
        int after = flowStep + 89;
        flowState = after % 128;
        int parity = after % 2;
        return observable;
    }

    /**
     * The start response is ignored, and only the string is sent as QR code text.
     */
    private ObservableSource addQrCodeTextStep(String str, ResponseOnboardingStart start) {
        int next = flowStep + 83;
        flowState = next % 128;
        int parity = next % 2;
        Observable<ResponseSuccess> observable = addQrCodeText(str);
        int after = flowState + 117;
        flowStep = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * The start response is ignored, and only the string is passed to session creation.
     */
    private SingleSource createOpenTokSessionStep(String str, ResponseOnboardingStart start) {
        int next = flowStep + 23;
        flowState = next % 128;
        int parity = next % 2;
        Single<ResponseCreateSession> single = createOpenTokSession(str);
        int after = flowStep + 117;
        flowState = after % 128;
        int afterParity = after % 2;
        return single;
    }

    /**
     * The start response is not read. This step only sequences payment proof processing after the
     * onboarding start emits.
     */
    private ObservableSource processPaymentProofStep(ResponseOnboardingStart start) {
        int next = flowStep + 105;
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            processPaymentProof();
            throw null;
        }
        Observable<ResponseSuccess> observable = processPaymentProof();
        int after = flowStep + 75;
        flowState = after % 128;
        if ((after % 2 != 0 ? 51 : 15) != 15) {
            throw null;
        }
        return observable;
    }

    /**
     * Only the base64 image is passed directly. coords and origin are captured by the callback,
     * which receives the two strings and builds the add-face request from them.
     */
    public Observable<ResponseAddFace> addFace(String idFrontBase64, @Nullable Map<String, Float> coords, @NonNull CaptureType origin) {
        int next = flowState + 53;
        flowStep = next % 128;
        int parity = next % 2;
        IncodeWelcomeRepository repository = this;
        Observable observable = (Observable) dispatch(new Object[]{this, idFrontBase64,
                (Function2<String, String, Observable>) (first, second) -> repository.addFaceRequest(coords, origin,
                first, second)}, 860086963, -860086949, System.identityHashCode(this));
        int after = flowStep + 103;
        flowState = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * When shouldSkipImages is true, an empty ResponseGetImages is emitted and no request is made.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes) {
        int next = flowState + 117;
        flowStep = next % 128;
        skip: {
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                if (!shouldSkipImages()) {
                    break skip;
                }
            } else {
                boolean skipImages = shouldSkipImages();
                int fault = 50 / 0;
                if (!skipImages) {
                    break skip;
                }
            }
            Observable observable = Observable.just(new ResponseGetImages());
            int after = flowStep + 37;
            flowState = after % 128;
            int parity = after % 2;
            return observable;
        }
        IncodeWelcomeRepository repository = this;
        // The same imageTypes array goes to the request and to mapImages, so the response is
        // mapped against the list that was asked for.
        return remoteDataSource.getImages(getToken(), imageTypes, false)
                .map(images -> repository.mapImages(imageTypes, images));
    }

    /**
     * This overload always matches with ID_SELFIE. The Single result is turned into an Observable
     * so it fits the observable chains used by callers.
     */
    public Observable<ResponseProcessFace> processFace(boolean hasBiometrics) {
        int next = flowState + 99;
        flowStep = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            processFace(FaceMatch.MatchType.ID_SELFIE, hasBiometrics).toObservable();
            throw null;
        }
        Observable<ResponseProcessFace> observable = processFace(FaceMatch.MatchType.ID_SELFIE, hasBiometrics).toObservable();
        int after = flowStep + 101;
        flowState = after % 128;
        if ((after % 2 != 0 ? 9 : 8) != 8) {
            int fault = 28 / 0;
        }
        return observable;
    }

    public Observable<ResponseSuccess> sendEvents(@NonNull String eventType, @NonNull List<InterviewEvent> payload) {
        int next = flowState + 77;
        flowStep = next % 128;
        int divResult = next % 2;
        // A skipped send emits ResponseSuccess(false) rather than an error, so subscribers have to
        // check the flag to tell a skipped send from a sent one.
        if (shouldSkipEvents()) {
            return Observable.just(new ResponseSuccess(false));
        }
        // Arguments are packed as data source, event type, payload, in that order.
        Object[] args = new Object[3];
        args[0] = remoteDataSource;
        args[1] = eventType;
        args[2] = payload;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 1213879296, -1213879278,
                System.identityHashCode(remoteDataSource));
        int spot = flowState + 109;
        flowStep = spot % 128;
        if ((spot % 2 == 0 ? 96 : 58) == 96) {
            throw null;
        }
        return observable;
    }

    /**
     * Used as the map step in getImages, receiving the types that were requested along with the
     * response.
     */
    private ResponseGetImages mapImages(ImageType[] imageTypes, ResponseGetImages images) {
        return (ResponseGetImages) dispatch(new Object[]{this, imageTypes, images}, 934944241, -934944240,
                System.identityHashCode(this));
    }

    /**
     * The remote call takes the image first, then the model, then the decode flag.
     */
    private Observable submitIdInfo(IdInfoModel idInfoModel, boolean decode, String image) {
        int next = flowStep + 15;
        flowState = next % 128;
        int parity = next % 2;
        Observable<ResponseSuccess> observable = remoteDataSource.submitIdInfo(image, idInfoModel, decode);
        int after = flowState + 47;
        flowStep = after % 128;
        int afterParity = after % 2;
        return observable;
    }
}
