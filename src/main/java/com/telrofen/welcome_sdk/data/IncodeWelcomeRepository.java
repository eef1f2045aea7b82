/*
 * Acts as the single gateway between the onboarding screens and two injected stores:
 * RemoteDataSource for server calls and LocalDataSource for persisted session, OCR and
 * configuration values. Most server methods first call shouldResumeOnboarding. When an interview
 * id is stored but no token, they call resumeOnboarding, whose doOnNext saves the fresh token, and
 * then re-enter the request through a helper that takes the start response. startOnboarding clears
 * the old session before saving the new one, while a resume only overwrites it. ID processing
 * chains upload, OCR read, summary fetch and scan-result persistence, and getResults polls the
 * finished status before fetching results.
 */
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
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils;
import io.reactivex.functions.Function;
import timber.log.Timber;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import java.io.File;
import kotlin.jvm.functions.Function0;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import retrofit2.HttpException;
import android.annotation.SuppressLint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Iterator;
import javax.inject.Inject;
import okhttp3.ResponseBody;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import android.graphics.PointF;
import android.view.View;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import io.reactivex.Maybe;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.modules.IdScan;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.schedulers.Schedulers;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.results.EventResult;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;

/**
 * The scope annotation lets the injector hand out one shared instance for its component. The
 * instance fields below (current module, screen name, counts and availability flags) therefore act
 * as session state seen by every caller, and they are not written to the local store.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    private static final byte[] encodedBytes = null;
    private static final int encodedOffset = 0;
    /**
     * Public limit of seven polls. checkFinished and isFinished compare checkCount with the
     * literal 7 rather than this constant, so changing the constant alone does not change how long
     * getResults polls.
     */
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static int decodeState;
    private static int decodeStep;
    // Rolling counters read and advanced by most methods to pick a branch.
    private static int flowState;
    private static int flowStep;
    private static int[] encodedTable;
    private static char encodedCharSeed;
    private static char[] encodedChars;

    /**
     * isRetry treats any value above zero as a retry. While that holds, fetchOCRData returns an
     * error Observable and sends no OCR request.
     */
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
    private boolean flagEnabled;
    private int expiryCounter;
    private boolean approved;
    /**
     * Injected once through the constructor. Every getter and setter below reads or writes through
     * it. Its stored token and interview id decide whether shouldResumeOnboarding asks for a
     * resume.
     */
    private final LocalDataSource localDataSource;
    /**
     * Injected server gateway. Most calls pass the stored token from getToken first. Others, such
     * as the face-login, workflow and flow fetches, take their identifiers from the caller
     * instead.
     */
    private final RemoteDataSource remoteDataSource;

    static {
        initStatics();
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
     * Map step of fetchIdSummary. It pairs the process result given to fetchIdSummary with the
     * summary the server returned, and the pair then reaches persistScanResults unchanged.
     */
    private static Pair toResultPair(IdProcessResult processResult, ResponseIdSummary summary) {
        Pair data = new Pair<>(processResult, summary);
        int nonce = flowStep + 91;
        flowState = nonce % 128;
        int view = nonce % 2;
        return data;
    }

    /**
     * Last map step of processId. Scan results are written only when no front result is stored
     * yet, so a later pass in the same session leaves earlier results in place. With a summary it
     * builds the front result and, depending on a Boolean read from the summary, the back result.
     * Without a summary it stores a placeholder front result. It returns a fresh pair holding the
     * original process result and the summary.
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
                // The Boolean read through ResponseIdSummary.dispatch is passed to the helper when
                // building the front result. The same Boolean decides below whether a back result
                // is built at all.
                if (front != null) {
                    persisted = IdScanResultHelperKt.createIdScanResultFromIdSummary(front,
                            (Boolean) ResponseIdSummary.dispatch(new Object[]{summary}, -1179017969,
                            1179017969, System.identityHashCode(summary)));
                }
                IdScanResult backResult;
                // A back result is built only when that Boolean is false and the summary carries a
                // back part. Otherwise backResult stays null and nothing is saved for the back.
                if (!(Boolean) ResponseIdSummary.dispatch(new Object[]{summary}, -1179017969,
                        1179017969, System.identityHashCode(summary)) && back != null) {
                    backResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(back,
                            (Boolean) ResponseIdSummary.dispatch(new Object[]{summary}, -1179017969,
                            1179017969, System.identityHashCode(summary)));
                } else {
                    backResult = null;
                }
                // Each result is saved only when one was built. If the summary has no front part,
                // the store keeps reporting no front result, and the next
                // fetchIdSummaryIfNeededImpl will request the summary again.
                if (persisted != null) {
                    persistIdFrontResult(persisted);
                }
                if (backResult != null) {
                    persistIdBackResult(backResult);
                }
            } else {
                // A null summary reaches this point from the capture-only branch of
                // idSummarySource or from delayed mode in fetchIdSummaryIfNeededImpl. Storing a
                // placeholder with scanStatus -1 makes the front result non-null, so later passes
                // skip this block.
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
     * Result selector of the approve flatMap. It stores the OCR fields read for the approved
     * customer into the local store and returns the customer response unchanged, so the following
     * doOnNext still receives the customer.
     */
    private ResponseApproveCustomer applyOcrData(ResponseApproveCustomer customer, ResponseOCRData ocrData) {
        int ratio = flowState + 47;
        flowStep = ratio % 128;
        int wordCount = ratio % 2;
        int zero = 0;
        int oddRatio = wordCount == 0 ? 0 : 1;
        // storeOcrData dereferences the address fields and the extended OCR map without checks, so
        // the OCR response for the customer must carry both.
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
     * The remote call takes the token first and the form second, the reverse of this method's
     * parameter order.
     */
    private Observable submitEkycForm(EKYCForm ekycForm, String token) {
        int next = flowState + 59;
        flowStep = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            remoteDataSource.submitEkycForm(token, ekycForm);
            throw null;
        }
        // Reached from processEKYCChecks through executeWithToken. The second argument is whatever
        // executeWithToken supplies, which is the value of getToken at the time it runs.
        return remoteDataSource.submitEkycForm(token, ekycForm);
    }

    /**
     * EKYB counterpart of submitEkycForm. The data source, token and form are packed in that order
     * and routed through RemoteDataSource.dispatch. processEKYBChecks reaches it through
     * executeWithToken, which supplies the token.
     */
    private Observable submitEkybForm(EKYBForm ekyb, String token) {
        int next = flowStep + 49;
        flowState = next % 128;
        int parity = next % 2;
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
     * flatMap step of getPaymentProofInfo after a resume. The start response only orders the
     * calls. getPaymentProofInfo runs again, checks shouldResumeOnboarding afresh and, with the
     * token saved by applyStart, goes to the server directly.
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

    /**
     * Resume step of videoSelfieCompareFrontId. The key pair 186086275 + -186086260 = 15 selects
     * case 15 of dispatch, which calls videoSelfieCompareFrontId again with the same string.
     */
    private ObservableSource dispatchStringStep(String str, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, str, start}, 186086275, -186086260,
                System.identityHashCode(this));
    }

    /**
     * Resume step of addNOM151Archive. The nested addNOM151Archive re-checks
     * shouldResumeOnboarding and, once applyStart has stored a token, calls the remote source with
     * it.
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
     * Resume step of addQrCodeText. The text is carried into a second addQrCodeText call, which
     * then finds a stored token and sends it directly.
     */
    private ObservableSource addQrCodeTextStep(String text, ResponseOnboardingStart start) {
        int next = flowStep + 83;
        flowState = next % 128;
        int parity = next % 2;
        Observable<ResponseSuccess> observable = addQrCodeText(text);
        int after = flowState + 117;
        flowStep = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * Resume step of createOpenTokSession. It returns a SingleSource because that flow turns the
     * resume Observable into a Single with singleOrError before flatMap.
     */
    private SingleSource createOpenTokSessionStep(String clientReferenceId, ResponseOnboardingStart start) {
        int next = flowStep + 23;
        flowState = next % 128;
        int parity = next % 2;
        Single<ResponseCreateSession> single = createOpenTokSession(clientReferenceId);
        int after = flowStep + 117;
        flowState = after % 128;
        int afterParity = after % 2;
        return single;
    }

    /**
     * Resume step of processPaymentProof. The nested call sees the token that applyStart saved in
     * resumeOnboarding's doOnNext.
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
     * Encrypts the ID front image and sends it with the face coordinates and capture type. The key
     * pair 860086963 + -860086949 = 14 picks executeWithEncryptedPayloadImpl, which goes through
     * executeWithToken. The lambda then receives the token first and the encrypted payload second.
     * addFaceRequestWithCaptureType maps server errors through mapError.
     */
    public Observable<ResponseAddFace> addFace(String idFrontBase64, @Nullable Map<String, Float> coords, @NonNull CaptureType origin) {
        int next = flowState + 53;
        flowStep = next % 128;
        int parity = next % 2;
        Observable observable = (Observable) dispatch(new Object[]{this, idFrontBase64,
                (Function2<String, String, Observable>) (first, second) -> addFaceRequestWithCaptureType(coords, origin,
                first, second)}, 860086963, -860086949, System.identityHashCode(this));
        int after = flowStep + 103;
        flowState = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * Fetches images without the gray filter and saves each returned one to disk through
     * mapImages. In submit-only mode no request is made and an empty ResponseGetImages is emitted.
     * This overload does not resume onboarding itself; getAndSaveImages does that before calling
     * it.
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
        // The token is read now, when the method is called. mapImages then runs saveImages on the
        // response before passing the same response downstream.
        return remoteDataSource.getImages(getToken(), imageTypes, false)
                .map(images -> mapImages(imageTypes, images));
    }

    /**
     * Shortcut for an ID-to-selfie match. It converts the Single from the two-argument processFace
     * into an Observable for callers that chain with flatMap. Resume handling is inherited from
     * that overload.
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

    /**
     * Sends interview events. In a capture-only session ResponseSuccess(false) is emitted locally
     * and nothing reaches the server. Otherwise the data source, token and payload go through
     * RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> sendEvents(@NonNull String eventType, @NonNull List<InterviewEvent> payload) {
        int next = flowState + 77;
        flowStep = next % 128;
        int divResult = next % 2;
        if (shouldSkipEvents()) {
            return Observable.just(new ResponseSuccess(false));
        }
        // Arguments are packed as data source, token, payload, in that order.
        Object[] args = new Object[3];
        args[0] = remoteDataSource;
        args[1] = getToken();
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
     * The key pair 934944241 + -934944240 sums to 1, so dispatch runs saveImages with this
     * repository, the requested types and the response.
     */
    private ResponseGetImages mapImages(ImageType[] imageTypes, ResponseGetImages images) {
        return (ResponseGetImages) dispatch(new Object[]{this, imageTypes, images}, 934944241, -934944240,
                System.identityHashCode(this));
    }

    /**
     * The remote call takes the token first, then the model, then the decode flag.
     */
    private Observable submitIdInfo(IdInfoModel idInfoModel, boolean decode, String token) {
        int next = flowStep + 15;
        flowState = next % 128;
        int parity = next % 2;
        // Reached from addOcrData through executeWithToken, which supplies the token. The decode
        // flag is passed on unchanged as the last argument.
        Observable<ResponseSuccess> observable = remoteDataSource.submitIdInfo(token, idInfoModel, decode);
        int after = flowState + 47;
        flowStep = after % 128;
        int afterParity = after % 2;
        return observable;
    }
    // Branch state shared by all calls; its parity picks the path taken
    private static int flowCounter;
    private static int flowParity = 1;
    private boolean hasIdFront;
    private boolean idScanDone;
    private int activeIndex;
    private boolean delayedMode;
    private int expiryCheckDigit;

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

    /**
     * Routes the same way as the public addFace: the key pair sums to 14 and runs
     * executeWithEncryptedPayloadImpl with the payload and the request function.
     */
    private Observable<ResponseAddFace> executeWithEncryptedPayload(String payload,
            Function2<String, String, Observable<ResponseAddFace>> function) {
        return (Observable) dispatch(new Object[]{this, payload, function}, 860086963, -860086949,
                System.identityHashCode(this));
    }

    /**
     * Request function for addFaceVideoSelfie. It receives the token and the encrypted payload
     * from invokeWithEncryptedPayloadImpl. Unlike addFaceRequestWithCaptureType it adds no
     * mapError step, so server errors reach subscribers as the remote source raises them.
     */
    private Observable addFaceRequest(Map coords, boolean videoSelfie, String token, String payload) {
        int step = flowCounter + 35;
        flowParity = step % 128;
        Observable<ResponseAddFace> observable = remoteDataSource.addFace(token, payload, coords, videoSelfie);
        int next = flowCounter + 9;
        flowParity = next % 128;
        return observable;
    }

    /**
     * Request function for addFace. It sends token, encrypted payload, coordinates and capture
     * type, and routes any error through mapError. mapError turns a matching 400 response into
     * ScanFacesNotFoundServerError and otherwise re-emits the cause or the original error.
     */
    private Observable addFaceRequestWithCaptureType(Map map, CaptureType type, String token, String payload) {
        int step = flowCounter + 103;
        flowParity = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.addFaceWithCaptureType(token, payload, map, type).onErrorResumeNext(e -> {
                return mapError((Throwable) e);
            });
            throw null;
        }
        Observable<ResponseAddFace> observable = remoteDataSource.addFaceWithCaptureType(token, payload, map, type)
                .onErrorResumeNext(e -> {
                    return mapError((Throwable) e);
                });
        int next = flowParity + 117;
        flowCounter = next % 128;
        return observable;
    }

    /**
     * Resume step of processLaborHistory. The key pair 440764660 + -440764650 = 10 selects case 10
     * of dispatch, which calls processLaborHistory again with the same tag.
     */
    private ObservableSource continueWithTextAfterStart(String value, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, value, start}, 440764660, -440764650,
                System.identityHashCode(this));
    }

    /**
     * Case 8 of dispatch, reached from idResultSource after fetchIdSummary had to resume
     * onboarding. It calls fetchIdSummary again with the same process result, which now goes to
     * the server directly.
     */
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

    /**
     * Resume step of addDocumentId. It re-runs addDocumentId with the same document id after the
     * start response has stored a token.
     */
    private ObservableSource addDocumentIdAfterStart(String documentId, ResponseOnboardingStart start) {
        int step = flowParity + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            addDocumentId(documentId);
            throw null;
        }
        return addDocumentId(documentId);
    }

    /**
     * Case 2 of dispatch, reached from proceedWithTextAfterStart (1200272612 + -1200272610 = 2).
     * That is the resume step of videoSelfieCompareFrontIdOcr, and this repeats that call with the
     * same value.
     */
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

    /**
     * Case 14 of dispatch. Encryption is wrapped in executeWithToken, so a pending resume runs
     * first. The token then reaches invokeWithEncryptedPayload, which encrypts the payload and
     * invokes the request function.
     */
    private static Object executeWithEncryptedPayloadImpl(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String payload = (String) args[1];
        Function2 function = (Function2) args[2];
        int step = flowCounter + 3;
        flowParity = step % 128;
        // invokeWithEncryptedPayload routes through dispatch with -1411920831 + 1411920842 = 11,
        // which reaches invokeWithEncryptedPayloadImpl.
        Observable observable = repository.executeWithToken(token -> invokeWithEncryptedPayload(payload, function, token));
        int next = flowCounter + 97;
        flowParity = next % 128;
        if (next % 2 == 0) {
            int crash = 67 / 0;
        }
        return observable;
    }

    /**
     * Resume step of addName. The nested addName sends the name through RemoteDataSource.dispatch
     * with the token saved by applyStart.
     */
    private ObservableSource addNameAfterStart(String name, ResponseOnboardingStart start) {
        int step = flowParity + 53;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            addName(name);
            throw null;
        }
        return addName(name);
    }

    /**
     * Local overload that stores the face record without any server call. getFaces,
     * getFacesByCustomerId, setFaces and removeFace work on the same local store.
     */
    public void addFace(FaceInfo faceInfo) {
        int step = flowCounter + 31;
        flowParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.addFace(faceInfo);
            throw null;
        }
        localDataSource.addFace(faceInfo);
    }

    /**
     * Fetches images and passes the gray-filter flag to the server, but does not save them to
     * disk. Submit-only mode short-circuits to an empty response. A pending resume re-enters this
     * method through imagesSourceWithFlag with the same types and flag.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean applyGrayFilter) {
        if (isSubmitOnlyMode()) {
            return Observable.just(new ResponseGetImages());
        }
        if (!shouldResumeOnboarding()) {
            return remoteDataSource.getImages(getToken(), imageTypes, applyGrayFilter);
        }
        int step = flowParity + 63;
        flowCounter = step % 128;
        Observable observable = resumeOnboarding()
                .flatMap(start -> imagesSourceWithFlag(imageTypes, applyGrayFilter, start));
        int next = flowCounter + 89;
        flowParity = next % 128;
        return observable;
    }

    /**
     * Requests a face match. When onboarding must be resumed it uses resumeOnboardingSingle, whose
     * doOnSuccess stores the start values. faceMatchSource then calls the remote processFace
     * directly instead of re-entering this method.
     */
    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean initializeSequence) {
        if (shouldResumeOnboarding()) {
            int step = flowParity + 117;
            flowCounter = step % 128;
            Single<ResponseOnboardingStart> single = resumeOnboardingSingle();
            if (step % 2 != 0) {
                single.flatMap(start -> faceMatchSource(matchType, initializeSequence, start));
                throw null;
            }
            return single.flatMap(start -> faceMatchSource(matchType, initializeSequence, start));
        }
        Single<ResponseProcessFace> response = remoteDataSource.processFace(getToken(), matchType, initializeSequence);
        int next = flowCounter + 113;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * Works like the two-argument overload: a capture-only session gets ResponseSuccess(false)
     * without a request, and otherwise the data source, token and events go through the same
     * RemoteDataSource.dispatch key pair.
     */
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
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 1213879296, -1213879278,
                System.identityHashCode(source));
        int next = flowCounter + 19;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Request function of sendFrontIdScan. It uploads with the token from executeWithToken. On
     * failure logError logs the throwable and re-emits it, so subscribers still see the original
     * error.
     */
    private Observable uploadIdScanRequest(UploadIdScanRequest request, String token) {
        int step = flowParity + 71;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.uploadIdScan(token, request).onErrorResumeNext(e -> {
                return logError(e);
            });
            throw null;
        }
        return remoteDataSource.uploadIdScan(token, request).onErrorResumeNext(e -> {
            return logError(e);
        });
    }

    /**
     * Runs a request that needs the session token. If a resume is due, the request waits for
     * resumeOnboarding and runs through tokenFunctionSource with the newly stored token. Otherwise
     * it runs at once with getToken(). An exception thrown while building the request is logged
     * and returned as Observable.error instead of being thrown to the caller.
     */
    @NonNull
    private <T> Observable<T> executeWithToken(Function<String, Observable<T>> apiCallFunction) {
        int step = flowParity + 103;
        flowCounter = step % 128;
        resume: {
            if (step % 2 == 0) {
                if (shouldResumeOnboarding()) {
                    break resume;
                }
            } else {
                boolean resumeNeeded = shouldResumeOnboarding();
                int crash = 90 / 0;
                if (resumeNeeded) {
                    break resume;
                }
            }
            Observable<T> observable;
            // Only the building of the request is guarded here. Errors emitted later by the
            // returned Observable pass through to subscribers untouched.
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
            Observable observable = resumeOnboarding().flatMap(start -> tokenFunctionSource(apiCallFunction, start));
            int crash = 57 / 0;
            return observable;
        }
        // tokenFunctionSource reads the token after applyStart has run in resumeOnboarding's
        // doOnNext, so the request uses the token from the start response.
        return resumeOnboarding().flatMap(start -> tokenFunctionSource(apiCallFunction, start));
    }

    /**
     * Second half of processId when the session is not capture-only. It reads OCR data with the
     * flag, and ocrResultSource turns the data into a successful IdProcessResult.
     * fetchIdSummaryIfNeeded then adds the ID summary, but only while no front scan result is
     * stored.
     */
    private Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchOcrSummary(boolean flag) {
        int step = flowCounter + 55;
        flowParity = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.fetchOCRData(getToken(), flag).flatMap(data -> ocrResultSource(flag, data))
                    .flatMap(result -> fetchIdSummaryIfNeeded((IdProcessResult) result));
            throw null;
        }
        Observable observable = remoteDataSource.fetchOCRData(getToken(), flag)
                .flatMap(data -> ocrResultSource(flag, data))
                .flatMap(result -> fetchIdSummaryIfNeeded((IdProcessResult) result));
        int next = flowCounter + 23;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Resume step of processAntifraud. The nested call sends the token through
     * RemoteDataSource.dispatch.
     */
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

    /**
     * Resume step of finishOnboarding. Once a token is stored, the nested call goes to
     * remoteDataSource.finishOnboarding.
     */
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

    /**
     * Case 11 of dispatch. The encryption key is built from the payload itself and the secret from
     * SecurityUtils. The request function receives the token first and the ciphertext second. Any
     * exception from encryption or from building the request is logged and returned as
     * Observable.error.
     */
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

    /**
     * Clears the whole local data source. clearLocalData calls this and then also saves a null
     * customer token.
     */
    private void resetLocalState() {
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

    /**
     * Case 9 of dispatch. The summary is fetched only when no front scan result is stored and
     * IncodeWelcome is not in delayed mode. Otherwise the result is paired with a null summary,
     * which persistScanResults treats as nothing to build. For example, once one processId has
     * stored a front result, the next one skips the summary request.
     */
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

    /**
     * Deletes capture files through AudioVideoUtils, passing this repository. clearSession calls
     * it after the images directory has been emptied.
     */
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

    /**
     * Case 5 of dispatch, reached from idScanSource (2077380214 + -2077380209 = 5) after
     * sendBackIdScan had to resume. It repeats the back upload with the same request.
     */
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

    /**
     * Resume step of sendGeolocation. The nine strings are passed on in the same order: country,
     * state, city, town, street, floor, apartment, postal code and formatted address.
     */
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

    /**
     * The seed is the current time. The switch arithmetic in dispatch cancels the seed out, so
     * only the key pair sum of 11 selects the handler.
     */
    private static Observable invokeWithEncryptedPayload(String payload, Function2 function, String token) {
        return (Observable) dispatch(new Object[]{payload, function, token}, -1411920831, 1411920842,
                (int) System.currentTimeMillis());
    }

    /**
     * Resume step of processGovernmentValidation. The key pair 1465518020 + -1465518014 = 6
     * selects case 6, which calls processGovernmentValidation again.
     */
    private ObservableSource continueAfterStart(ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, start}, 1465518020, -1465518014,
                System.identityHashCode(this));
    }

    /**
     * Resume step of videoSelfieCompareFrontIdOcr. The key pair sums to 2, which runs
     * videoSelfieCompareAfterStartImpl with the same value.
     */
    private ObservableSource proceedWithTextAfterStart(String value, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, value, start}, 1200272612, -1200272610,
                System.identityHashCode(this));
    }

    /**
     * Routes to case 9 (-1520427025 + 1520427034), fetchIdSummaryIfNeededImpl, with this
     * repository and the process result.
     */
    private ObservableSource fetchIdSummaryIfNeeded(IdProcessResult result) {
        return (ObservableSource) dispatch(new Object[]{this, result}, -1520427025, 1520427034,
                System.identityHashCode(this));
    }

    /**
     * Reads the submit-only flag from the IncodeWelcome singleton on every call, so a change there
     * applies to the next request. shouldSkipImages and both getImages overloads depend on it.
     */
    private static boolean isSubmitOnlyMode() {
        int step = flowCounter + 125;
        flowParity = step % 128;
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int next = flowCounter + 121;
        flowParity = next % 128;
        return submitOnlyMode;
    }
    /**
     * Both counters are static, so every instance shares them. Each update takes the result modulo
     * 128, so starting from 0 and 1 they stay within 0..127.
     */
    private static int sequence;
    private static int lastSequence = 1;

    private int overlayIndex;
    private boolean permissionFlag;
    private boolean drawableFlag;
    private boolean obbFlag;
    private boolean captureKitFlag;
    private boolean validationFlag;
    private boolean finalFlag;
    private int dateDigit;
    private boolean approvalFlag;

    /**
     * doOnNext action of resumeOnboarding. It copies token, interview id, interview code, opt-in
     * flag and company name from the start response. Unlike saveOnboardingStart it does not call
     * clearSession, so OCR fields, scan results and saved files survive a resume.
     */
    private void applyStart(ResponseOnboardingStart start) {
        int step = lastSequence + 107;
        sequence = step % 128;
        int parity = step % 2;
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        // The company name is read through ResponseOnboardingStart.dispatch and kept only in this
        // instance's optInCompanyName field, not in the local store.
        setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{start}, -2023905454, 2023905455,
                System.identityHashCode(start)));
        int nextStep = sequence + 45;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = 40 / 0;
    }

    /**
     * Saves null for both the front and back results. It is part of clearSession, so the next
     * processId builds and stores results again.
     */
    private void clearIdResults() {
        int step = lastSequence + 111;
        sequence = step % 128;
        int parity = step % 2;
        persistIdFrontResult(null);
        persistIdBackResult(null);
        int nextStep = sequence + 97;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 34 : 15) == 34) {
            throw null;
        }
    }

    /**
     * doOnSuccess action of resumeOnboardingSingle. It stores the same five start values as
     * applyStart, so the Single and Observable resume paths leave the same session state.
     */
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
     * flatMap step of approve. OCR data is read with the approved customer's token, not the
     * session token, through fetchOCRData. That call returns an error instead while a retry is
     * flagged, which fails the approve stream.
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

    /**
     * Resume step of sendOtp. The channel is carried into the nested sendOtp, which sends it with
     * the stored token.
     */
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

    /**
     * flatMap step of processAddressStatement. Before passing the success on, it triggers dispatch
     * case 12, fetchOcrDataIfReady. That either publishes empty OCR data in capture-only mode or
     * starts its own OCR fetch to refresh the name fields. The fetch is subscribed separately, so
     * its outcome does not change the value returned here.
     */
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

    /**
     * Resume step of addPhone. The phone and both flags are carried into the nested addPhone
     * unchanged.
     */
    private ObservableSource addPhoneSource(String phone, boolean otpVerification, boolean skipIfExists, ResponseOnboardingStart start) {
        int step = sequence + 81;
        lastSequence = step % 128;
        if ((step % 2 == 0 ? 77 : 31) != 31) {
            addPhone(phone, otpVerification, skipIfExists);
            throw null;
        }
        Observable<ResponseSuccess> observable = addPhone(phone, otpVerification, skipIfExists);
        int nextStep = sequence + 111;
        lastSequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 81 : 26) == 81) {
            throw null;
        }
        return observable;
    }

    /**
     * Resume step of verifyFace. The key pair 564985659 + -564985646 = 13 selects verifyFaceStep,
     * which calls verifyFace with the same image.
     */
    private ObservableSource dispatchSource(String image, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, image, start}, 564985659, -564985646,
                System.identityHashCode(this));
    }

    /**
     * Resume step of sendUnsafeEnvironment. The key pair -1612838393 + 1612838397 = 4 selects
     * unsafeEnvironmentSource, which repeats sendUnsafeEnvironment.
     */
    private ObservableSource dispatchStartSource(ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, start}, -1612838393, 1612838397,
                System.identityHashCode(this));
    }

    /**
     * Resume step of isManualCorrectionFinished. The nested call fetches the finished status with
     * the stored token.
     */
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

    /**
     * Resume step of sendSignature. The same file and progress listener go to the nested call, so
     * progress is reported to the caller's listener.
     */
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

    /**
     * Used by processFace after resumeOnboardingSingle. It calls the remote processFace directly
     * with the token stored by applyStartWithBranch, passing the match type and the flag
     * unchanged.
     */
    private SingleSource faceMatchSource(FaceMatch.MatchType matchType, boolean performLiveness, ResponseOnboardingStart start) {
        int step = lastSequence + 29;
        sequence = step % 128;
        int parity = step % 2;
        Single<ResponseProcessFace> single = remoteDataSource.processFace(getToken(), matchType, performLiveness);
        int nextStep = lastSequence + 77;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return single;
    }

    /**
     * Resume step of addUserConsent. The script, id and active flag are passed to the nested call
     * in the same order.
     */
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

    /**
     * Resume step of fetchIdSummary. The key pair 968904060 + -968904052 = 8 selects
     * fetchIdSummaryAfterStartImpl with the same process result.
     */
    private ObservableSource idResultSource(IdProcessResult result, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, result, start}, 968904060, -968904052,
                System.identityHashCode(this));
    }

    /**
     * Resume step of sendBackIdScan. The key pair 2077380214 + -2077380209 = 5 selects
     * sendBackIdScanAfterStartImpl with the same upload request.
     */
    private ObservableSource idScanSource(UploadIdScanRequest scanRequest, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, scanRequest, start}, 2077380214, -2077380209,
                System.identityHashCode(this));
    }

    /**
     * Resume step of videoSelfieCompareBackId. The nested call compares with the stored token.
     */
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
     * Case 4 of dispatch. After a resume, it repeats sendUnsafeEnvironment, which then sends the
     * stored token through RemoteDataSource.dispatch.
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

    /**
     * flatMap step of fetchOcrSummary. The boolean that processId passed as isBack arrives here as
     * useAutofill. The emitted IdProcessResult reports SUCCESS and wraps the OCR data, because a
     * failed OCR read has already ended the stream as an error before this step.
     */
    private ObservableSource ocrResultSource(boolean useAutofill, ResponseOCRData data) {
        int step = lastSequence + 15;
        sequence = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        // The OCR data goes to exactly one place: published when autofill is on, otherwise handed
        // to storeSecondIdOcrData.
        if (useAutofill) {
            publishOcrData(data);
        } else {
            storeSecondIdOcrData(data);
        }
        Observable observable = Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
        int nextStep = lastSequence + 21;
        sequence = nextStep % 128;
        int parity = nextStep % 2;
        return observable;
    }

    /**
     * repeatWhen handler for getResults. The key pair sums to 0, which matches no case, so
     * dispatch's default branch runs delayObservable. That delays each completion by three
     * seconds, so finished-status polls are about three seconds apart.
     */
    private static ObservableSource observableSource(Observable observable) {
        return (ObservableSource) dispatch(new Object[]{observable}, 1674798394, -1674798394,
                (int) System.currentTimeMillis());
    }

    /**
     * Resume step of sendDocumentScan. All five upload arguments are carried into the nested call
     * in their original order.
     */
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

    /**
     * onErrorResumeNext handler for the front ID upload. It logs the throwable with a decoded
     * message and re-emits the same throwable, so subscribers still see the original failure.
     */
    private static ObservableSource logError(Throwable throwable) {
        int step = sequence + 37;
        lastSequence = step % 128;
        int parity = step % 2;
        int[] encoded = {2094852288, -473264853, 933705726, 1874019754, -1051226837, 1820904078, -477556891, 1230606981,
                551930110, -1077867011, -2144372845, 1653226724};
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
        Object[] decoded = new Object[1];
        // Decodes the log message into decoded[0]
        decodeString(encoded, length, decoded);
        Timber.e(throwable, ((String) decoded[0]).intern());
        Observable observable = Observable.error(throwable);
        int nextStep = lastSequence + 1;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    // Routes a packed call to its handler; the case is derived from the three ints.
    public static Object dispatch(Object[] args, int keyHigh, int keyLow, int seed) {
        // The three derived values feed the switch expression below. Its per-bit terms reduce to
        // keyHigh + keyLow, so none of them selects a case on its own.
        int mask = ~(~keyHigh | keyLow);
        int notLow = ~keyLow;
        int notSeed = ~seed;
        Object result;
        int nextStep;
        // The switch value reduces to keyHigh + keyLow, and seed has no effect on it. For each bit
        // the weighted terms come to 0, 1 or 2, matching the sum of that bit in keyHigh and
        // keyLow, with the seed bit cancelling out. For example, 564985659 + (-564985646) = 13
        // selects verifyFaceStep, and 2077380214 + (-2077380209) = 5 selects sendBackIdScanAfterStartImpl.
        // Callers must keep each key pair summing to the wanted case.
        switch (keyHigh * -1975 + keyLow * 989 + (seed | mask) * 988 + (~(keyHigh | notSeed) | ~(notLow | keyHigh)) * -1976
                + (~(notLow | seed) | mask | ~(keyLow | notSeed)) * 988) {
            // Reached from mapImages (934944241 + -934944240 = 1).
            case 1:
                return saveImages(args);
            // Reached from proceedWithTextAfterStart (1200272612 + -1200272610 = 2).
            case 2:
                return videoSelfieCompareAfterStartImpl(args);
            // Reached from logOcrError (-574942227 + 574942230 = 3).
            case 3:
                return handleOcrError(args);
            // Reached from dispatchStartSource (-1612838393 + 1612838397 = 4).
            case 4:
                return unsafeEnvironmentSource(args);
            // Reached from idScanSource, the resume step of sendBackIdScan.
            case 5:
                return sendBackIdScanAfterStartImpl(args);
            // Reached from continueAfterStart (1465518020 + -1465518014 = 6), the resume step of
            // processGovernmentValidation. The result breaks out of the switch, so the shared
            // counter update after the switch runs before it is returned.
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
            // Reached from approveSource (1292895425 + -1292895418 = 7), the resume step of
            // approve.
            case 7:
                return approveCustomer(args);
            // Reached from idResultSource (968904060 + -968904052 = 8).
            case 8:
                return fetchIdSummaryAfterStartImpl(args);
            // Reached from fetchIdSummaryIfNeeded (-1520427025 + 1520427034 = 9).
            case 9:
                return fetchIdSummaryIfNeededImpl(args);
            // Reached from continueWithTextAfterStart (440764660 + -440764650 = 10), the resume
            // step of processLaborHistory. Like case 6, it breaks out so the counter update after
            // the switch applies.
            case 10:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String tag = (String) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    int step = lastSequence + 105;
                    sequence = step % 128;
                    int parity = step % 2;
                    result = repository.processLaborHistory(tag);
                    nextStep = lastSequence + 55;
                    break;
                }
            // Reached from invokeWithEncryptedPayload (-1411920831 + 1411920842 = 11).
            case 11:
                return invokeWithEncryptedPayloadImpl(args);
            // Reached from wrapSuccess and reset (-1544933916 + 1544933928 = 12).
            case 12:
                return fetchOcrDataIfReady(args);
            // Reached from dispatchSource, the resume step of verifyFace.
            case 13:
                return verifyFaceStep(args);
            // Reached from addFace, addFaceVideoSelfie and executeWithEncryptedPayload (860086963
            // + -860086949 = 14).
            case 14:
                return executeWithEncryptedPayloadImpl(args);
            // Reached from dispatchStringStep (186086275 + -186086260 = 15), the resume step of
            // videoSelfieCompareFrontId.
            case 15:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String data = (String) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    int step = lastSequence + 87;
                    sequence = step % 128;
                    int parity = step % 2;
                    result = repository.videoSelfieCompareFrontId(data);
                    int followStep = sequence + 3;
                    lastSequence = followStep % 128;
                    int followParity = followStep % 2;
                    return result;
                }
            // Reached from callbackSingleSource (669128601 + -669128585 = 16), the resume step of
            // stopOpenTokStreamRecording. On this path the archive id is sent with
            // remoteDataSource.submitValue and the session token.
            case 16:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    Function0 function = (Function0) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    int step = lastSequence + 45;
                    sequence = step % 128;
                    int parity = step % 2;
                    // The callback is not run here. It is passed to runAction each time
                    // the returned source is subscribed, so it runs once per subscription.
                    result = repository.remoteDataSource.submitValue(repository.getToken(), value)
                            .doOnSubscribe(disposable -> runAction(function, disposable));
                    nextStep = lastSequence + 111;
                    break;
                }
            // Any other sum lands here, and observableSource uses a sum of 0 on purpose. A
            // mistyped key pair does not fail at once; this branch treats args[0] as an
            // Observable.
            default:
                return delayObservable(args);
        }
        sequence = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }

    /**
     * Resume step of startOpenTokStreamRecording. It calls that method again with the same three
     * identifiers after the start response has stored a token.
     */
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

    /**
     * Resume step of videoSelfieCompareBackIdOcr. The nested call sends the data through
     * RemoteDataSource.dispatch with the stored token.
     */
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

    /**
     * Resume step of executeWithToken. It applies the request function to the token saved by
     * applyStart. An exception from apply is declared and propagates into flatMap, which emits it
     * as the stream's error.
     */
    private ObservableSource tokenFunctionSource(Function function, ResponseOnboardingStart start)
            throws Exception {
        int step = lastSequence + 99;
        sequence = step % 128;
        int parity = step % 2;
        ObservableSource source = (ObservableSource) function.apply(getToken());
        int nextStep = sequence + 119;
        lastSequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return source;
    }

    /**
     * flatMap step of getResults' polling. Once a finished status passes isFinished, it fetches
     * the results with the session token. The status and the flag only order the call.
     */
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

    /**
     * doOnNext action of approve. It saves the customer token and UUID from the approved customer.
     * Because it runs after the OCR result selector, it is skipped when the OCR read fails.
     */
    private void storeCustomerCredentials(ResponseApproveCustomer customer) {
        int step = sequence + 31;
        lastSequence = step % 128;
        int parity = step % 2;
        setCustomerToken(customer.getCustomerToken());
        setCustomerUUID(customer.getCustomerUuid());
        int nextStep = lastSequence + 29;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            int trap = 15 / 0;
        }
    }

    /**
     * Case 3 of dispatch, the error handler of the OCR refresh in fetchOcrDataIfReady. It
     * publishes empty OCR data so subscribers of the bus still receive a value, then logs the
     * error. The null return value is ignored by logOcrError.
     */
    private static Object handleOcrError(Object[] args) {
        Throwable error = (Throwable) args[0];
        int step = sequence + 43;
        lastSequence = step % 128;
        int parity = step % 2;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.e(error);
        int nextStep = lastSequence + 125;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 23 : 65) == 23) {
            throw null;
        }
        return null;
    }

    /**
     * Resume step of sendZoomedFrame. The two strings arrive in the frame, camera-resolution order
     * and go to the nested call in that same order.
     */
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

    /**
     * Resume step of compareOtp. The OTP and channel are passed to the nested compareOtp, which
     * compares them with the stored token.
     */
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

    /**
     * flatMap step of processId after the upload. Capture-only mode ends here with a successful
     * result that holds empty OCR data and a null summary, and persistScanResults then stores a
     * placeholder front result. Otherwise the OCR read and summary fetch run through
     * fetchOcrSummary with the same flag.
     */
    private ObservableSource idSummarySource(boolean isKyc, ResponseSuccess success) {
        int step = sequence + 23;
        lastSequence = step % 128;
        int parity = step % 2;
        if (shouldSkipIdSummary()) {
            Observable observable = Observable.just(new Pair<>(new IdProcessResult(ResultCode.SUCCESS,
                    IncodeWelcome.OCRData.createEmpty()), null));
            int nextStep = lastSequence + 83;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
            return observable;
        }
        return fetchOcrSummary(isKyc);
    }
    // Counters that steer the guarded branches in the methods below.
    private static int branchCounter;
    private static int branchSeed = 1;
    private int stateValue;
    private boolean stateFlag;
    private boolean sessionFlag;
    private int stepIndex;
    private boolean captureFlag;
    private boolean configFlag;
    private int attemptCount;

    /**
     * Writes OCR data from a second document into the second-ID fields of the local store. Some
     * fields go through LocalDataSource.dispatch with the value and the rest through named
     * setters. The address fields and the extended OCR map are dereferenced without checks, so
     * both must be present in the response.
     */
    private void storeSecondIdOcrData(ResponseOCRData ocrData) {
        localDataSource.setFullNameSecondId(ocrData.getFullName());
        localDataSource.setFirstNameSecondId(ocrData.getFirstName());
        localDataSource.setMiddleNameSecondId(ocrData.getMiddleName());
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getLastName()}, -1641624843, 1641624867, System.identityHashCode(localDataSource));
        localDataSource.setGenderSecondId(ocrData.getGender());
        localDataSource.setAddressSecondId(ocrData.getAddress());
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getGivenNameMrz()}, 1156837405, -1156837404, System.identityHashCode(localDataSource));
        localDataSource.setLastNameMrzSecondId(ocrData.getLastNameMrz());
        ResponseOCRData.ResponseAddressFields addressFields = ocrData.getAddressFields();
        localDataSource.setStateSecondId(addressFields.getState());
        LocalDataSource.dispatch(new Object[]{localDataSource, addressFields.getCity()}, 1259465489, -1259465486, System.identityHashCode(localDataSource));
        String street = (String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{addressFields}, 244783611, -244783611, System.identityHashCode(addressFields));
        localDataSource.setStreetSecondId(street);
        LocalDataSource.dispatch(new Object[]{localDataSource, addressFields.getPostalCode()}, -1185504308, 1185504323, System.identityHashCode(localDataSource));
        setBirthDateSecondId(ocrData.getBirthDate());
        localDataSource.setIssuingCountrySecondId(ocrData.getIssuingCountry());
        localDataSource.setCurpSecondId(ocrData.getCurp());
        localDataSource.setIdCicSecondId(ocrData.getCic());
        Map<String, Object> extendedData = ocrData.getExtendedOcrJsonData();
        byte documentKeyCode = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 28);
        Object[] documentKeyHolder = new Object[1];
        decodeString("", documentKeyCode, (ViewConfiguration.getLongPressTimeout() >> 16) + 14, documentKeyHolder);
        Object documentValue = extendedData.get(((String) documentKeyHolder[0]).intern());
        String documentNumber;
        // The value found under the decoded key wins. Without it the CIC is used, and a null or
        // empty CIC is stored as an empty string rather than null. For example, no entry with CIC
        // "ABC123" stores "ABC123", and no entry with a null CIC stores "".
        if (documentValue == null) {
            documentNumber = ocrData.getCic();
            if (TextUtils.isEmpty(documentNumber)) {
                int seed = branchSeed;
                branchCounter = (seed + 13) % 128;
                branchCounter = (seed + 27) % 128;
                documentNumber = "";
            }
        } else {
            documentNumber = documentValue.toString();
        }
        setDocumentNumberSecondId(documentNumber);
        int[] expiryKeyData = {};
        int expiryKeyLength = 9 + TextUtils.indexOf("", '0', 0, 0);
        Object[] expiryKeyHolder = new Object[1];
        decodeIntsToString(expiryKeyData, expiryKeyLength, expiryKeyHolder);
        Object expiryValue = extendedData.get(((String) expiryKeyHolder[0]).intern());
        // A missing expiry entry stores an empty string, so a value left from an earlier document
        // is overwritten rather than kept.
        if (expiryValue != null) {
            setExpireAtSecondId(expiryValue.toString());
        } else {
            setExpireAtSecondId("");
        }
    }

    /**
     * Copies the statement address, when the response has one, into the proof-of-address fields,
     * then publishes the OCR data on IncodeWelcome's bus. Without a statement address the previous
     * POA fields stay as they were, since nothing here clears them.
     */
    private void publishOcrData(ResponseOCRData ocrData) {
        int step = branchSeed + 77;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            ocrData.getAddressFieldsFromStatement();
            throw null;
        }
        if (ocrData.getAddressFieldsFromStatement() != null) {
            int next = branchCounter + 95;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                setPoaState(ocrData.getAddressFieldsFromStatement().getState());
                setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
                setPoaPostalCode(ocrData.getAddressFieldsFromStatement().getPostalCode());
                ResponseOCRData.ResponseAddressFields statementAddress = ocrData.getAddressFieldsFromStatement();
                setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{statementAddress}, 244783611, -244783611, System.identityHashCode(statementAddress)));
                throw null;
            }
            setPoaState(ocrData.getAddressFieldsFromStatement().getState());
            setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
            setPoaPostalCode(ocrData.getAddressFieldsFromStatement().getPostalCode());
            ResponseOCRData.ResponseAddressFields statementAddress = ocrData.getAddressFieldsFromStatement();
            setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{statementAddress}, 244783611, -244783611, System.identityHashCode(statementAddress)));
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(ocrData));
    }

    /**
     * Resume step of addEmail. The email and OTP flag are carried into the nested addEmail, which
     * sends them through RemoteDataSource.dispatch.
     */
    private ObservableSource addEmailSource(String email, boolean otpVerification, ResponseOnboardingStart response) {
        int step = branchCounter + 45;
        branchSeed = step % 128;
        boolean even = step % 2 == 0;
        Observable<ResponseSuccess> observable = addEmail(email, otpVerification);
        if (even) {
            int crash = 49 / 0;
        }
        return observable;
    }

    /**
     * Resume step of approve. The key pair 1292895425 + -1292895418 = 7 selects approveCustomer
     * with the same client reference id.
     */
    private ObservableSource approveSource(String token, ResponseOnboardingStart response) {
        return (ObservableSource) dispatch(new Object[]{this, token, response}, 1292895425, -1292895418, System.identityHashCode(this));
    }

    /**
     * Resume step of addConsent. The nested call sends the signed flag and consent id with the
     * stored token.
     */
    private ObservableSource addConsentSource(boolean isSigned, String consentId, ResponseOnboardingStart response) {
        int step = branchSeed + 19;
        branchCounter = step % 128;
        Observable<ResponseSuccess> observable = addConsent(isSigned, consentId);
        int next = branchCounter + 7;
        branchSeed = next % 128;
        return observable;
    }

    /**
     * Reads the capture-only flag from the IncodeWelcome singleton on each call. Every skip helper
     * at the end of the class delegates here except shouldSkipImages, which uses the submit-only
     * flag.
     */
    private static boolean isCaptureOnlyMode() {
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int step = branchSeed + 19;
            branchCounter = step % 128;
            return true;
        }
        int step = branchSeed + 101;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * True only when an interview id is stored but the token is missing. Cases: no interview id
     * gives false whatever the token; an interview id with a token gives false; an interview id
     * with a null token gives true. Every resume branch in this class depends on this test.
     */
    private boolean shouldResumeOnboarding() {
        if (getInterviewId() == null) {
            int step = branchSeed + 109;
            branchCounter = step % 128;
            return false;
        }
        if (getToken() == null) {
            int step = branchSeed + 83;
            branchCounter = step % 128;
            return true;
        }
        int step = branchSeed + 19;
        branchCounter = step % 128;
        return false;
    }

    /**
     * Error mapper for addFace with a capture type. An HTTP 400 whose JSON body holds 4019 under
     * the decoded key becomes ScanFacesNotFoundServerError, created per subscriber through the
     * supplier. A body that cannot be read or parsed is logged and mapping continues. Any other
     * error is re-emitted as its cause when it has one, or as itself.
     */
    private static ObservableSource mapError(Throwable throwable) {
        int step = branchSeed + 41;
        branchCounter = step % 128;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 400) {
                try {
                    // errorBody().string() consumes the response body, so this is the only point
                    // where its text is read.
                    JSONObject body = new JSONObject(exception.response().errorBody().string());
                    int[] codeKeyData = {};
                    int codeKeyLength = 6 - TextUtils.getCapsMode("", 0, 0);
                    Object[] codeKeyHolder = new Object[1];
                    decodeIntsToString(codeKeyData, codeKeyLength, codeKeyHolder);
                    if (body.optInt(((String) codeKeyHolder[0]).intern()) == 4019) {
                        int next = branchCounter + 39;
                        branchSeed = next % 128;
                        return Observable.error(ScanFacesNotFoundServerError::new);
                    }
                } catch (Exception parseError) {
                    int[] messageData = {};
                    int messageLength = 20 - Color.argb(0, 0, 0, 0);
                    Object[] messageHolder = new Object[1];
                    decodeIntsToString(messageData, messageLength, messageHolder);
                    Timber.e(parseError, ((String) messageHolder[0]).intern());
                }
            }
        }
        if (throwable.getCause() != null) {
            int next = branchCounter + 123;
            branchSeed = next % 128;
            return Observable.error(throwable.getCause());
        }
        Observable observable = Observable.error(throwable);
        int next = branchCounter + 121;
        branchSeed = next % 128;
        return observable;
    }

    /**
     * Resume step of fetchConsent. The three identifiers go to the nested call in the same order.
     */
    private ObservableSource fetchConsentSource(String token, String code, String value, ResponseOnboardingStart response) {
        int step = branchSeed + 107;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            fetchConsent(token, code, value);
            throw null;
        }
        return fetchConsent(token, code, value);
    }

    /**
     * Resume step of getAndSaveImages. It calls the one-argument getImages, which saves the
     * returned images to disk.
     */
    private ObservableSource imagesSource(ImageType[] types, ResponseOnboardingStart response) {
        int step = branchCounter + 37;
        branchSeed = step % 128;
        Observable<ResponseGetImages> images = getImages(types);
        int next = branchSeed + 63;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return images;
    }

    /**
     * Resume step of getResults. The nested getResults either polls or fetches directly, depending
     * on the same flag.
     */
    private ObservableSource resultsSource(boolean enabled, ResponseOnboardingStart response) {
        int step = branchSeed + 37;
        branchCounter = step % 128;
        Observable<ResponseResults> results = getResults(enabled);
        int next = branchSeed + 73;
        branchCounter = next % 128;
        return results;
    }

    /**
     * Resume step of processFaceVideoSelfie. The flag is passed through to the nested call.
     */
    private ObservableSource faceVideoSource(boolean enabled, ResponseOnboardingStart response) {
        int step = branchCounter + 125;
        branchSeed = step % 128;
        Observable<ResponseProcessFace> observable = processFaceVideoSelfie(enabled);
        int next = branchCounter + 5;
        branchSeed = next % 128;
        return observable;
    }

    /**
     * Resume step of addVoiceConsentFace. It returns a SingleSource because the resume Observable
     * was turned into a Single with singleOrError before flatMap.
     */
    private SingleSource voiceConsentSource(String text, float firstValue, float secondValue, ResponseOnboardingStart response) {
        int step = branchCounter + 29;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            addVoiceConsentFace(text, firstValue, secondValue);
            throw null;
        }
        Single<ResponseSuccess> single = addVoiceConsentFace(text, firstValue, secondValue);
        int next = branchCounter + 57;
        branchSeed = next % 128;
        return single;
    }

    /**
     * Case 7 of dispatch. It repeats approve with the same client reference id. That call then
     * runs the OCR merge and credential storage on the direct path.
     */
    private static Object approveCustomer(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String token = (String) args[1];
        ResponseOnboardingStart response = (ResponseOnboardingStart) args[2];
        int step = branchCounter + 41;
        branchSeed = step % 128;
        Observable<ResponseApproveCustomer> observable = repository.approve(token);
        int next = branchSeed + 59;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Resume step of the two-argument getImages. It keeps the gray-filter flag, so the nested call
     * requests the same filtered images.
     */
    private ObservableSource imagesSourceWithFlag(ImageType[] types, boolean enabled, ResponseOnboardingStart response) {
        int step = branchSeed + 1;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            getImages(types, enabled);
            throw null;
        }
        return getImages(types, enabled);
    }

    /**
     * Resume step of stopOpenTokStreamRecording. The key pair sums to 16, so case 16 sends the
     * archive id with submitValue and hands the callback to runAction at subscription.
     */
    private SingleSource callbackSingleSource(String text, Function0 callback, ResponseOnboardingStart response) {
        return (SingleSource) dispatch(new Object[]{this, text, callback, response}, 669128601, -669128585, System.identityHashCode(this));
    }

    /**
     * Sets every first-ID OCR field and the four proof-of-address fields to null. The second-ID
     * fields written by storeSecondIdOcrData are not touched, so they survive clearSession.
     */
    private void clearOcrData() {
        int step = branchCounter + 31;
        branchSeed = step % 128;
        setFullName(null);
        setFirstName(null);
        setMiddleName(null);
        setLastName(null);
        setGivenNameMrz(null);
        setLastNameMrz(null);
        setGender(null);
        setAddress(null);
        setState(null);
        setCity(null);
        setPostalCode(null);
        setStreet(null);
        setBirthDate(null);
        setIssuingCountry(null);
        setCurp(null);
        setDocumentNumber(null);
        setExpireAt(null);
        setIdCic(null);
        setPoaState(null);
        setPoaCity(null);
        setPoaPostalCode(null);
        setPoaStreet(null);
        int next = branchCounter + 27;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Default branch of dispatch, used as getResults' repeatWhen handler. Each completion signal
     * is delayed by three seconds, and repeatWhen resubscribes to the status request when the
     * delayed signal arrives. For example, three unfinished polls take about six seconds of
     * waiting between them.
     */
    private static Object delayObservable(Object[] args) {
        Observable observable = (Observable) args[0];
        int step = branchCounter + 75;
        branchSeed = step % 128;
        Observable delayed = observable.delay(3L, TimeUnit.SECONDS);
        int next = branchCounter + 121;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int crash = 61 / 0;
        }
        return delayed;
    }

    /**
     * Case 1 of dispatch, the map step of getImages. For each requested type that has both an
     * image in the response and a known file path, the base64 string is decoded to a bitmap and
     * written to the images directory under that path. Missing images are skipped. The response is
     * returned unchanged, so callers still get the base64 data.
     */
    private static Object saveImages(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ImageType[] types = (ImageType[]) args[1];
        ResponseGetImages images = (ResponseGetImages) args[2];
        int step = branchCounter + 27;
        branchSeed = step % 128;
        int index = step % 2 == 0 ? 1 : 0;
        for (; index < types.length; index++) {
            String image = images.getImage(types[index]);
            String imagePath = ImageType.getImagePath(types[index]);
            if (image != null) {
                int next = branchCounter + 121;
                int state = next % 128;
                branchSeed = state;
                if (next % 2 == 0) {
                    throw null;
                }
                if (imagePath != null) {
                    state += 53;
                    branchCounter = state % 128;
                    BitmapUtils.saveBitmapToFile(state % 2 != 0
                            ? BitmapUtils.decodeByteArray(Base64.decode(image, 1), 9278, 26930)
                            : BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600),
                            repository.getImagesDirectory(), imagePath);
                }
            }
        }
        return images;
    }

    /**
     * Writes first-ID OCR data into the local store; approve reaches this through applyOcrData.
     * The document number and expiry follow the same fallbacks as storeSecondIdOcrData: the CIC,
     * then an empty string, and an empty string for a missing expiry.
     */
    private void storeOcrData(ResponseOCRData ocrData) {
        int step = branchCounter + 87;
        branchSeed = step % 128;
        setFullName(ocrData.getFullName());
        setFirstName(ocrData.getFirstName());
        setMiddleName(ocrData.getMiddleName());
        setLastName(ocrData.getLastName());
        setGender(ocrData.getGender());
        setAddress(ocrData.getAddress());
        setGivenNameMrz(ocrData.getGivenNameMrz());
        setLastNameMrz(ocrData.getLastNameMrz());
        ResponseOCRData.ResponseAddressFields addressFields = ocrData.getAddressFields();
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{addressFields}, 244783611, -244783611,
                System.identityHashCode(addressFields)));
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(ocrData.getBirthDate());
        setIssuingCountry(ocrData.getIssuingCountry());
        setCurp(ocrData.getCurp());
        setIdCic(ocrData.getCic());
        Map<String, Object> extendedData = ocrData.getExtendedOcrJsonData();
        // The key is decoded from a literal, and the view and process values only adjust the
        // length passed to the decoder.
        byte documentKeyCode = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28);
        int documentKeyLength = 14 - (android.os.Process.myPid() >> 22);
        Object[] documentKeyHolder = new Object[1];
        decodeString("", documentKeyCode, documentKeyLength, documentKeyHolder);
        Object documentValue = extendedData.get(((String) documentKeyHolder[0]).intern());
        String documentNumber;
        if (documentValue != null) {
            documentNumber = documentValue.toString();
        } else {
            int cicStep = branchCounter + 99;
            branchSeed = cicStep % 128;
            documentNumber = ocrData.getCic();
            if (cicStep % 2 == 0) {
                TextUtils.isEmpty(documentNumber);
                throw null;
            }
            if (TextUtils.isEmpty(documentNumber)) {
                int emptyStep = branchCounter + 61;
                branchSeed = emptyStep % 128;
                documentNumber = "";
            }
        }
        setDocumentNumber(documentNumber);
        int[] expiryKeyData = {};
        int expiryKeyLength = 8 - TextUtils.getTrimmedLength("");
        Object[] expiryKeyHolder = new Object[1];
        decodeIntsToString(expiryKeyData, expiryKeyLength, expiryKeyHolder);
        Object expiryValue = extendedData.get(((String) expiryKeyHolder[0]).intern());
        if (expiryValue != null) {
            setExpireAt(expiryValue.toString());
            return;
        }
        int expiryStep = branchCounter + 119;
        branchSeed = expiryStep % 128;
        setExpireAt("");
    }

    /**
     * Wipes the previous session before a new start response is saved. It clears session ids, ID
     * results, OCR fields, the video recording status, every file in the images directory, capture
     * files, ID types and the customer UUID. The customer token is left as is; clearLocalData
     * handles that.
     */
    private void clearSession() {
        int step = branchCounter + 97;
        branchSeed = step % 128;
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        clearIdResults();
        clearOcrData();
        VideoRecordingStatus.reset();
        // All files in the images directory are deleted, including face crops from saveFaceCrop
        // and images written by saveImages.
        File[] files = getImagesDirectory().listFiles();
        int length = files.length;
        for (int index = 0; index < length; index++) {
            int next = branchSeed + 105;
            branchCounter = next % 128;
            files[index].delete();
        }
        clearCaptureFiles();
        clearIdType();
        clearUUID();
    }
    private static byte[] tableBytes;
    private static int tableBase;
    private static int sequenceIndex;
    private static int sequenceCount = 1;
    private int checkCount;
    private boolean isOnboardingActive;
    private String interviewToken;
    private boolean isOptInEnabled;
    private int resumeRetryCount;
    private boolean isSessionResumed;
    private boolean isStepSkipped;
    private final boolean isOnboardingFinished;
    private int resumeStepCount;
    private boolean isResumeInProgress;

    // Maps each feature's name to the flag read from its config.
    private static Map toFeatureMap(List list) {
        // A feature listed twice keeps the value read last, since HashMap.put replaces the earlier
        // one. An empty list gives an empty map.
        Map map = new HashMap<>();
        Iterator iterator = list.iterator();
        int i = sequenceIndex + 59;
        sequenceCount = i % 128;
        int i1 = i % 2;
        while ((iterator.hasNext() ? 86 : 84) != 84) {
            int i2 = sequenceIndex + 5;
            sequenceCount = i2 % 128;
            if ((i2 % 2 == 0 ? 66 : 9) != 66) {
                Object[] os = new Object[1];
                ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
                os[0] = config;
                map.put(config.getFeature(),
                        ((Boolean) ResponseFeatureConfig.dispatch(os, 842771706, -842771706,
                        System.identityHashCode(config))).booleanValue());
                continue;
            }
            Object[] os = new Object[1];
            ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
            os[0] = config;
            map.put(config.getFeature(),
                    ((Boolean) ResponseFeatureConfig.dispatch(os, 842771706, -842771706,
                    System.identityHashCode(config))).booleanValue());
            throw null;
        }
        return map;
    }

    // Counts each check; an unfinished response only passes once the check count reaches its limit.
    private boolean checkFinished(ResponseFinished finished) {
        int i = sequenceCount + 103;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            checkCount *= 1;
            if ((!finished.isCompleted() ? 54 : 92) == 92) {
                return true;
            }
        } else {
            // On this path each poll adds one to checkCount, which getResults resets to 0 before
            // polling starts.
            checkCount++;
            if ((!finished.isCompleted() ? 11 : 19) != 11) {
                return true;
            }
        }
        int i1 = sequenceIndex + 105;
        int i2 = sequenceCount = i1 % 128;
        // Example: with checkCount at 3 and an unfinished response, the >= 7 test fails and false
        // keeps the polling going. At 7 it returns true, and takeUntil ends the stream after
        // emitting this response.
        if ((i1 % 2 == 0 ? 54 : 14) != 54 ? (checkCount >= 7 ? 0 : 1) == 1
                : (checkCount >= 8 ? 1 : 0) == 0) {
            int i3 = i2 + 73;
            sequenceIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 99 / 0;
            }
            return false;
        }
        return true;
    }

    /**
     * onNext handler of the OCR refresh in fetchOcrDataIfReady. It updates only the full, first
     * and last names and the two MRZ names; address, dates and document fields keep their stored
     * values.
     */
    private void fillOcrFields(ResponseOCRData data) {
        int i = sequenceCount + 109;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        setFullName(data.getFullName());
        setFirstName(data.getFirstName());
        setLastName(data.getLastName());
        setGivenNameMrz(data.getGivenNameMrz());
        setLastNameMrz(data.getLastNameMrz());
        int i2 = sequenceCount + 19;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * doOnTerminate action of getResults. The key pair sums to 12 and runs fetchOcrDataIfReady, so
     * the name fields are refreshed once polling ends with results or with an error.
     */
    @SuppressLint("CheckResult")
    private void reset() {
        dispatch(new Object[]{this}, -1544933916, 1544933928, System.identityHashCode(this));
    }

    // The OCR read's failure handler (handleOcrError through the dispatcher).
    private static void logOcrError(Throwable e) {
        // The key pair -574942227 + 574942230 = 3 selects handleOcrError. The time-based seed does
        // not affect which case runs.
        dispatch(new Object[]{e}, -574942227, 574942230, (int) System.currentTimeMillis());
    }

    /**
     * doOnSubscribe action of dispatch case 16. The callback runs on the subscribing thread when
     * the subscription starts, before any response to the request.
     */
    private static void runAction(Function0 function, Disposable disposable) {
        int i = sequenceCount + 29;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        function.invoke();
        int i2 = sequenceCount + 65;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * doOnSubscribe action on the direct path of stopOpenTokStreamRecording. The stop callback
     * runs when a subscriber attaches, before the stop request has been answered.
     */
    private static void runSafely(Function0 function, Disposable disposable) {
        int i = sequenceCount + 5;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        function.invoke();
        int i2 = sequenceIndex + 25;
        sequenceCount = i2 % 128;
        if ((i2 % 2 == 0 ? 8 : 16) == 8) {
            throw null;
        }
    }

    /**
     * filter placed after takeUntil in getResults. It passes a completed status and, on the >= 7
     * path, an unfinished one once checkCount has reached 7. The last poll of an exhausted loop
     * therefore still leads to fetching results, while earlier unfinished statuses are dropped, so
     * results are fetched once.
     */
    private boolean isFinished(ResponseFinished finished) {
        int i = sequenceIndex + 85;
        sequenceCount = i % 128;
        int i1 = i % 2;
        if (!finished.isCompleted()) {
            int i2 = sequenceCount + 3;
            sequenceIndex = i2 % 128;
            if (i2 % 2 != 0 ? (checkCount == 28 ? 89 : 4) == 4 : (checkCount >= 7 ? 1 : 0) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Injection constructor. It receives both data sources and sets the resume bookkeeping fields;
     * no network or disk work happens here.
     */
    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        isOnboardingFinished = false;
        resumeStepCount = 1;
        isResumeInProgress = false;
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    // Publishes empty OCR data when fetching is skipped, otherwise fetches it from the server.
    private static Object fetchOcrDataIfReady(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        int i = sequenceCount + 39;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        if ((shouldSkipOcrFetch() ? 0 : 1) != 1) {
            int i2 = sequenceCount + 11;
            sequenceIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 74 : 88) != 74) {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            } else {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                int i3 = 10 / 0;
            }
            return null;
        }
        // The fetch is subscribed here and the method returns null, so reset and wrapSuccess get
        // no handle to it. Success updates the name fields, and failure goes to logOcrError, which
        // publishes empty OCR data.
        repository.remoteDataSource.fetchOCRData(repository.getToken(), false)
                .subscribe(data -> repository.fillOcrFields(data), e -> logOcrError(e));
        return null;
    }

    /**
     * Case 13 of dispatch, the resume step of verifyFace. It calls verifyFace with the same image,
     * which now has a stored token.
     */
    private static Object verifyFaceStep(Object[] os) {
        int i = 0;
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        String image = (String) os[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) os[2];
        int i1 = sequenceIndex + 3;
        sequenceCount = i1 % 128;
        Observable<ResponseVerifyFace> observable;
        if ((i1 % 2 == 0 ? 57 : 7) != 7) {
            observable = repository.verifyFace(image);
            int i2 = 11 / 0;
        } else {
            observable = repository.verifyFace(image);
        }
        int i2 = sequenceIndex + 117;
        sequenceCount = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : i) == 0) {
            throw null;
        }
        return observable;
    }

    // Stores the session values returned when onboarding starts.
    private void saveOnboardingStart(ResponseOnboardingStart start) {
        int i = sequenceCount + 111;
        sequenceIndex = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        // clearSession runs before the new values are stored, so nothing from the previous
        // interview is kept.
        clearSession();
        if (i1 == 1) {
            setToken(start.getToken());
            setInterviewId(start.getInterviewId());
            setInterviewCode(start.getInterviewCode());
            setOptInEnabled(start.isOptInEnabled());
            setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{start}, -2023905454, 2023905455,
                    System.identityHashCode(start)));
            return;
        }
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{start}, -2023905454, 2023905455,
                System.identityHashCode(start)));
        throw null;
    }

    static void initStatics() {
        tableBytes = new byte[]{};
        tableBase = 32;
    }

    /**
     * Records a signed or unsigned consent by id. After a resume, the request re-enters through
     * addConsentSource once the start response has stored a token.
     */
    public Observable<ResponseSuccess> addConsent(boolean isSigned, String consentId) {
        // Resumes onboarding first when needed.
        if ((shouldResumeOnboarding() ? 90 : 19) != 19) {
            int i = sequenceCount + 109;
            sequenceIndex = i % 128;
            int i1 = i % 2;
            return resumeOnboarding().flatMap(start -> addConsentSource(isSigned, consentId, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addConsent(getToken(), isSigned, consentId);
        int i = sequenceIndex + 21;
        sequenceCount = i % 128;
        int i1 = i % 2;
        return observable;
    }

    /**
     * Sends the CURP directly with the current token and does not check for a resume first, so a
     * token must already be stored.
     */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        int i = sequenceIndex + 29;
        sequenceCount = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddCurp> curpObservable = remoteDataSource.addCurp(getToken(), curp);
        int i2 = sequenceCount + 119;
        sequenceIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return curpObservable;
    }

    /**
     * Packs the data source, the token and the six fields in parameter order into eight slots for
     * RemoteDataSource.dispatch. The token is read when this method is called.
     */
    public Observable<ResponseAddCurpV2> addCurpV2(String curp, String name, String firstLastName, String secondLastName, String birthDate, String gender) {
        int i = sequenceIndex + 1;
        sequenceCount = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[8];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = curp;
        os[3] = name;
        os[4] = firstLastName;
        os[5] = secondLastName;
        os[6] = birthDate;
        os[7] = gender;
        Observable observable = (Observable) RemoteDataSource.dispatch(os, 795688427, -795688421,
                System.identityHashCode(source));
        int i2 = sequenceCount + 55;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Adds the customer to the named interview queue with the current token. No resume is
     * attempted.
     */
    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String queueName) {
        int i = sequenceIndex + 93;
        sequenceCount = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddToQueue> observable = remoteDataSource.addCustomerToInterviewQueue(getToken(), queueName);
        int i2 = sequenceIndex + 11;
        sequenceCount = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Adds a document id. After a resume, addDocumentIdAfterStart re-enters this method, which
     * then finds the stored token and goes to the server directly.
     */
    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        boolean resumeNeeded = shouldResumeOnboarding();
        int i = 0;
        if ((resumeNeeded ? 1 : 0) != 1) {
            Observable<ResponseSuccess> observable = remoteDataSource.addDocumentId(getToken(), documentId);
            int i1 = sequenceIndex + 119;
            sequenceCount = i1 % 128;
            if ((i1 % 2 == 0 ? 10 : i) != 0) {
                throw null;
            }
            return observable;
        }
        int i1 = sequenceCount + 11;
        sequenceIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 16 : 99) != 99) {
            resumeOnboarding().flatMap(start -> addDocumentIdAfterStart(documentId, start));
            throw null;
        }
        return resumeOnboarding().flatMap(start -> addDocumentIdAfterStart(documentId, start));
    }

    /**
     * Adds an email, optionally with OTP verification. The direct path packs the data source,
     * token, email and flag for RemoteDataSource.dispatch. The resume path goes through
     * addEmailSource.
     */
    public Observable<ResponseSuccess> addEmail(String email, boolean otpVerification) {
        if ((shouldResumeOnboarding() ? 43 : 82) != 82) {
            int i = sequenceIndex + 33;
            sequenceCount = i % 128;
            int i1 = i % 2;
            Observable observable = resumeOnboarding().flatMap(start -> addEmailSource(email, otpVerification, start));
            int i2 = sequenceCount + 65;
            sequenceIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 64 : 3) != 3) {
                throw null;
            }
            return observable;
        }
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = email;
        os[3] = otpVerification;
        return (Observable) RemoteDataSource.dispatch(os, -1102121277, 1102121297, System.identityHashCode(source));
    }

    /**
     * Same flow as addFace, with the same key pair sum of 14. Here the request function is
     * addFaceRequest, which sends the video-selfie flag instead of a capture type and adds no
     * error mapping.
     */
    public Observable<ResponseAddFace> addFaceVideoSelfie(String image, Map<String, Float> coords, boolean videoSelfie) {
        int i = sequenceIndex + 43;
        sequenceCount = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            Observable observable = (Observable) dispatch(new Object[]{this, image,
                    (Function2<String, String, Observable>) (token, payload) -> addFaceRequest(coords, videoSelfie, token, payload)},
                    860086963, -860086949, System.identityHashCode(this));
            throw null;
        }
        return (Observable) dispatch(new Object[]{this, image,
                (Function2<String, String, Observable>) (token, payload) -> addFaceRequest(coords, videoSelfie, token, payload)},
                860086963, -860086949, System.identityHashCode(this));
    }

    /**
     * Sends the global watchlist model with the current token. The Single emits the raw response
     * body, which the caller must read and close.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel model) {
        int i = sequenceIndex + 91;
        sequenceCount = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 1 : 0) != 0) {
            remoteDataSource.addGlobalWatchlistData(getToken(), model);
            throw null;
        }
        Single<ResponseBody> single = remoteDataSource.addGlobalWatchlistData(getToken(), model);
        int i3 = sequenceCount + 11;
        sequenceIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 1) {
            throw null;
        }
        return single;
    }

    /**
     * Adds the NOM151 archive. After a resume, addNom151ArchiveStep re-enters this method with the
     * stored token.
     */
    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        int i = sequenceCount + 73;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 4 : 64) != 64) {
            int i2 = sequenceIndex + 113;
            sequenceCount = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                resumeOnboarding().flatMap(start -> addNom151ArchiveStep(start));
                throw null;
            }
            Observable observable = resumeOnboarding().flatMap(start -> addNom151ArchiveStep(start));
            int i3 = sequenceCount + 59;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        return remoteDataSource.addNOM151Archive(getToken());
    }

    /**
     * Adds the name. The direct path sends the data source, token and name through
     * RemoteDataSource.dispatch, and the resume path goes through addNameAfterStart.
     */
    public Observable<ResponseSuccess> addName(String name) {
        int i = sequenceIndex + 35;
        sequenceCount = i % 128;
        l1: {
            if ((i % 2 == 0 ? 46 : 94) != 94) {
                boolean resumeNeeded = shouldResumeOnboarding();
                int i1 = 27 / 0;
                if ((resumeNeeded ? 96 : 87) == 87) {
                    break l1;
                }
            } else if (!shouldResumeOnboarding()) {
                break l1;
            }
            int i1 = sequenceIndex + 111;
            sequenceCount = i1 % 128;
            int i2 = i1 % 2;
            Observable observable = resumeOnboarding().flatMap(start -> addNameAfterStart(name, start));
            int i3 = sequenceCount + 3;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = name;
        return (Observable) RemoteDataSource.dispatch(os, -855167947, 855167963, System.identityHashCode(source));
    }

    /**
     * Sends NFC scan data with the current token and the processing flag. No resume is attempted.
     */
    public Observable<ResponseSuccess> addNfcData(boolean processNfcData, NfcScanResult result) {
        int i = sequenceIndex + 23;
        sequenceCount = i % 128;
        if ((i % 2 == 0 ? 7 : 9) != 9) {
            remoteDataSource.addNfcData(getToken(), processNfcData, result);
            throw null;
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addNfcData(getToken(), processNfcData, result);
        int i1 = sequenceIndex + 103;
        sequenceCount = i1 % 128;
        int i2 = i1 % 2;
        return observable;
    }

    /**
     * Sends edited ID fields through executeWithToken, so a pending resume runs first and a
     * failure while building the request comes back as an error Observable.
     */
    public Observable<ResponseSuccess> addOcrData(IdInfoModel model, boolean decode) {
        int i = sequenceCount + 53;
        sequenceIndex = i % 128;
        if ((i % 2 != 0 ? 67 : 14) == 67) {
            executeWithToken(token -> submitIdInfo(model, decode, token));
            throw null;
        }
        return executeWithToken(token -> submitIdInfo(model, decode, token));
    }

    /**
     * Adds a phone number with the OTP and skip flags. The resume path re-enters through
     * addPhoneSource with the same three values.
     */
    public Observable<ResponseSuccess> addPhone(String phone, boolean otpVerification, boolean skipIfExists) {
        boolean resumeNeeded = shouldResumeOnboarding();
        int i = 1;
        if ((resumeNeeded ? 1 : 0) != 0) {
            int i1 = sequenceIndex + 119;
            sequenceCount = i1 % 128;
            int i2 = i1 % 2;
            return resumeOnboarding().flatMap(start -> addPhoneSource(phone, otpVerification, skipIfExists, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addPhone(getToken(), phone, otpVerification, skipIfExists);
        int i1 = sequenceIndex + 9;
        sequenceCount = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : i) != 0) {
            return observable;
        }
        int i2 = 53 / 0;
        return observable;
    }

    /**
     * Sends QR code text. After a resume, addQrCodeTextStep re-enters this method with the same
     * text.
     */
    public Observable<ResponseSuccess> addQrCodeText(String text) {
        int i = sequenceIndex + 23;
        sequenceCount = i % 128;
        if (i % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if ((shouldResumeOnboarding() ? 1 : 0) != 1) {
            Observable<ResponseSuccess> observable = remoteDataSource.addQrCodeText(getToken(), text);
            int i1 = sequenceCount + 115;
            sequenceIndex = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return observable;
        }
        return resumeOnboarding().flatMap(start -> addQrCodeTextStep(text, start));
    }

    /**
     * Uploads the speech file with the current token through RemoteDataSource.dispatch. No resume
     * is attempted.
     */
    public Observable<ResponseSuccess> addSpeech(File file) {
        int i = sequenceCount + 105;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = file;
        Observable observable = (Observable) RemoteDataSource.dispatch(os, 856716420, -856716417,
                System.identityHashCode(source));
        int i2 = sequenceIndex + 77;
        sequenceCount = i2 % 128;
        if ((i2 % 2 == 0 ? 99 : 32) == 99) {
            throw null;
        }
        return observable;
    }

    // Counters advanced on every call; their parity picks the branch taken
    private static int callCounter;
    private static int callParity = 1;
    private int trackedCount;
    private int editOcrViewsCount;
    private boolean skipCurrentValidationPhase;
    private boolean displayHintEnabled;
    private int nfcScanAttemptCount;

    /**
     * Sends the user's consent for a script and id together with the active flag.
     */
    public Observable<ResponseSuccess> addUserConsent(String script, String id, boolean active) {
        int counter = callCounter + 39;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            // When onboarding must be resumed, the consent is sent from userConsentSource
            // with the start response, chained by flatMap. A failed resume therefore means no
            // consent request is made.
            return resumeOnboarding().flatMap(start -> userConsentSource(script, id, active, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addUserConsent(getToken(), script, id, active);
        int counterAfter = callCounter + 65;
        callParity = counterAfter % 128;
        int parity = counterAfter % 2;
        return observable;
    }

    /**
     * The resume Observable is turned into a Single with singleOrError, so a resume that emits no
     * start response, or more than one, fails the call with an error instead of sending the
     * consent.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String clientReferenceId,
                                                       @NonNull float faceScore,
                                                       @NonNull float liveness) {
        int counter = callParity + 89;
        callCounter = counter % 128;
        int fallback = 2;
        int parity = counter % 2;
        if ((shouldResumeOnboarding() ? 47 : 32) != 47) {
            return remoteDataSource.addVoiceConsentFace(getToken(), clientReferenceId, faceScore, liveness);
        }
        int counterAfter = callCounter + 105;
        callParity = counterAfter % 128;
        int marker = counterAfter % 2 == 0 ? 63 : fallback;
        Single<ResponseOnboardingStart> single = resumeOnboarding().singleOrError();
        if (marker == 63) {
            single.flatMap(start -> voiceConsentSource(clientReferenceId, faceScore, liveness, start));
            throw null;
        }
        return single.flatMap(start -> voiceConsentSource(clientReferenceId, faceScore, liveness, start));
    }

    /**
     * Approves the customer by client reference id. The direct path also stores the customer's OCR
     * data, token and UUID; the resume path re-enters this method through approveSource.
     */
    public Observable<ResponseApproveCustomer> approve(String clientReferenceId) {
        if ((shouldResumeOnboarding() ? 29 : 37) != 29) {
            // After approval, OCR data is fetched for the same customer and merged with it by the
            // result selector. storeCustomerCredentials runs on the merged value, so it already sees the
            // OCR data. If the OCR fetch fails, the whole stream errors and storeCustomerCredentials is
            // not called.
            return remoteDataSource.approve(getToken(), clientReferenceId)
                    .flatMap(customer -> ocrSourceForCustomer(customer),
                            (customer, data) -> applyOcrData(customer, (ResponseOCRData) data))
                    .doOnNext(customer -> storeCustomerCredentials((ResponseApproveCustomer) customer));
        }
        int counter = callCounter + 77;
        callParity = counter % 128;
        int parity = counter % 2;
        // A pending onboarding is resumed first. Approval is requested only once the start
        // response arrives, and is passed on to approveSource.
        Observable observable = resumeOnboarding().flatMap(start -> approveSource(clientReferenceId, start));
        int counterAfter = callParity + 79;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 76 : 71) == 76) {
            throw null;
        }
        return observable;
    }

    /**
     * Attaches flows by index, with the force flag, through RemoteDataSource.dispatch and the
     * current token.
     */
    public Observable<ResponseAttachFlow> attachFlow(List<String> indexes, boolean forceAttach) {
        int counter = callParity + 73;
        callCounter = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[4];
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

    /**
     * The account credentials go straight to the remote source with the session token; nothing is
     * stored locally.
     */
    public Observable<ResponseSuccess> bankAccountLogin(String accountId, String userName, String password) {
        int counter = callCounter + 125;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 15 : 49) == 15) {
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
     * Compares nfcScanAttemptCount with a limit of 5 or 2, picked by the shared counter. A count
     * at or below the limit allows a retry. Example: a count of 2 passes both limits, a count of 4
     * passes only the limit of 5, and a count of 6 passes neither.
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

    /**
     * Resets the in-memory count that incEditOcrViewsCount raises and getEditOcrViewsCount
     * reports. The count lives only in this instance, not in the local store.
     */
    public void clearEditOcrViewsCount() {
        int counter = callParity + 67;
        int reduced = callCounter = counter % 128;
        if (counter % 2 != 0) {}
        editOcrViewsCount = 0;
        int counterAfter = reduced + 43;
        callParity = counterAfter % 128;
        if ((counterAfter % 2 == 0 ? 22 : 30) == 22) {
            throw null;
        }
    }

    /**
     * Saves a null ID type for both the FIRST and SECOND categories. clearSession calls it while
     * wiping a session.
     */
    public void clearIdType() {
        int counter = callCounter + 7;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 53 : 29) == 53) {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            throw null;
        }
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
        int counterAfter = callParity + 111;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 69 : 25) != 25) {
            int unreachable = 83 / 0;
        }
    }

    /**
     * Clears the local store and then the customer token. The clear runs first, so the null token
     * is the last value written.
     */
    public void clearLocalData() {
        int counter = callCounter + 27;
        callParity = counter % 128;
        int parity = counter % 2;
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
        // The reset value is 0, so the count starts afresh toward the limit checked in
        // canRetryNfcScan.
        nfcScanAttemptCount = 0;
        int counterAfter = parityValue + 121;
        callCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    /**
     * Saves a null customer UUID. loginFaceOneToOne then has no stored UUID to fall back on when
     * called with a null one.
     */
    public void clearUUID() {
        int counter = callParity + 57;
        callCounter = counter % 128;
        int parity = counter % 2;
        setCustomerUUID(null);
        int counterAfter = callCounter + 97;
        callParity = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    /**
     * Compares the OTP received on the given channel. The resume path goes through
     * compareOtpSource, which re-enters this method.
     */
    public Observable<ResponseSuccess> compareOtp(String otp, OtpCommunicationChannel channel) {
        int counter = callCounter + 95;
        callParity = counter % 128;
        int marker = counter % 2 == 0 ? 97 : 6;
        int zero = 0;
        if (marker != 97) {
            if (!shouldResumeOnboarding()) {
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
        // to compareOtpSource along with the OTP and channel.
        Observable observable = resumeOnboarding().flatMap(start -> compareOtpSource(otp, channel, start));
        int counterAfter = callCounter + 125;
        callParity = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
        return observable;
    }

    /**
     * Creates the video session. The direct path packs the data source, token and client reference
     * id for RemoteDataSource.dispatch. The resume path converts the resume Observable to a Single
     * with singleOrError and re-enters through createOpenTokSessionStep.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String clientReferenceId) {
        if ((shouldResumeOnboarding() ? 24 : 89) != 24) {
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
                    .flatMap(start -> createOpenTokSessionStep(clientReferenceId, start));
        } else {
            single = resumeOnboarding().singleOrError()
                    .flatMap(start -> createOpenTokSessionStep(clientReferenceId, start));
            int unreachable = 52 / 0;
        }
        int counterAfter = callCounter + 39;
        callParity = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            int unreachable = 11 / 0;
        }
        return single;
    }

    /**
     * Decrypts the given text on the server with the current token. No resume is attempted.
     */
    public Observable<ResponseDecryptedData> decrypt(String encryptedInfo) {
        int counter = callCounter + 63;
        callParity = counter % 128;
        Observable<ResponseDecryptedData> observable;
        if ((counter % 2 == 0 ? 30 : 32) != 30) {
            observable = remoteDataSource.decrypt(getToken(), encryptedInfo);
        } else {
            observable = remoteDataSource.decrypt(getToken(), encryptedInfo);
            int unreachable = 70 / 0;
        }
        return observable;
    }

    /**
     * Deletes the customer by client reference id with the current token.
     */
    public Observable<ResponseSuccess> deleteCustomer(String clientReferenceId) {
        int counter = callCounter + 93;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) == 0) {
            remoteDataSource.deleteCustomer(getToken(), clientReferenceId);
            throw null;
        }
        Observable<ResponseSuccess> observable = remoteDataSource.deleteCustomer(getToken(), clientReferenceId);
        int counterAfter = callParity + 91;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 57 : 95) != 95) {
            throw null;
        }
        return observable;
    }

    /**
     * Deletes the user by UUID with the current token.
     */
    public Observable<ResponseSuccess> deleteUser(String customerUUID) {
        int counter = callParity + 19;
        callCounter = counter % 128;
        Observable<ResponseSuccess> observable;
        if ((counter % 2 != 0 ? 67 : 13) != 13) {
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

    /**
     * Takes the customer UUID instead of the session token and does not resume onboarding.
     */
    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String customerUuid) {
        int counter = callParity + 17;
        callCounter = counter % 128;
        int parity = counter % 2;
        Observable<ResponseFetchAllFlows> observable = remoteDataSource.fetchAllFlows(customerUuid);
        int counterAfter = callParity + 73;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 52 : 90) == 52) {
            throw null;
        }
        return observable;
    }

    /**
     * Fetches the biometric consent by delegating to fetchConsent with two identifiers produced by
     * the decode helpers, so it shares fetchConsent's resume handling.
     */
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

    /**
     * Fetches a consent by client reference id, consent id and configuration id. A pending resume
     * re-enters through fetchConsentSource with the same three values.
     */
    public Observable<ResponseConsent> fetchConsent(String clientReferenceId, String consentId,
                                                    String configurationId) {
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
                start -> fetchConsentSource(clientReferenceId, consentId, configurationId, start));
        int counter = callCounter + 111;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 0 : one) != 0) {
            return observable;
        }
        int unreachable = 6 / 0;
        return observable;
    }

    /**
     * Fetches the feature configuration and converts it to a map of feature names to flags. A
     * pending resume runs first through executeWithToken.
     */
    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        int counter = callCounter + 77;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 29 : 20) == 29) {
            // executeWithToken supplies the token to the remote method reference. The resulting list
            // is converted into the map of feature names to enabled flags that callers receive.
            executeWithToken(remoteDataSource::fetchFeatureConfig).map(list -> toFeatureMap(list));
            throw null;
        }
        Observable observable = executeWithToken(remoteDataSource::fetchFeatureConfig)
                .map(list -> toFeatureMap(list));
        int counterAfter = callCounter + 47;
        callParity = counterAfter % 128;
        int parity = counterAfter % 2;
        return observable;
    }

    /**
     * Takes the customer UUID and journey id and does not use the session token.
     */
    @Deprecated
    public Observable<Flow> fetchFlow(String customerUuid, String journeyId) {
        int counter = callParity + 107;
        callCounter = counter % 128;
        int parity = counter % 2;
        Observable<Flow> observable = remoteDataSource.fetchFlow(customerUuid, journeyId);
        int counterAfter = callParity + 125;
        callCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return observable;
    }

    /**
     * Fetches the flow configuration with the current token; no resume is attempted.
     */
    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int counter = callParity + 19;
        callCounter = counter % 128;
        int parity = counter % 2;
        Observable<ResponseFlowConfiguration> observable = remoteDataSource.fetchFlowConfiguration(getToken());
        int counterAfter = callParity + 35;
        callCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return observable;
    }

    /**
     * Fetches the flow indexes with the current token. attachFlow later takes such indexes.
     */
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

    /**
     * Fetches the ID summary and pairs it with the given process result through toResultPair.
     * fetchIdSummaryIfNeededImpl calls this only while no front result is stored. A resume
     * re-enters through idResultSource and dispatch case 8 with the same result.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        boolean resume = shouldResumeOnboarding();
        int zero = 0;
        if ((resume ? 1 : 0) != 1) {
            Observable observable = remoteDataSource.fetchIdSummary(getToken())
                    .map(summary -> toResultPair(idProcessResult, summary));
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
            resumeOnboarding().flatMap(start -> idResultSource(idProcessResult, start));
            throw null;
        }
        return resumeOnboarding().flatMap(start -> idResultSource(idProcessResult, start));
    }

    /**
     * Reads OCR data for the given token without the autofill flag. approve passes the customer
     * token here rather than the session token.
     */
    public Observable<ResponseOCRData> fetchOCRData(String frontViewImage) {
        int counter = callCounter + 97;
        callParity = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            isRetry();
            throw null;
        }
        // In the retry state no OCR request is sent. The failure is delivered as an
        // IllegalStateException as the error of the returned observable, not thrown to the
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
        Observable<ResponseOCRData> observable = remoteDataSource.fetchOCRData(frontViewImage, false);
        int counterAfter = callCounter + 99;
        callParity = counterAfter % 128;
        if ((counterAfter % 2 == 0 ? 81 : 48) == 81) {
            throw null;
        }
        return observable;
    }

    /**
     * Fetches the regions through RemoteDataSource.dispatch with only the data source in the
     * array, so no token is sent.
     */
    public Observable<ResponseRegions> fetchRegions() {
        int counter = callParity + 77;
        callCounter = counter % 128;
        int parity = counter % 2;
        Object[] args = new Object[1];
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -1653893440, 1653893447,
                System.identityHashCode(args[0] = remoteDataSource));
        int counterAfter = callCounter + 39;
        callParity = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return observable;
    }

    /**
     * Fetches workflows by country, app id, app version id and SDK key. No session token is
     * involved, so this works before onboarding starts.
     */
    public Observable<List<Workflow>> fetchWorkflows(String country, int appId, int appVersionId, String sdkKey) {
        int counter = callCounter + 53;
        callParity = counter % 128;
        int parity = counter % 2;
        Observable<List<Workflow>> observable = remoteDataSource.fetchWorkflows(country, appId, appVersionId, sdkKey);
        int counterAfter = callParity + 95;
        callCounter = counterAfter % 128;
        if ((counterAfter % 2 != 0 ? 56 : 53) != 53) {
            throw null;
        }
        return observable;
    }

    // Counters driving the obfuscated control flow of the methods below
    private static int counterA;
    private static int counterB = 1;
    private ScreenName currentScreenName;
    private boolean drawableStateFlag;
    private Modules currentModule;

    /**
     * Finishes onboarding. A pending resume re-enters this method through
     * finishOnboardingAfterStart.
     */
    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        int i = counterA + 15;
        counterB = i % 128;
        if ((i % 2 == 0 ? 46 : 54) != 54) {
            shouldResumeOnboarding();
            throw null;
        }
        if ((shouldResumeOnboarding() ? 32 : 18) != 18) {
            int j = counterB + 1;
            counterA = j % 128;
            if (j % 2 != 0) {
                resumeOnboarding().flatMap(start -> finishOnboardingAfterStart(start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> finishOnboardingAfterStart(start));
        }
        return remoteDataSource.finishOnboarding(getToken());
    }

    /**
     * Requests a new interview code with the current token.
     */
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        int i = counterA + 117;
        counterB = i % 128;
        int iMod = i % 2;
        Observable<ResponseGenerateInterviewCode> observable = remoteDataSource.generateInterviewCode(getToken());
        int j = counterA + 11;
        counterB = j % 128;
        if ((j % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return observable;
    }

    /**
     * Requests an upload URL for the session recording by session and verification id, without the
     * session token.
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(@NonNull String sessionId,
            @NonNull String verificationId) {
        int i = counterB + 61;
        counterA = i % 128;
        int iMod = i % 2;
        Single<ResponseGenerateSessionRecordingUrl> single =
                remoteDataSource.generateSessionRecordingUploadUrl(sessionId, verificationId);
        int j = counterA + 89;
        counterB = j % 128;
        int jMod = j % 2;
        return single;
    }

    /**
     * Requests an upload URL for the video selfie with the current token.
     */
    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int i = counterA + 103;
        counterB = i % 128;
        Observable<ResponseGenerateVideoSelfieUrl> observable;
        if ((i % 2 == 0 ? 63 : 28) != 28) {
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
            int trap = 55 / 0;
        } else {
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
        }
        return observable;
    }

    public String getAddress() {
        int i = counterA + 19;
        counterB = i % 128;
        int iMod = i % 2;
        String address = localDataSource.getAddress();
        int j = counterA + 69;
        counterB = j % 128;
        int jMod = j % 2;
        return address;
    }

    /**
     * Reads every stored template through LocalDataSource.dispatch with only the data source as
     * argument.
     */
    public List<TemplateModel> getAllTemplates() {
        int i = counterB + 55;
        counterA = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[1];
        List list = (List) LocalDataSource.dispatch(args, 1603984828, -1603984817,
                System.identityHashCode(args[0] = localDataSource));
        int j = counterA + 19;
        counterB = j % 128;
        int jMod = j % 2;
        return list;
    }

    /**
     * Fetches images and saves them to disk through the one-argument getImages. After a resume,
     * imagesSource makes the same call with the same types.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] types) {
        int i = counterB + 79;
        counterA = i % 128;
        if (i % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if ((shouldResumeOnboarding() ? 73 : 61) != 61) {
            int j = counterA + 71;
            counterB = j % 128;
            if ((j % 2 == 0 ? 0 : 1) == 0) {
                resumeOnboarding().flatMap(start -> imagesSource(types, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> imagesSource(types, start));
        }
        return getImages(types);
    }

    public String getBirthDate() {
        int i = counterA + 63;
        counterB = i % 128;
        int iMod = i % 2;
        String birthDate = localDataSource.getBirthDate();
        int j = counterA + 91;
        counterB = j % 128;
        int jMod = j % 2;
        return birthDate;
    }

    public String getBirthDateSecondId() {
        int i = counterA + 115;
        counterB = i % 128;
        int iMod = i % 2;
        String birthDate = localDataSource.getBirthDateSecondId();
        int j = counterA + 75;
        counterB = j % 128;
        if ((j % 2 == 0 ? 88 : 28) != 28) {
            throw null;
        }
        return birthDate;
    }

    /**
     * Uses the key from SecurityUtils.getBlocklistKey rather than the session token, and emits the
     * raw body.
     */
    public Observable<ResponseBody> getBlocklistTemplates() {
        int i = counterA + 13;
        counterB = i % 128;
        Observable<ResponseBody> templates;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            templates = remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
            int trap = 58 / 0;
        } else {
            templates = remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
        }
        int j = counterA + 121;
        counterB = j % 128;
        int jMod = j % 2;
        return templates;
    }

    public String getCity() {
        int i = counterB + 97;
        counterA = i % 128;
        int iMod = i % 2;
        String city = localDataSource.getCity();
        int j = counterB + 103;
        counterA = j % 128;
        if ((j % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        return city;
    }

    /**
     * Builds a path under the images directory from two decoded pieces. It only returns the
     * string; no file is created here.
     */
    public String getCroppedSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float length = PointF.length(0.0F, 0.0F);
        byte key = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 100);
        int touchSlop = ViewConfiguration.getTouchSlop();
        Object[] firstPart = new Object[1];
        decodeString("", key, (touchSlop >> 8) + 1, firstPart);
        StringBuilder prefixed = builder.append(((String) firstPart[0]).intern());
        int[] codes = {};
        int offset = 6 - TextUtils.getCapsMode("", 0, 0);
        Object[] secondPart = new Object[1];
        decodeIntsToString(codes, offset, secondPart);
        String path = prefixed.append(((String) secondPart[0]).intern()).toString();
        int i = counterB + 17;
        counterA = i % 128;
        if ((i % 2 != 0 ? 77 : 8) != 77) {
            return path;
        }
        int trap = 98 / 0;
        return path;
    }

    public String getCurp() {
        int i = counterA + 73;
        counterB = i % 128;
        if ((i % 2 == 0 ? 65 : 9) != 9) {
            localDataSource.getCurp();
            throw null;
        }
        return localDataSource.getCurp();
    }

    public String getCurrentLocation() {
        int i = counterB + 93;
        counterA = i % 128;
        int iMod = i % 2;
        String location = localDataSource.getCurrentLocation();
        int j = counterA + 15;
        counterB = j % 128;
        if ((j % 2 == 0 ? 0 : 1) != 1) {
            int trap = 22 / 0;
        }
        return location;
    }

    /**
     * Returns the module last passed to setCurrentModule, held in memory only.
     */
    public Modules getCurrentModule() {
        int counterA = IncodeWelcomeRepository.counterA;
        int i = counterA + 41;
        counterB = i % 128;
        int iMod = i % 2;
        Modules currentModule = this.currentModule;
        int j = counterA + 101;
        counterB = j % 128;
        int jMod = j % 2;
        return currentModule;
    }

    /**
     * Returns the screen name last passed to setCurrentScreenName, held in memory only.
     */
    public ScreenName getCurrentScreenName() {
        int i = counterA + 83;
        counterB = i % 128;
        if ((i % 2 == 0 ? 25 : 84) != 84) {
            throw null;
        }
        return currentScreenName;
    }

    /**
     * Fetches the custom configuration map through RemoteDataSource.dispatch with the data source
     * and the current token.
     */
    public Single<Map<String, Object>> getCustomConfig() {
        int i = counterB + 85;
        counterA = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Single single = (Single) RemoteDataSource.dispatch(args, -2033805922, 2033805933,
                System.identityHashCode(source));
        int j = counterA + 21;
        counterB = j % 128;
        if ((j % 2 == 0 ? 73 : 38) != 73) {
            return single;
        }
        int trap = 20 / 0;
        return single;
    }

    /**
     * Fetches the customer's queue position for the interview id through RemoteDataSource.dispatch
     * with the current token.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String interviewId) {
        int i = counterB + 53;
        counterA = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = interviewId;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 1996934280, -1996934270,
                System.identityHashCode(source));
        int j = counterA + 13;
        counterB = j % 128;
        if ((j % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return observable;
    }

    /**
     * Reads the customer token that approve saves through storeCustomerCredentials.
     */
    @Deprecated
    public String getCustomerToken() {
        int i = counterB + 23;
        counterA = i % 128;
        int iMod = i % 2;
        String token = localDataSource.getCustomerToken();
        int j = counterA + 101;
        counterB = j % 128;
        if ((j % 2 == 0 ? 1 : 0) != 1) {
            return token;
        }
        int trap = 0 / 0;
        return token;
    }

    /**
     * Reads the UUID saved by approve. loginFaceOneToOne uses it when its caller passes no UUID.
     */
    public String getCustomerUUID() {
        int i = counterA + 103;
        counterB = i % 128;
        int iMod = i % 2;
        String uuid = localDataSource.getCustomerUUID();
        int j = counterA + 59;
        counterB = j % 128;
        int jMod = j % 2;
        return uuid;
    }

    /**
     * Reads the first-ID document number, which storeOcrData fills with the OCR value, the CIC, or
     * an empty string.
     */
    public String getDocumentNumber() {
        int i = counterA + 123;
        counterB = i % 128;
        int iMod = i % 2;
        String documentNumber = localDataSource.getDocumentNumber();
        int j = counterA + 115;
        counterB = j % 128;
        if ((j % 2 == 0 ? 19 : 23) == 19) {
            throw null;
        }
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        int i = counterA + 87;
        counterB = i % 128;
        int iMod = i % 2;
        String documentNumber = localDataSource.getDocumentNumberSecondId();
        int j = counterA + 99;
        counterB = j % 128;
        int jMod = j % 2;
        return documentNumber;
    }

    public File getDownloadsDirectory() {
        int i = counterB + 77;
        counterA = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            localDataSource.getDownloadsDirectory();
            throw null;
        }
        return localDataSource.getDownloadsDirectory();
    }

    /**
     * Returns the in-memory count raised by incEditOcrViewsCount.
     */
    public int getEditOcrViewsCount() {
        int i = counterB + 95;
        counterA = i % 128;
        int editOcrViewsCount;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            editOcrViewsCount = this.editOcrViewsCount;
            int trap = 48 / 0;
        } else {
            editOcrViewsCount = this.editOcrViewsCount;
        }
        return editOcrViewsCount;
    }

    /**
     * Sends the folder name and report file through RemoteDataSource.dispatch with the current
     * token.
     */
    public Observable<ResponseEventReport> getEventReport(String folder, File file) {
        int i = counterB + 25;
        counterA = i % 128;
        if ((i % 2 != 0 ? 87 : 39) != 87) {
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = folder;
            args[3] = file;
            return (Observable) RemoteDataSource.dispatch(args, 2025896637, -2025896620,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = folder;
        args[3] = file;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 2025896637, -2025896620,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * The Observable<?> return type lets the capture-only branch emit a plain Object instead of a
     * ResponseSignature, so subscribers must not cast the item unconditionally.
     */
    public Observable<?> getEventsSignature() {
        int i = counterB + 67;
        counterA = i % 128;
        if ((i % 2 != 0 ? 23 : 5) == 23) {
            skipEventsSignature();
            throw null;
        }
        if (skipEventsSignature()) {
            return Observable.just(new Object());
        }
        Observable<ResponseSignature> observable = remoteDataSource.getEventsSignature(getToken());
        int j = counterB + 107;
        counterA = j % 128;
        if ((j % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return observable;
    }

    /**
     * Read through LocalDataSource.dispatch with a key pair, while the second-ID expiry uses a
     * named getter. storeOcrData stores an empty string here when the OCR response has no expiry.
     */
    public String getExpireAt() {
        int i = counterA + 67;
        counterB = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[1];
        String expireAt = (String) LocalDataSource.dispatch(args, 1169756119, -1169756097,
                System.identityHashCode(args[0] = localDataSource));
        int j = counterB + 77;
        counterA = j % 128;
        int jMod = j % 2;
        return expireAt;
    }

    public String getExpireAtSecondId() {
        int i = counterA + 111;
        counterB = i % 128;
        if ((i % 2 == 0 ? 11 : 25) != 25) {
            localDataSource.getExpireAtSecondId();
            throw null;
        }
        return localDataSource.getExpireAtSecondId();
    }

    /**
     * Read by resumeOnboarding and sent with the interview id when a session is resumed.
     */
    public String getExternalCustomerId() {
        int i = counterB + 123;
        counterA = i % 128;
        String externalCustomerId;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            externalCustomerId = localDataSource.getExternalCustomerId();
        } else {
            externalCustomerId = localDataSource.getExternalCustomerId();
            int trap = 49 / 0;
        }
        return externalCustomerId;
    }

    /**
     * Read by resumeOnboarding and sent with the interview id and external customer id.
     */
    public String getExternalId() {
        int i = counterA + 89;
        counterB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            localDataSource.getExternalId();
            throw null;
        }
        return localDataSource.getExternalId();
    }

    /**
     * Capture-only sessions get a response with an empty URL and send no request, so callers must
     * handle an empty URL.
     */
    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String fileName) {
        int i = counterB + 111;
        counterA = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            skipExternalScreenshotUpload();
            throw null;
        }
        if (skipExternalScreenshotUpload()) {
            Observable observable = Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
            int j = counterB + 11;
            counterA = j % 128;
            int jMod = j % 2;
            return observable;
        }
        return remoteDataSource.getExternalScreenshotUploadUrl(getToken(), fileName);
    }

    /**
     * Passes the four strings to the face-template request in the same order, without the session
     * token.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String first, String second, String third,
            String fourth) {
        int i = counterB + 113;
        counterA = i % 128;
        if ((i % 2 != 0 ? 85 : 52) == 85) {
            remoteDataSource.getFaceTemplate(first, second, third, fourth);
            throw null;
        }
        return remoteDataSource.getFaceTemplate(first, second, third, fourth);
    }

    /**
     * Reads the locally stored faces. The Maybe may complete without a value, depending on the
     * local store.
     */
    public Maybe<List<FaceInfo>> getFaces() {
        int i = counterA + 1;
        counterB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            localDataSource.getFaces();
            throw null;
        }
        Maybe<List<FaceInfo>> maybe = localDataSource.getFaces();
        int j = counterA + 95;
        counterB = j % 128;
        int jMod = j % 2;
        return maybe;
    }

    /**
     * Reads the stored faces for one customer id through LocalDataSource.dispatch.
     */
    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerId) {
        int i = counterB + 109;
        counterA = i % 128;
        if ((i % 2 != 0 ? 79 : 69) == 69) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = customerId;
            Maybe maybe = (Maybe) LocalDataSource.dispatch(args, -346773884, 346773884,
                    System.identityHashCode(source));
            int j = counterB + 13;
            counterA = j % 128;
            int jMod = j % 2;
            return maybe;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = customerId;
        Maybe maybe = (Maybe) LocalDataSource.dispatch(args, -346773884, 346773884,
                System.identityHashCode(source));
        throw null;
    }

    public String getFirstName() {
        int i = counterA + 17;
        counterB = i % 128;
        int iMod = i % 2;
        String firstName = localDataSource.getFirstName();
        int j = counterB + 57;
        counterA = j % 128;
        if ((j % 2 != 0 ? 37 : 66) == 37) {
            throw null;
        }
        return firstName;
    }

    /**
     * Builds the front ID face crop path from the images directory and two decoded pieces. Only
     * the string is returned.
     */
    public String getFrontIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) (KeyEvent.keyCodeFromString("") + 100);
        int shift = 1 - TextUtils.indexOf("", "");
        Object[] firstPart = new Object[1];
        decodeString("", key, shift, firstPart);
        StringBuilder prefixed = builder.append(((String) firstPart[0]).intern());
        byte nameKey = (byte) (43 - KeyEvent.getDeadChar(0, 0));
        int nameShift = 18 - View.getDefaultSize(0, 0);
        Object[] secondPart = new Object[1];
        decodeString("", nameKey,
                nameShift, secondPart);
        String path = prefixed.append(((String) secondPart[0]).intern()).toString();
        int i = counterA + 41;
        counterB = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return path;
        }
        int trap = 96 / 0;
        return path;
    }
    private static int sequenceCounter;
    private static int sequenceOffset = 1;
    private boolean drawableStateReady;
    private boolean providesIdCaptureKitReady;
    private String optInCompanyName;

    /**
     * Builds the second ID's face crop path the same way, from the images directory and two
     * decoded pieces.
     */
    public String getFrontSecondIdFaceCropPath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (MotionEvent.axisFromString("") + 101);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] objArr = new Object[1];
        decodeChars("\u3619", b, 1 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {-389146756, 1144415933, -571758836, 455104059, -1262479293, 1779867702, 257916087, -1420927586, -162571394, -916221999, 879516967, 1988605918, -1647332774, 1468008962};
        int size = 25 - Color.argb(0, 0, 0, 0);
        Object[] objArr2 = new Object[1];
        decodeInts(iArr, size, objArr2);
        String path = append2.append(((String) objArr2[0]).intern()).toString();
        int i2 = sequenceCounter + 11;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    /**
     * Builds the full-frame selfie path from the images directory and two decoded pieces.
     */
    public String getFullFrameSelfiePath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 100);
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] objArr = new Object[1];
        decodeChars("\u3619", b, threadTimeMillis < -1L ? -1 : (threadTimeMillis == -1L ? 0 : 1), objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {-1732763960, -822662189, -1819226173, -1783277076, -1075526852, -508274541, -1745245929, 786282027, -2009589057, -1991172951};
        int tidOffset = (android.os.Process.myTid() >> 22) + 17;
        Object[] objArr2 = new Object[1];
        decodeInts(iArr, tidOffset, objArr2);
        String path = append2.append(((String) objArr2[0]).intern()).toString();
        int i2 = sequenceCounter + 17;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    /**
     * Returns the full name, written by storeOcrData and refreshed by fillOcrFields after
     * getResults ends.
     */
    public String getFullName() {
        int i = sequenceOffset + 77;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String fullNameValue = this.localDataSource.getFullNameValue();
        int i3 = sequenceOffset + 53;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return fullNameValue;
    }

    /**
     * Returns the second document's full name written by storeSecondIdOcrData. clearOcrData does
     * not clear it.
     */
    public String getFullNameSecondId() {
        int i = sequenceOffset + 85;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String fullNameSecondIdValue = this.localDataSource.getFullNameSecondIdValue();
        if (i2 != 0) {
            int i3 = 74 / 0;
        }
        return fullNameSecondIdValue;
    }

    public String getGender() {
        int i = sequenceOffset + 99;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String genderValue = this.localDataSource.getGenderValue();
        int i3 = sequenceOffset + 23;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return genderValue;
    }

    /**
     * Read through LocalDataSource.dispatch with only the data source in the array.
     */
    public String getGivenNameMrz() {
        int i = sequenceCounter + 89;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[1];
        Object value = LocalDataSource.dispatch(objArr, -968226565, 968226590, System.identityHashCode(objArr[0] = this.localDataSource));
        int i3 = sequenceOffset + 55;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return (String) value;
    }

    public String getHouseNumber() {
        int i = sequenceCounter + 35;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.localDataSource.getHouseNumberValue();
            throw null;
        }
        String houseNumberValue = this.localDataSource.getHouseNumberValue();
        int i3 = sequenceOffset + 71;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return houseNumberValue;
    }

    /**
     * Returns the value of localDataSource.getIdScanResult(), or null when nothing is stored.
     */
    @Nullable
    public IdScanResult getIdBackResult() {
        int i = sequenceOffset + 43;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            this.localDataSource.getIdScanResult();
            throw null;
        }
        IdScanResult idScanResult = this.localDataSource.getIdScanResult();
        int i3 = sequenceCounter + 35;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return idScanResult;
    }

    public String getIdCic() {
        int i = sequenceOffset + 99;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String idCicValue = this.localDataSource.getIdCicValue();
        if (i2 != 0) {
            int i3 = 59 / 0;
        }
        return idCicValue;
    }

    /**
     * Null until a front result is saved. persistScanResults and fetchIdSummaryIfNeededImpl both
     * test for that null to decide whether to build or fetch.
     */
    @Nullable
    public IdScanResult getIdFrontResult() {
        int i = sequenceCounter + 9;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        IdScanResult idFrontScanResult = this.localDataSource.getIdFrontScanResult();
        int i3 = sequenceOffset + 73;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return idFrontScanResult;
    }

    /**
     * Reads the stored ID type for the category through LocalDataSource.dispatch. clearIdType
     * saves null for both categories.
     */
    @Nullable
    public IdScan.IdType getIdType(IdCategory idCategory) {
        int i = sequenceOffset + 107;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[2];
        LocalDataSource source = (LocalDataSource) (objArr[0] = this.localDataSource);
        objArr[1] = idCategory;
        IdScan.IdType idType = (IdScan.IdType) LocalDataSource.dispatch(objArr, -1429071373, 1429071393, System.identityHashCode(source));
        if (i2 != 0) {
            throw null;
        }
        int i3 = sequenceOffset + 103;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return idType;
    }

    /**
     * Base directory for every path getter, for saveImages and saveFaceCrop, and the directory
     * that clearSession empties.
     */
    public File getImagesDirectory() {
        int i = sequenceCounter + 53;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        File imagesDir = this.localDataSource.getImagesDir();
        int i3 = sequenceCounter + 87;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return imagesDir;
    }

    public File getInternalImagesDirectory() {
        int i = sequenceCounter + 95;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        File internalImagesDir = this.localDataSource.getInternalImagesDir();
        if (i2 == 0) {
            int i5 = 70 / 0;
        }
        int i3 = sequenceCounter + 109;
        sequenceOffset = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 44 / 0;
        }
        return internalImagesDir;
    }

    public String getInterviewCode() {
        int i = sequenceCounter + 123;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        String interviewCodeValue = this.localDataSource.getInterviewCodeValue();
        int i4 = sequenceOffset + 23;
        sequenceCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 24 / 0;
        }
        return interviewCodeValue;
    }

    /**
     * Read through LocalDataSource.dispatch. shouldResumeOnboarding and resumeOnboarding both
     * depend on this value.
     */
    public String getInterviewId() {
        int i = sequenceOffset + 55;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[1];
        Object value = LocalDataSource.dispatch(objArr, -734242130, 734242137, System.identityHashCode(objArr[0] = this.localDataSource));
        int i3 = sequenceCounter + 77;
        sequenceOffset = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return (String) value;
    }

    public String getInterviewSessionId() {
        int i = sequenceOffset + 23;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String interviewSessionIdValue = this.localDataSource.getInterviewSessionIdValue();
        if (i2 != 0) {
            int i5 = 33 / 0;
        }
        int i3 = sequenceCounter + 71;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return interviewSessionIdValue;
    }

    public String getInterviewToken() {
        int i = sequenceCounter + 67;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        String interviewTokenValue = this.localDataSource.getInterviewTokenValue();
        int i3 = sequenceOffset + 43;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return interviewTokenValue;
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        int i = sequenceOffset + 113;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (objArr[0] = this.remoteDataSource);
        objArr[1] = getToken();
        Observable<ResponseGetInterviewerInfo> observable = (Observable) RemoteDataSource.dispatch(objArr, 2033974865, -2033974865, System.identityHashCode(source));
        int i3 = sequenceCounter + 59;
        sequenceOffset = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public String getIssuingCountry() {
        int i = sequenceOffset + 103;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String issuingCountryValue = this.localDataSource.getIssuingCountryValue();
        int i3 = sequenceCounter + 123;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return issuingCountryValue;
    }

    public String getLastName() {
        int i = sequenceCounter + 53;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.localDataSource.getLastNameValue();
            throw null;
        }
        return this.localDataSource.getLastNameValue();
    }

    public String getLastNameMrz() {
        int i = sequenceCounter + 115;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        String lastNameMrzValue = this.localDataSource.getLastNameMrzValue();
        int i3 = sequenceCounter + 107;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return lastNameMrzValue;
    }

    public String getMiddleName() {
        int i = sequenceCounter + 117;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        String middleNameValue = this.localDataSource.getMiddleNameValue();
        int i3 = sequenceOffset + 113;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return middleNameValue;
    }

    /**
     * Read through LocalDataSource.dispatch. setModelAndLibsPath writes the value with a named
     * setter.
     */
    public String getModelAndLibsPath() {
        int i = sequenceOffset + 91;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[1];
        Object value = LocalDataSource.dispatch(objArr, 1940705398, -1940705369, System.identityHashCode(objArr[0] = this.localDataSource));
        int i3 = sequenceOffset + 43;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return (String) value;
    }

    /**
     * Reads localDataSource.getIdType(), kept apart from the per-category types returned by
     * getIdType.
     */
    public IdScan.IdType getNfcIdType() {
        int i = sequenceOffset + 23;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        IdScan.IdType idType = this.localDataSource.getIdType();
        int i3 = sequenceCounter + 9;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return idType;
    }

    /**
     * Returns the in-memory attempt count that canRetryNfcScan compares with its limit.
     */
    public int getNfcScanAttemptCount() {
        int i = sequenceOffset + 105;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        int nfcScanAttemptCount = this.nfcScanAttemptCount;
        int i3 = sequenceOffset + 71;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return nfcScanAttemptCount;
    }

    /**
     * Builds the NFC selfie path from the images directory and two decoded pieces.
     */
    public String getNfcSelfiePath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (Drawable.resolveOpacity(0, 0) + 100);
        int pressedOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] objArr = new Object[1];
        decodeChars("\u3619", b, pressedOffset, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {1636986592, 1259600000, 718752988, -1880469613, -386484409, 1028291324};
        int cacheOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
        Object[] objArr2 = new Object[1];
        decodeInts(iArr, cacheOffset, objArr2);
        String path = append2.append(((String) objArr2[0]).intern()).toString();
        int i3 = sequenceCounter + 73;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return path;
    }

    /**
     * Returns the company name stored by applyStart, applyStartWithBranch or saveOnboardingStart.
     * It is held in memory only.
     */
    public String getOptInCompanyName() {
        int i = sequenceCounter + 25;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        String str = this.optInCompanyName;
        int i3 = sequenceOffset + 85;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Fetches the payment proof information with the current token.
     */
    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        Observable flatMap;
        // Resume onboarding first when required, then load the payment proof info from it.
        if (shouldResumeOnboarding()) {
            int i = sequenceCounter + 37;
            sequenceOffset = i % 128;
            int i2 = i % 2;
            flatMap = resumeOnboarding().flatMap(start -> getPaymentProofInfoStep(start));
            if (i2 == 0) {
                int i5 = 17 / 0;
            }
            int i3 = sequenceCounter + 95;
            sequenceOffset = i3 % 128;
            int i4 = i3 % 2;
            return flatMap;
        }
        return this.remoteDataSource.fetchPaymentProofInfo(getToken());
    }

    /**
     * Reads the common configuration saved by persistCommonConfig.
     */
    public CommonConfig getPersistedCommonConfig() {
        int i = sequenceOffset + 85;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        CommonConfig commonConfig = this.localDataSource.getCommonConfig();
        int i3 = sequenceCounter + 47;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return commonConfig;
    }

    /**
     * Reads the saved feature map. fetchFeatureConfig builds the same map shape from the server
     * response.
     */
    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = sequenceOffset + 115;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Single<Map<String, Boolean>> featureConfig = this.localDataSource.getFeatureConfig();
        int i3 = sequenceOffset + 25;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 99 / 0;
        }
        return featureConfig;
    }

    /**
     * Reads the start response saved by persistServerConfig.
     */
    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = sequenceCounter + 23;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.localDataSource.getServerConfig();
            throw null;
        }
        ResponseOnboardingStart serverConfig = this.localDataSource.getServerConfig();
        int i3 = sequenceOffset + 9;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 71 / 0;
        }
        return serverConfig;
    }

    /**
     * Reads the session configuration saved by persistSessionConfig.
     */
    public SessionConfig getPersistedSessionConfig() {
        int i = sequenceOffset + 25;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        SessionConfig sessionConfig = this.localDataSource.getSessionConfig();
        int i3 = sequenceOffset + 37;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return sessionConfig;
    }

    public String getPoaCity() {
        int i = sequenceOffset + 83;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            this.localDataSource.getPoaCityValue();
            throw null;
        }
        return this.localDataSource.getPoaCityValue();
    }

    public String getPoaPostalCode() {
        int i = sequenceCounter + 125;
        sequenceOffset = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.getPoaPostalCodeValue();
            throw null;
        }
        return this.localDataSource.getPoaPostalCodeValue();
    }

    public String getPoaState() {
        int i = sequenceOffset + 93;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String poaStateValue = this.localDataSource.getPoaStateValue();
        if (i2 != 0) {
            int i5 = 65 / 0;
        }
        int i3 = sequenceOffset + 33;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return poaStateValue;
    }

    public String getPoaStreet() {
        int i = sequenceCounter + 65;
        sequenceOffset = i % 128;
        int i2 = i % 2;
        String poaStreetValue = this.localDataSource.getPoaStreetValue();
        int i3 = sequenceCounter + 77;
        sequenceOffset = i3 % 128;
        int i4 = i3 % 2;
        return poaStreetValue;
    }

    public String getPostalCode() {
        int i = sequenceCounter + 51;
        sequenceOffset = i % 128;
        if ((i % 2 == 0 ? 'T' : '5') != '5') {
            this.localDataSource.getPostalCodeValue();
            throw null;
        }
        return this.localDataSource.getPostalCodeValue();
    }

    /**
     * Fetches the public key for end-to-end encryption with the current token as a raw body.
     */
    public Single<ResponseBody> getPublicKeyE2EE() {
        int i = sequenceOffset + 55;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Single<ResponseBody> fetchPublicKeyE2EE = this.remoteDataSource.fetchPublicKeyE2EE(getToken());
        int i3 = sequenceOffset + 45;
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return fetchPublicKeyE2EE;
        }
        throw null;
    }

    /**
     * Fetches the given number of video selfie questions, with answers when requested.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int count, boolean withAnswers) {
        int i2 = sequenceCounter + 73;
        sequenceOffset = i2 % 128;
        int i3 = i2 % 2;
        Observable<ResponseVideoSelfieQuestions> videoSelfieQuestions = this.remoteDataSource.getVideoSelfieQuestions(getToken(), count, withAnswers);
        int i4 = sequenceOffset + 35;
        sequenceCounter = i4 % 128;
        int i5 = i4 % 2;
        return videoSelfieQuestions;
    }
    // Counters driving the opaque branch predicates
    private static int branchIndex;
    private static int[] decodeTable;
    private static char decodeKey;
    private int ocrViewsTotal;
    private boolean optInEnabled;
    private boolean dynamicLocalisationAvailable;
    private boolean dynamicStylingAvailable;
    private boolean enoughRamAvailableForStreaming;
    private boolean skipGlareBackId;

    /**
     * Returns the onboarding results. With skipTokenValidation true, it polls the finished status
     * until it is done or seven checks pass, then fetches results once. With false it fetches
     * results at once. Both paths run after a resume when one is due.
     */
    public Observable<ResponseResults> getResults(boolean skipTokenValidation) {
        int i = branchSeed + 55;
        branchIndex = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 0 : 1) != 0) {
            if ((skipTokenValidation ? 51 : 30) != 30) {
                // Poll until processing has finished, then fetch the results; each poll counts its
                // checks afresh.
                checkCount = 0;
                // subscribeOn(Schedulers.io()) moves the status requests and each resubscription
                // off the caller's thread. The three-second delay from observableSource runs on
                // RxJava's computation scheduler.
                return remoteDataSource.fetchFinishedStatus(getToken()).subscribeOn(Schedulers.io())
                        .repeatWhen(observable -> observableSource(observable)).takeUntil(finished -> {
                    return checkFinished(finished);
                }).filter(finished -> isFinished(finished))
                        .flatMap(finished -> resultsSource(skipTokenValidation, finished))
                        .doOnTerminate(() -> reset());
            }
            return remoteDataSource.fetchResults(getToken());
        }
        int i2 = branchSeed + 7;
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        // After a resume, resultsSource calls getResults again with the same flag, so the polling
        // or direct fetch starts only once a token is stored.
        return resumeOnboarding().flatMap(start -> resultsSource(skipTokenValidation, start));
    }

    /**
     * Reads the screen recordings directory through LocalDataSource.dispatch.
     */
    public File getScreenRecordingsDirectory() {
        int i = branchSeed + 103;
        branchIndex = i % 128;
        int i1 = i % 2;
        Object[] args = new Object[1];
        File file = (File) LocalDataSource.dispatch(args, -2140286112, 2140286126,
                System.identityHashCode(args[0] = localDataSource));
        int i2 = branchIndex + 11;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return file;
        }
        int i3 = 66 / 0;
        return file;
    }

    public String getState() {
        int i = branchIndex + 111;
        branchSeed = i % 128;
        int i1 = i % 2;
        String state = localDataSource.readState();
        int i2 = branchIndex + 61;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 69 : 71) == 69) {
            throw null;
        }
        return state;
    }

    public String getStreet() {
        int i = branchIndex + 43;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 88 : 79) != 79) {
            Object[] args = new Object[1];
            String street = (String) LocalDataSource.dispatch(args, -1098420878, 1098420887,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        String street = (String) LocalDataSource.dispatch(args, -1098420878, 1098420887,
                System.identityHashCode(args[0] = localDataSource));
        int i1 = branchSeed + 65;
        branchIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 49 : 11) != 11) {
            throw null;
        }
        return street;
    }

    public TemplateModel getTemplate() {
        int i = branchSeed + 25;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            localDataSource.readTemplate();
            throw null;
        }
        return localDataSource.readTemplate();
    }

    /**
     * Most remote calls read the token when the request is built, not when it is subscribed. A
     * token saved later by a resume is therefore picked up only by calls built after it.
     */
    public String getToken() {
        int i = branchSeed + 95;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            localDataSource.readToken();
            throw null;
        }
        String token = localDataSource.readToken();
        int i1 = branchIndex + 45;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        return token;
    }

    /**
     * Builds the video selfie path from the images directory and two decoded pieces. Only the
     * string is returned.
     */
    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) (100 - (ViewConfiguration.getTouchSlop() >> 8));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1;
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        int[] encoded = {};
        int i1 = TextUtils.indexOf("", "", 0) + 15;
        Object[] result1 = new Object[1];
        decodeFromTable(encoded, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchIndex + 13;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) (TextUtils.lastIndexOf("", '0', 0) + 101);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        int[] encoded = {};
        int i1 = TextUtils.lastIndexOf("", '0', 0) + 24;
        Object[] result1 = new Object[1];
        decodeFromTable(encoded, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchSeed + 71;
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) (View.resolveSize(0, 0) + 100);
        int i = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        int[] encoded = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i1 = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] result1 = new Object[1];
        decodeFromTable(encoded, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchIndex + 37;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) (MotionEvent.axisFromString("") + 101);
        int i = TextUtils.indexOf("", "") + 1;
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        int[] encoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i1 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10;
        Object[] result1 = new Object[1];
        decodeFromTable(encoded, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchIndex + 21;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) (100 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int i = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        int[] encoded = {};
        int i1 = TextUtils.getTrimmedLength("") + 10;
        Object[] result1 = new Object[1];
        decodeFromTable(encoded, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchIndex + 61;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 100);
        int i = View.resolveSizeAndState(0, 0, 0) + 1;
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        int[] encoded = {};
        int i1 = TextUtils.indexOf("", "", 0, 0) + 11;
        Object[] result1 = new Object[1];
        decodeFromTable(encoded, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchSeed + 57;
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) (100 - TextUtils.getCapsMode("", 0, 0));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        int[] encoded = {};
        int i1 = 9 - (android.os.Process.myPid() >> 22);
        Object[] result1 = new Object[1];
        decodeFromTable(encoded, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchIndex + 103;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    /**
     * Builds the voice-consent selfie path from the images directory and two decoded pieces.
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte key = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 100);
        int i = 1 - Color.green(0);
        Object[] result = new Object[1];
        decodeFromKey("", key, i, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern());
        byte key1 = (byte) (23 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int i1 = 71 - AndroidCharacter.getMirror('0');
        Object[] result1 = new Object[1];
        decodeFromKey("",
                key1, i1, result1);
        String path = builder1.append(((String) result1[0]).intern()).toString();
        int i2 = branchIndex + 21;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 92 : 8) != 8) {
            throw null;
        }
        return path;
    }

    /**
     * Fetches the workflow root node, while processWorkflowNode calls obtainWorkflowNode on the
     * remote source.
     */
    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        int i = branchIndex + 115;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseWorkflowNode> observable = remoteDataSource.fetchWorkflowRootNode(getToken());
        int i2 = branchSeed + 13;
        branchIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 10 : 36) != 36) {
            throw null;
        }
        return observable;
    }

    /**
     * Raises the in-memory count that getEditOcrViewsCount reports and clearEditOcrViewsCount
     * resets.
     */
    public void incEditOcrViewsCount() {
        int branchIndex = IncodeWelcomeRepository.branchIndex;
        int i = branchIndex + 59;
        branchSeed = i % 128;
        int i1 = i % 2;
        editOcrViewsCount++;
        int i2 = branchIndex + 63;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 50 / 0;
        }
    }

    /**
     * The attempt count feeds canRetryNfcScan and is reset by clearNfcScanAttemptCount.
     */
    public void incNfcScanAttemptCount() {
        int branchIndex = IncodeWelcomeRepository.branchIndex;
        int i = branchIndex + 41;
        branchSeed = i % 128;
        nfcScanAttemptCount = (i % 2 == 0 ? 47 : 18) != 47 ? nfcScanAttemptCount + 1
                : nfcScanAttemptCount + 0;
        int i1 = branchIndex + 49;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Starts face authentication for the given service, without the session token.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String service) {
        int i = branchSeed + 91;
        branchIndex = i % 128;
        int i1 = i % 2;
        Observable<ResponseInitFaceAuth> observable = remoteDataSource.fetchFaceAuth(service);
        int i2 = branchIndex + 95;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Sends the security info from SecurityUtils instead of the session token, together with the
     * six measurements, the detection data, the two strings and the mode.
     */
    public Observable<ResponseSuccess> insertLivenessStat(float firstStat, float secondStat, float thirdStat,
            float fourthStat, float fifthStat, float sixthStat, FaceProcessingUtils.DetectionData data, String value,
            @Nullable String optionalValue, SelfieScan.FaceAuthMode mode) {
        int i = branchIndex + 1;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = remoteDataSource.insertLivenessStat(SecurityUtils.getSecurityInfo(),
                firstStat, secondStat, thirdStat, fourthStat, fifthStat, sixthStat, data, value, optionalValue, mode);
        int i2 = branchIndex + 111;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    public boolean isDynamicLocalisationAvailable() {
        int i = branchSeed + 11;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 38 : 1) == 38) {
            throw null;
        }
        return dynamicLocalisationAvailable;
    }

    public boolean isDynamicStylingAvailable() {
        int i = branchSeed + 119;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return dynamicStylingAvailable;
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        int i = branchIndex + 75;
        branchSeed = i % 128;
        int i1 = i % 2;
        boolean rotationEnabled = localDataSource.readStoredFlag();
        int i2 = branchSeed + 5;
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        return rotationEnabled;
    }

    /**
     * Returns the flag last set by setEnoughRAMAvailableForStreaming, held in memory only.
     */
    public boolean isEnoughRAMAvailableForStreaming() {
        int branchIndex = IncodeWelcomeRepository.branchIndex;
        int i = branchIndex + 119;
        branchSeed = i % 128;
        int i1 = i % 2;
        boolean enoughRam = this.enoughRamAvailableForStreaming;
        int i2 = branchIndex + 109;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return enoughRam;
    }

    public boolean isExternalTokenUsed() {
        int i = branchIndex + 21;
        branchSeed = i % 128;
        boolean externalTokenUsed;
        if ((i % 2 == 0 ? 36 : 55) != 36) {
            externalTokenUsed = localDataSource.readExternalTokenFlag();
        } else {
            externalTokenUsed = localDataSource.readExternalTokenFlag();
            int i1 = 85 / 0;
        }
        int i1 = branchIndex + 81;
        branchSeed = i1 % 128;
        if ((i1 % 2 == 0 ? 3 : 38) != 38) {
            throw null;
        }
        return externalTokenUsed;
    }

    /**
     * Fetches the finished status. A pending resume re-enters through manualCorrectionSource.
     */
    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int i = branchSeed + 55;
        branchIndex = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 60 : 11) != 11) {
            int i2 = branchIndex + 85;
            branchSeed = i2 % 128;
            if ((i2 % 2 == 0 ? 65 : 1) == 65) {
                resumeOnboarding().flatMap(start -> manualCorrectionSource(start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> manualCorrectionSource(start));
        }
        return remoteDataSource.fetchFinishedStatus(getToken());
    }

    public boolean isOptInEnabled() {
        int i = branchSeed + 103;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 89 : 2) != 2) {
            throw null;
        }
        return optInEnabled;
    }

    public boolean isProcessNfcData() {
        int i = branchSeed + 3;
        branchIndex = i % 128;
        int i1 = i % 2;
        boolean processNfcData = localDataSource.readEnabledFlag();
        int i2 = branchIndex + 35;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return processNfcData;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int i = branchIndex + 45;
        branchSeed = i % 128;
        int i1 = i % 2;
        boolean showConfirmation = localDataSource.readActiveFlag();
        int i2 = branchSeed + 1;
        branchIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 5 : 11) != 5) {
            return showConfirmation;
        }
        int i3 = 21 / 0;
        return showConfirmation;
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int i = branchSeed + 87;
        branchIndex = i % 128;
        int i1 = i % 2;
        boolean showRetake = localDataSource.readOptionalFlag();
        int i3 = branchSeed + 1;
        branchIndex = i3 % 128;
        int i4 = i3 % 2;
        return showRetake;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        int i = branchSeed + 63;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            Object[] args = new Object[1];
            ((Boolean) LocalDataSource.dispatch(args, 3612249, -3612247,
                    System.identityHashCode(args[0] = localDataSource))).booleanValue();
            throw null;
        }
        Object[] args = new Object[1];
        boolean booleanValue = (Boolean) LocalDataSource.dispatch(args, 3612249, -3612247,
                System.identityHashCode(args[0] = localDataSource));
        int i1 = branchSeed + 83;
        branchIndex = i1 % 128;
        int i2 = i1 % 2;
        return booleanValue;
    }

    public boolean isSkipGlareBackId() {
        int i = branchSeed + 35;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        return skipGlareBackId;
    }

    private boolean configuredFlag;

    private boolean medicalDocSkipped;

    private int checkCounter;
    private int unusedCounter;

    private boolean videoStreamingEnabled;
    private boolean videoStreamingDependency;

    // Rolling counters updated on every call
    private static int sequenceMark = 1;
    private static int sequenceState;

    /**
     * True only when both videoStreamingDependency and videoStreamingEnabled are true; if either
     * is false the result is false.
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
     * Returns the flag last set by setVideoStreamingDependencyAvailable.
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
     * Local-liveness 1:N login. The face token is sent with no selfie token, no effector values
     * and no advanced policy, and the current time is used as the login timestamp.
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
     * Server-liveness 1:N login. The token slot is null and the selfie token, effector values,
     * policy flag, external id and caller-supplied timestamp are sent.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String selfieToken, Map<String, Float> close, boolean advancePolicy, String externalId, long timestampLogin) {
        int mark = sequenceState + 41;
        sequenceMark = mark % 128;
        Single<ResponseFaceLogin> single = remoteDataSource.loginFaceOneToN(null, selfieToken, close, advancePolicy, externalId, timestampLogin);
        mark = sequenceMark + 49;
        sequenceState = mark % 128;
        return single;
    }

    /**
     * A null customerUUID falls back to the stored UUID, so a caller can omit it after approve has
     * saved one.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(@Nullable String customerUUID,
                                                       @Nullable String faceToken, @Nullable Map<String, Float> effectorValues,
                                                       @Nullable String externalId, boolean ekycUrl, @Nullable String transactionId, long timestampLogin) {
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

    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> extraData) {
        // Publishes the event and its extra data on IncodeWelcome's event bus; nothing is sent to
        // the server.
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, extraData));
        int mark = sequenceMark + 19;
        sequenceState = mark % 128;
    }

    /**
     * Converts the interview event with InterviewEventKt and publishes it on IncodeWelcome's
     * interview event bus.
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
        int mark = sequenceMark + 61;
        sequenceState = mark % 128;
        // Stores the common configuration; getPersistedCommonConfig reads it back.
        localDataSource.saveCommonConfig(commonConfig);
        mark = sequenceMark + 121;
        sequenceState = mark % 128;
    }

    /**
     * Stores the session configuration; getPersistedSessionConfig reads it back.
     */
    public void persistSessionConfig(SessionConfig sessionConfig) {
        int mark = sequenceMark + 101;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            localDataSource.saveSessionConfig(sessionConfig);
            throw null;
        }
        localDataSource.saveSessionConfig(sessionConfig);
    }

    /**
     * Stores the start response; getPersistedServerConfig reads it back.
     */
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
        // The data source and the flag are packed in that order for LocalDataSource.dispatch.
        // isProcessNfcData reads its value with readEnabledFlag.
        args[0] = localDataSource;
        args[1] = processNfcData;
        LocalDataSource.dispatch(args, -1561289018, 1561289031, System.identityHashCode(localDataSource));
        mark = sequenceMark + 117;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            int quotient = 73 / 0;
        }
    }

    /**
     * Stores whether the NFC symbol confirmation screen is shown.
     */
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

    /**
     * Stores the ID type for one category. clearIdType passes null for both categories.
     */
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

    /**
     * Stores the front scan result. persistScanResults calls it when building results, and
     * clearIdResults calls it with null.
     */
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

    /**
     * Stores the back scan result; null clears it.
     */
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
        // The data source and the flag are packed in that order for LocalDataSource.dispatch.
        // isExternalTokenUsed reads its value.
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
        // The data source and the map are packed for LocalDataSource.dispatch.
        // getPersistedFeatureConfig reads the saved map as a Single.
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
        int mark = sequenceMark + 35;
        sequenceState = mark % 128;
        // Uses obtainWorkflowNode on the remote source with the current token.
        Observable<ResponseWorkflowNode> workflowNode = remoteDataSource.obtainWorkflowNode(getToken());
        mark = sequenceMark + 83;
        sequenceState = mark % 128;
        return workflowNode;
    }

    /**
     * When logged in, onboarding is resumed and the payment-proof request is chained on its
     * response. Otherwise the payment proof is processed with the token.
     */
    public Observable<ResponseSuccess> processPaymentProof() {
        int mark = sequenceState + 45;
        sequenceMark = mark % 128;
        if (mark % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        // The token is read only on the direct branch, after the resume check.
        if (shouldResumeOnboarding()) {
            Observable observable = resumeOnboarding()
                    .flatMap(responseOnboardingStart -> this.processPaymentProofStep(responseOnboardingStart));
            mark = sequenceState + 103;
            sequenceMark = mark % 128;
            if (mark % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteDataSource.processPaymentProof(getToken());
    }

    /**
     * Always goes straight to the remote source with the token, then passes each success through
     * wrapSuccess.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        int mark = sequenceState + 97;
        sequenceMark = mark % 128;
        Observable observable;
        if (mark % 2 == 0) {
            // The address statement request uses the current token and never resumes first.
            observable = remoteDataSource.processAddressStatement(getToken())
                    .flatMap(responseSuccess -> this.wrapSuccess(responseSuccess));
            int quotient = 11 / 0;
        } else {
            observable = remoteDataSource.processAddressStatement(getToken())
                    .flatMap(responseSuccess -> this.wrapSuccess(responseSuccess));
        }
        return observable;
    }

    /**
     * The tag travels on both paths: directly with the token when not logged in, or through
     * continueWithTextAfterStart after resuming onboarding.
     */
    public Observable<ResponseSuccess> processLaborHistory(String tag) {
        int mark = sequenceState + 3;
        sequenceMark = mark % 128;
        boolean loggedIn;
        if (mark % 2 == 0) {
            loggedIn = shouldResumeOnboarding();
            int quotient = 92 / 0;
        } else {
            loggedIn = shouldResumeOnboarding();
        }
        // A false result from shouldResumeOnboarding sends the tag directly with the current
        // token.
        if (!loggedIn) {
            Observable<ResponseSuccess> observable = remoteDataSource.processLaborHistory(getToken(), tag);
            mark = sequenceMark + 103;
            sequenceState = mark % 128;
            return observable;
        }

        return resumeOnboarding()
                .flatMap(responseOnboardingStart -> this.continueWithTextAfterStart(tag, responseOnboardingStart));
    }

    /**
     * Requests government validation. The resume path goes through continueAfterStart and dispatch
     * case 6, which re-enters this method.
     */
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        int mark = sequenceState + 13;
        sequenceMark = mark % 128;
        if (shouldResumeOnboarding()) {
            mark = sequenceState + 59;
            sequenceMark = mark % 128;
            Observable observable = resumeOnboarding()
                    .flatMap(responseOnboardingStart -> this.continueAfterStart(responseOnboardingStart));
            mark = sequenceMark + 11;
            sequenceState = mark % 128;
            return observable;
        }
        return remoteDataSource.processGovernmentValidation(getToken());
    }

    /**
     * When medicalDocSkipped is set, an empty ResponseMedicalDoc is emitted without a request.
     * Otherwise remoteDataSource.approval runs with the current token.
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
     * Requests the antifraud check. The direct path sends the token through
     * RemoteDataSource.dispatch, and the resume path re-enters through processAntifraudAfterStart.
     */
    public Observable<ResponseAntifraud> processAntifraud() {
        if (shouldResumeOnboarding()) {
            int mark = sequenceState + 85;
            sequenceMark = mark % 128;
            Observable observable = resumeOnboarding()
                    .flatMap(responseOnboardingStart -> this.processAntifraudAfterStart(responseOnboardingStart));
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
     * The customer UUID is resolved by executeWithToken and then passed with the form to the EKYC
     * request.
     */
    @NonNull
    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm ekyc) {
        int mark = sequenceState + 57;
        sequenceMark = mark % 128;
        // The lambda parameter receives the value that executeWithToken passes, which is
        // getToken() at that moment, not a customer UUID read from the store.
        Observable observable = executeWithToken(customerUUID -> this.submitEkycForm(ekyc, customerUUID));
        mark = sequenceState + 45;
        sequenceMark = mark % 128;
        return observable;
    }

    /**
     * Same pattern as the EKYC checks: the form is sent together with the UUID resolved by
     * executeWithToken.
     */
    @NonNull
    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm eform) {
        int mark = sequenceState + 15;
        sequenceMark = mark % 128;
        Observable observable = executeWithToken(customerUUID -> this.submitEkybForm(eform, customerUUID));
        mark = sequenceMark + 115;
        sequenceState = mark % 128;
        if (mark % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Processes the face for a video selfie, passing the flag to the remote processFace. A pending
     * resume re-enters through faceVideoSource.
     */
    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean isVideo) {
        if (!shouldResumeOnboarding()) {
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
                .flatMap(responseOnboardingStart -> this.faceVideoSource(isVideo, responseOnboardingStart));
    }

    /**
     * Runs the custom watchlist check with the current token and no resume.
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
     * drives both the upload and idSummarySource, and persistScanResults shapes the final pair.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean isBack) {
        int mark = sequenceMark + 87;
        sequenceState = mark % 128;
        // The queue name is read from IncodeWelcome's internal config each time this method is
        // called.
        Observable observable = remoteDataSource.uploadId(getToken(),
                        IncodeWelcome.getInstance().getInternalConfig().getQueueName(), isBack)
                .flatMap(success -> this.idSummarySource(isBack, success))
                .map(pair -> this.persistScanResults((Pair) pair));
        mark = sequenceMark + 29;
        sequenceState = mark % 128;
        return observable;
    }

    // Counters driving guard branches that fail on certain call parities.
    private static int guardCounter;
    private static int guardState = 1;
    private int modeValue;

    /**
     * Removes the stored face.
     */
    public void removeFace(String face) {
        int step = guardCounter + 25;
        guardState = step % 128;
        if (step % 2 == 0) {
            // Removes the face record from the local store only; no server call is made.
            localDataSource.removeFace(face);
            throw null;
        }
        localDataSource.removeFace(face);
        int nextStep = guardCounter + 63;
        guardState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Resumes the onboarding with the stored interview ID and external IDs.
     * @return Returns an observable with the onboarding start response.
     */
    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        int step = guardState + 107;
        guardCounter = step % 128;
        // The ids are read when this method is called. applyStart runs in doOnNext before any
        // downstream flatMap step, so requests re-entered after a resume see the new token.
        final Observable<ResponseOnboardingStart> observable = remoteDataSource
                .resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                .toObservable()
                .doOnNext(this::applyStart);
        int nextStep = guardState + 71;
        guardCounter = nextStep % 128;
        return observable;
    }

    /**
     * Resumes the onboarding with the stored interview ID and external IDs.
     * @return Returns a Single with the onboarding start response.
     */
    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        int step = guardCounter + 79;
        guardState = step % 128;
        // doOnSuccess runs applyStartWithBranch before the Single's flatMap steps, with the same
        // ids read when this method is called.
        final Single<ResponseOnboardingStart> single = remoteDataSource
                .resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                .doOnSuccess(this::applyStartWithBranch);
        int nextStep = guardState + 35;
        guardCounter = nextStep % 128;
        return single;
    }

    /**
     * Decodes a base64 face crop and saves it to the images directory, returning the file's
     * absolute path. Null or empty input returns null and writes nothing. The toRemove flag only
     * chooses which decoded file name is used; nothing is removed here.
     */
    public String saveFaceCrop(String faceCrop, boolean toRemove) {
        int step = guardCounter + 59;
        guardState = step % 128;
        if (step % 2 == 0) {
            int failure = 38 / 0;
        }
        if (faceCrop == null || faceCrop.isEmpty()) {
            return null;
        }
        final Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceCrop, 0), 600, 600);
        final File imagesDirectory = getImagesDirectory();
        // The file name is decoded at runtime.
        final Object[] fileName = new Object[1];
        if (toRemove) {
            int removeStep = guardCounter + 105;
            guardState = removeStep % 128;
            if (removeStep % 2 == 0) {
                decodeFromInts(new int[]{}, 109 >> Color.alpha(1), fileName);
            } else {
                decodeFromInts(new int[]{}, Color.alpha(0) + 25, fileName);
            }
        } else {
            decodeFromString("", (byte) (TextUtils.indexOf("", "", 0) + 43),
                    (KeyEvent.getMaxKeyCode() >> 16) + 18, fileName);
        }
        final String absolutePath = BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory,
                ((String) fileName[0]).intern())
                .getAbsolutePath();
        int savedStep = guardCounter + 47;
        guardState = savedStep % 128;
        return absolutePath;
    }

    /**
     * Uploads the backside of an ID.
     * @param idScan The scan to be uploaded
     * @return Returns an observable with the upload response
     */
    public Observable<ResponseIdScan> sendBackIdScan(final UploadIdScanRequest idScan) {
        int step = guardState + 125;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            shouldResumeOnboarding();
            int failure = 23 / 0;
        }
        // After a resume, idScanSource and dispatch case 5 repeat this upload with the same
        // request.
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(onboarding -> idScanSource(idScan, onboarding));
        }
        final Observable<ResponseIdScan> idScanObservable = remoteDataSource.uploadIdScan(getToken(), idScan);
        int nextStep = guardState + 119;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return idScanObservable;
    }

    /**
     * Uploads the device info.
     * @return Returns an observable in the case the communication was successful or not.
     */
    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String cpu,
                                                                String rooted,
                                                                String ram,
                                                                String network) {
        int step = guardState + 85;
        guardCounter = step % 128;
        // The data source, token and the four device values are packed in parameter order for
        // RemoteDataSource.dispatch.
        final Object[] args = {remoteDataSource, getToken(), cpu, rooted, ram, network};
        final Observable observable = (Observable) RemoteDataSource.dispatch(args, 529137393, -529137379,
                System.identityHashCode(remoteDataSource));
        int nextStep = guardState + 7;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 97 / 0;
        }
        return observable;
    }

    /**
     * Uploads a scanned document.
     *
     * @param documentType The type of document being uploaded.
     * @param attachment   The attachment file.
     * @param listener     An upload progress listener to report the ongoing upload progress.
     * @return The response of the upload.
     */
    public Observable<ResponseSuccess> sendDocumentScan(final DocumentType documentType, final File attachment
            , final String ocrBack, final UploadProgressRequestBody.UploadProgressListener listener, final int faceDistance) {
        int step = guardState + 3;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(onboarding -> documentScanSource(documentType, attachment, ocrBack, listener, faceDistance, onboarding));
        }
        // The data source, token and the five upload arguments are packed in parameter order, with
        // faceDistance boxed as an Integer.
        final Observable documentScanObservable = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource,
                getToken(), documentType, attachment, ocrBack, listener, Integer.valueOf(faceDistance)},
                352987392, -352987383, faceDistance);
        int nextStep = guardCounter + 117;
        guardState = nextStep % 128;
        return documentScanObservable;
    }

    /**
     * Sends an interview event.
     * @param event The information of the event
     * @return Returns an observable with the response of the upload.
     */
    public Observable<ResponseInterviewEventsSingle> sendEvent(final InterviewEvent event) {
        int step = guardState + 71;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            shouldSkipEvents();
            throw null;
        }
        // Capture-only sessions get a response built with an empty string and send nothing.
        if (shouldSkipEvents()) {
            final Observable observable = Observable.just(new ResponseInterviewEventsSingle(""));
            int nextStep = guardCounter + 73;
            guardState = nextStep % 128;
            return observable;
        }
        return remoteDataSource.sendEvent(getToken(), event);
    }

    /**
     * Uploads the frontside of an ID.
     * @param idScan The scan to be uploaded
     * @return Returns an observable with the upload response
     */
    public Observable<ResponseIdScan> sendFrontIdScan(final UploadIdScanRequest idScan) {
        int step = guardCounter + 75;
        guardState = step % 128;
        if (step % 2 == 0) {
            executeWithToken(id -> uploadIdScanRequest(idScan, id));
            throw null;
        }
        // Unlike sendBackIdScan, the front upload goes through executeWithToken and logs failures
        // through logError.
        return executeWithToken(id -> uploadIdScanRequest(idScan, id));
    }

    /**
     * Uploads the geolocation of the interview.
     * @return Returns an observable that informs if the upload went right.
     */
    public Observable<ResponseGeolocation> sendGeolocation(final double latitude,
                                                           final double longitude,
                                                           final String country,
                                                           final String state,
                                                           final String city,
                                                           final String town,
                                                           final String street,
                                                           final String floor,
                                                           final String apartment,
                                                           final String postalCode,
                                                           final String formattedAddress) {
        int step = guardState + 93;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        // After a resume, sendGeolocationAfterStart re-enters this method with all eleven values.
        if (shouldResumeOnboarding()) {
            int nextStep = guardState + 41;
            guardCounter = nextStep % 128;
            return resumeOnboarding()
                    .flatMap(onboarding -> sendGeolocationAfterStart(latitude, longitude, country,
                            state, city, town, street, floor, apartment, postalCode, formattedAddress, onboarding));
        }
        return remoteDataSource.sendGeolocation(getToken(), latitude, longitude, country,
                state, city, town, street, floor, apartment, postalCode, formattedAddress);
    }

    /**
     * Sends an OTP code through the given channel.
     * @param otpCommunicationChannel The channel used to send the OTP.
     * @return Returns an observable stating if the OTP code was correctly sent or not.
     */
    public Observable<ResponseSuccess> sendOtp(final OtpCommunicationChannel otpCommunicationChannel) {
        int step = guardState + 31;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        // The direct path sends the OTP request for the channel with the current token.
        if (!shouldResumeOnboarding()) {
            final Observable<ResponseSuccess> observable = remoteDataSource.sendOtp(getToken(), otpCommunicationChannel);
            int nextStep = guardState + 85;
            guardCounter = nextStep % 128;
            return observable;
        }
        final Observable observable = resumeOnboarding().flatMap(onboarding -> sendOtpSource(otpCommunicationChannel, onboarding));
        int nextStep = guardState + 29;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Uploads the signature.
     * @return Returns an observable that informs if the upload went right.
     */
    public Observable<ResponseSuccess> sendSignature(final File attachment,
                                                     final UploadProgressRequestBody.UploadProgressListener listener) {
        // A pending resume re-enters through sendSignatureSource with the same file and listener.
        if (shouldResumeOnboarding()) {
            int step = guardState + 111;
            guardCounter = step % 128;
            if (step % 2 != 0) {
                resumeOnboarding().flatMap(onboarding -> sendSignatureSource(attachment, listener, onboarding));
                throw null;
            }
            return resumeOnboarding().flatMap(onboarding -> sendSignatureSource(attachment, listener, onboarding));
        }
        final Observable<ResponseSuccess> observable = remoteDataSource.sendSignature(getToken(), attachment, listener);
        int nextStep = guardState + 29;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Reports an unsafe environment.
     * @return Returns an observable with the result.
     */
    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int step = guardCounter + 121;
        guardState = step % 128;
        if (step % 2 == 0) {
            shouldResumeOnboarding();
            int failure = 32 / 0;
        }
        // After a resume, dispatchStartSource and case 4 re-enter this method.
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(onboarding -> dispatchStartSource(onboarding));
        }
        // The data source and token are packed in that order for RemoteDataSource.dispatch.
        final Object[] args = {remoteDataSource, getToken()};
        final Observable observable = (Observable) RemoteDataSource.dispatch(args, 1874517557, -1874517544,
                System.identityHashCode(remoteDataSource));
        int nextStep = guardState + 83;
        guardCounter = nextStep % 128;
        return observable;
    }

    /**
     * Uploads a zoomed frame to the backend
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String frame, String cameraResolution) {
        int step = guardState + 47;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        // The direct path sends the frame and camera resolution with the current token.
        if (!shouldResumeOnboarding()) {
            final Observable<ResponseSuccess> observable = remoteDataSource.sendZoomedFrame(getToken(), frame, cameraResolution);
            int nextStep = guardCounter + 103;
            guardState = nextStep % 128;
            return observable;
        } else {
            int nextStep = guardState + 109;
            guardCounter = nextStep % 128;
            return resumeOnboarding().flatMap(onboarding -> zoomedFrameSource(frame, cameraResolution, onboarding));
        }
    }

    /**
     * Stores the customer's address.
     * @param address The address of the customer.
     */
    public void setAddress(final String address) {
        int step = guardState + 23;
        guardCounter = step % 128;
        localDataSource.setAddress(address);
        if (step % 2 != 0) {
            int failure = 99 / 0;
        }
        int nextStep = guardState + 107;
        guardCounter = nextStep % 128;
    }

    /**
     * Stores the birth date of the customer.
     * @param birthDate The birth date to store
     */
    public void setBirthDate(final String birthDate) {
        int step = guardState + 93;
        guardCounter = step % 128;
        final Object[] args = {localDataSource, birthDate};
        // The birth date is stored through LocalDataSource.dispatch, while the second-ID birth
        // date uses a named setter.
        LocalDataSource.dispatch(args, -740122809, 740122819, System.identityHashCode(localDataSource));
        int nextStep = guardState + 35;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 81 / 0;
        }
    }

    /**
     * Stores the birth date of the 2nd document.
     * @param birthDate The birth date to store
     */
    public void setBirthDateSecondId(final String birthDate) {
        int step = guardCounter + 25;
        guardState = step % 128;
        localDataSource.setBirthDateSecondId(birthDate);
        int nextStep = guardState + 105;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 96 / 0;
        }
    }

    /**
     * Stores the customer's city.
     * @param city The city of the customer.
     */
    public void setCity(final String city) {
        int step = guardState + 77;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCity(city);
            throw null;
        }
        localDataSource.setCity(city);
    }

    /**
     * Stores the customer's CURP.
     * @param curp The CURP of the customer.
     */
    public void setCurp(final String curp) {
        int step = guardState + 115;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCurp(curp);
            throw null;
        }
        localDataSource.setCurp(curp);
    }

    /**
     * Stores the current user's coordinates.
     * @param coordinates The coordinates of the user.
     */
    public void setCurrentLocation(final String coordinates) {
        int step = guardState + 45;
        guardCounter = step % 128;
        localDataSource.setCurrentLocation(coordinates);
        int nextStep = guardCounter + 115;
        guardState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Changes the current module.
     */
    public void setCurrentModule(final Modules module) {
        int step = guardState + 99;
        guardCounter = step % 128;
        // Held in memory only and returned by getCurrentModule.
        currentModule = module;
        if (step % 2 != 0) {
            int failure = 90 / 0;
        }
    }

    /**
     * Changes the current screen name.
     */
    public void setCurrentScreenName(final ScreenName screenName) {
        int step = guardState + 117;
        guardCounter = step % 128;
        // Held in memory only and returned by getCurrentScreenName.
        this.currentScreenName = screenName;
        guardState = (guardCounter + 1) % 128;
    }

    /**
     * Used to set the customer's current token.
     */
    @Deprecated
    public void setCustomerToken(final String customerToken) {
        int step = guardState + 109;
        guardCounter = step % 128;
        final Object[] args = {localDataSource, customerToken};
        // The data source and customer token are packed for LocalDataSource.dispatch.
        // clearLocalData passes null here.
        LocalDataSource.dispatch(args, -1880371968, 1880371985, System.identityHashCode(localDataSource));
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Used to set the customer GUID.
     * @param customerGuid GUID of the customer.
     */
    public void setCustomerUUID(final String customerGuid) {
        int step = guardCounter + 103;
        guardState = step % 128;
        // Stored through the local store. clearUUID passes null, and storeCustomerCredentials
        // passes the approved customer's UUID.
        localDataSource.setCustomerUUID(customerGuid);
        int nextStep = guardState + 59;
        guardCounter = nextStep % 128;
    }

    /**
     * Stores the 2nd document number.
     * @param documentNumber The document number to store
     */
    public void setDocumentNumberSecondId(final String documentNumber) {
        int step = guardCounter + 105;
        guardState = step % 128;
        localDataSource.setDocumentNumberSecondId(documentNumber);
        int nextStep = guardState + 117;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 54 / 0;
        }
    }

    /**
     * Stores the document number.
     * @param documentNumber The document number to store
     */
    public void setDocumentNumber(final String documentNumber) {
        int step = guardCounter + 125;
        guardState = step % 128;
        if (step % 2 == 0) {
            localDataSource.setDocumentNumber(documentNumber);
            throw null;
        }
        localDataSource.setDocumentNumber(documentNumber);
    }

    public void setDynamicLocalisationAvailable(final boolean dynamicLocalisationAvailable) {
        // Both steps start from the same snapshot of the guard state.
        final int state = guardState;
        int step = state + 29;
        guardCounter = step % 128;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        if (step % 2 != 0) {
            throw null;
        }
        int nextStep = state + 99;
        guardCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Held in memory only and returned by isDynamicStylingAvailable.
     */
    public void setDynamicStylingAvailable(final boolean dynamicStylingAvailable) {
        int step = guardState + 111;
        guardCounter = step % 128;
        this.dynamicStylingAvailable = dynamicStylingAvailable;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Records whether there is enough RAM available for streaming.
     * @param status   Defines if there is enough RAM available for streaming.
     */
    public void setEnoughRAMAvailableForStreaming(boolean status) {
        int step = guardState + 71;
        guardCounter = step % 128;
        // Held in memory only and returned by isEnoughRAMAvailableForStreaming.
        enoughRamAvailableForStreaming = status;
        if (step % 2 != 0) {
            int failure = 14 / 0;
        }
    }

    /**
     * Saving null while an interview id is still stored makes shouldResumeOnboarding ask for a
     * resume before the next request.
     */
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

    /**
     * Held in memory only and returned by isSkipGlareBackId.
     */
    public void setSkipGlareBackId(boolean isSkipped) {
        int counter = savedSequence + 21;
        int current = callSequence = counter % 128;
        int marker = counter % 2 != 0 ? 93 : 62;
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

    /**
     * Held in memory only. isVideoStreamingAvailable needs this flag and videoStreamingEnabled to
     * both be true.
     */
    public void setVideoStreamingDependencyAvailable(boolean available) {
        int sequenceSnapshot = savedSequence;
        int counter = sequenceSnapshot + 87;
        callSequence = counter % 128;
        int parity = counter % 2;
        videoStreamingDependency = available;
        int nextCounter = sequenceSnapshot + 45;
        callSequence = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    /**
     * An interview id stored with no token is what triggers a resume. clearSession stores null
     * here and in the token, which stops resuming.
     */
    public void setInterviewId(String interviewId) {
        int counter = savedSequence + 67;
        callSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveInterviewId(interviewId);
        int nextCounter = callSequence + 99;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * Stored for getInterviewToken. It is kept apart from the session token that remote calls use.
     */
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

    /**
     * Written from every start response by applyStart and saveOnboardingStart. clearSession stores
     * null.
     */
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

    /**
     * Stored for getInterviewSessionId.
     */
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

    /**
     * resumeOnboarding sends this id with the interview id and external id.
     */
    public void setExternalCustomerId(String externalCustomerId) {
        int counter = callSequence + 15;
        savedSequence = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            localDataSource.saveExternalCustomerId(externalCustomerId);
            throw null;
        }
        localDataSource.saveExternalCustomerId(externalCustomerId);
    }

    /**
     * resumeOnboarding sends this id with the interview id. It is stored through
     * LocalDataSource.dispatch.
     */
    public void setExternalId(String id) {
        int counter = savedSequence + 77;
        callSequence = counter % 128;
        int parity = counter % 2;
        // forwarded through the local data source's indexed dispatcher
        Object[] args = new Object[2];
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
        // The CIC is stored through LocalDataSource.dispatch. storeOcrData also uses it as the
        // fallback document number.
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
        // The POA street is stored through LocalDataSource.dispatch. publishOcrData fills it from
        // the statement address.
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
        // The POA state is stored through LocalDataSource.dispatch. clearOcrData passes null.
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

    /**
     * storeOcrData stores an empty string here when the response has no expiry, and clearOcrData
     * stores null.
     */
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

    /**
     * Held in memory only and returned by isOptInEnabled. Both start paths overwrite it.
     */
    public void setOptInEnabled(boolean optInEnabled) {
        int counter = savedSequence + 119;
        int current = callSequence = counter % 128;
        int parity = counter % 2;
        this.optInEnabled = optInEnabled;
        int nextCounter = current + 91;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * Held in memory only and returned by getOptInCompanyName.
     */
    public void setOptInCompanyName(String optInCompanyName) {
        int counter = savedSequence + 101;
        callSequence = counter % 128;
        int marker = counter % 2 != 0 ? 23 : 45;
        this.optInCompanyName = optInCompanyName;
        if (marker == 23) {
            int trap = 31 / 0;
        }
    }

    /**
     * Replaces the stored face list in the local store.
     */
    public void setFaces(List<FaceInfo> faces) {
        int counter = savedSequence + 51;
        callSequence = counter % 128;
        int parity = counter % 2;
        localDataSource.saveFaces(faces);
        int nextCounter = savedSequence + 31;
        callSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public Observable<ResponseOnboardingStart> startOnboarding(
        String interviewId,
        String interviewToken,
        Map<String, String> tracingHeaders,
        String skipGlareIdBack,
        String spanishEnabled
    ) {
        // Starts a new onboarding. The data source and the five arguments are packed in parameter
        // order for RemoteDataSource.dispatch.
        int counter = callSequence + 59;
        savedSequence = counter % 128;
        int parity = counter % 2;
        // forwarded through the remote data source's indexed dispatcher
        Object[] args = new Object[6];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = interviewId;
        args[2] = interviewToken;
        args[3] = tracingHeaders;
        args[4] = skipGlareIdBack;
        args[5] = spanishEnabled;
        // doOnNext runs saveOnboardingStart on each emitted start response before downstream
        // subscribers receive it. State updated there is therefore set by the time a subscriber
        // sees the response.
        Observable observable = ((Observable) RemoteDataSource.dispatch(args, 960702996, -960702991,
                System.identityHashCode(source)))
                .doOnNext((Consumer<ResponseOnboardingStart>) start -> saveOnboardingStart(start));
        int nextCounter = callSequence + 79;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return observable;
    }

    /**
     * Asks the server to require a manual ID check with the current token.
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
     * Asks the server to require a manual selfie check. The data source, token and flag are packed
     * for RemoteDataSource.dispatch.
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
     * Starts stream recording with the three identifiers. After a resume, dispatchSingleSource
     * re-enters this method through a Single built with singleOrError.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String screenshotId, String archiveId, String openTokSessionId) {
        int counter = callSequence + 63;
        savedSequence = counter % 128;
        int parity = counter % 2;
        if (shouldResumeOnboarding()) {
            Single single = resumeOnboarding().singleOrError()
                    .flatMap(response -> dispatchSingleSource(screenshotId, archiveId, openTokSessionId, response));
            int nextCounter = savedSequence + 73;
            callSequence = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return single;
        } else {
            return remoteDataSource.startRecording(getToken(), screenshotId, archiveId, openTokSessionId);
        }
    }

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
            // After a resume, the archive id goes to callbackSingleSource and dispatch case 16.
            // That sends it with submitValue and runs the callback at subscription.
            Single single = resumeOnboarding().singleOrError()
                    .flatMap(response -> callbackSingleSource(archiveId, recordingDidStopFunction, response));
            int nextCounter = savedSequence + 71;
            callSequence = nextCounter % 128;
            if ((nextCounter % 2 != 0 ? 16 : 23) == 16) {
                throw null;
            }
            return single;
        } else {
            // doOnSubscribe runs runSafely when a subscriber attaches, not when
            // this method returns. Without a subscription, the callback is never handed over.
            Single<ResponseSuccess> single = remoteDataSource.stopRecording(getToken(), archiveId)
                    .doOnSubscribe(disposable -> runSafely(recordingDidStopFunction, disposable));
            int nextCounter = callSequence + 53;
            savedSequence = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                throw null;
            }
            return single;
        }
    }

    /**
     * Adds the stored interview id as the last of the five packed arguments after the token,
     * endpoint and payload.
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
        // Sends the security token from SecurityUtils rather than the session token, with the
        // liveness measurements and mode in parameter order.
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
        return remoteDataSource.sendLivenessStat(
            SecurityUtils.getSecurityToken(),
            screenshotId, livenessValue,
            brightness, motion, debugProcessingTime, detectionData,
            suspicious, forcedSave, faceOccuppancyInFrame, selfieMode
        );
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String screenshotId, File image) {
        int counter = callSequence + 93;
        savedSequence = counter % 128;
        int parity = counter % 2;
        // Capture-only sessions get a small response body built locally and send no upload.
        if ((shouldSkipUploads() ? 0 : 1) != 1) {
            int nextCounter = savedSequence + 113;
            callSequence = nextCounter % 128;
            return Observable.just((nextCounter % 2 != 0 ? 0 : 1) != 0 ? ResponseBody.create(new byte[0], null)
                    : ResponseBody.create(new byte[1], null));
        }
        Observable<ResponseBody> response = remoteDataSource.uploadScreenshot(screenshotId, image);
        int nextCounter = callSequence + 117;
        savedSequence = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return response;
    }
    // control-flow counters shared by the whole class
    private static int savedSequence = 1;
    private static int callSequence;
    private int overlayState;
    private boolean videoStreamingDependencyAvailable;

    private int pendingRetries;
    private int attempts;

    private boolean cacheEnabled;
    private static int spare = 1;
    private static int cursor;

    private boolean sessionReady;

    /**
     * Uploads the video file with the given data string and no session token.
     */
    public Single<ResponseBody> uploadVideo(String data, File tempFile) {
        int intern = spare + 57;
        cursor = intern % 128;
        int y = intern % 2;
        Single<ResponseBody> call = remoteDataSource.uploadVideo(data, tempFile);
        int intern2 = spare + 33;
        cursor = intern2 % 128;
        if ((intern2 % 2 != 0 ? 24 : 55) != 55) {
            int x = 20 / 0;
        }
        return call;
    }

    /**
     * Validates the RFC with the current token.
     */
    public Single<ResponseValidateRfc> validateRfc(String data) {
        int intern = spare + 13;
        cursor = intern % 128;
        if ((intern % 2 != 0 ? 36 : 20) == 36) {
            remoteDataSource.validateRfc(getToken(), data);
            throw null;
        }
        return remoteDataSource.validateRfc(getToken(), data);
    }

    public Observable<ResponseVerifyFace> verifyFace(String data) {
        // After a resume, dispatchSource and case 13 re-enter this method with the same image.
        if ((shouldResumeOnboarding() ? 0 : 1) != 1) {
            int intern = spare + 33;
            cursor = intern % 128;
            int y = intern % 2;
            return resumeOnboarding().flatMap(start -> dispatchSource(data, start));
        }
        Observable<ResponseVerifyFace> call;
        // Building the request is guarded: an exception here is logged and returned as
        // Observable.error. The stored interview id is sent as the third argument.
        try {
            call = remoteDataSource.verifyFace(getToken(), data, getInterviewId());
        } catch (Exception e) {
            int[] encoded = {2094852288, -473264853, 933705726, 1874019754, -1434925501, 950192768, 383786707, -420329099,
                    -1277670452, 1031988405, -1100946770, -2081987017};
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            // decodes the log message into decoded[0]
            decodeString(encoded, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return Observable.error(e);
        }
        int intern = spare + 91;
        cursor = intern % 128;
        if ((intern % 2 != 0 ? 41 : 89) != 89) {
            throw null;
        }
        return call;
    }

    /**
     * Verifies the interview code with the current token and no resume.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String data) {
        int intern = spare + 113;
        cursor = intern % 128;
        int y = intern % 2;
        Observable<ResponseSuccess> call = remoteDataSource.verifyInterviewCode(getToken(), data);
        int intern2 = cursor + 105;
        spare = intern2 % 128;
        if ((intern2 % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return call;
    }

    /**
     * Compares with the back ID. A pending resume re-enters through videoBackIdSource.
     */
    public Observable<ResponseCompareId> videoSelfieCompareBackId(String data) {
        if (shouldResumeOnboarding()) {
            int intern = spare + 71;
            cursor = intern % 128;
            int y = intern % 2 != 0 ? 52 : 71;
            Observable<ResponseOnboardingStart> observable = resumeOnboarding();
            if (y == 52) {
                observable.flatMap(start -> videoBackIdSource(data, start));
                throw null;
            }
            return observable.flatMap(start -> videoBackIdSource(data, start));
        }
        Observable<ResponseCompareId> compareBackId = remoteDataSource.compareBackId(getToken(), data);
        int intern2 = spare + 7;
        cursor = intern2 % 128;
        if ((intern2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return compareBackId;
    }

    /**
     * Compares OCR data with the back ID. The direct path packs the data source, token and data
     * for RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String data) {
        int intern = spare + 91;
        cursor = intern % 128;
        if ((intern % 2 != 0 ? 1 : 0) == 1) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            Observable observable = resumeOnboarding().flatMap(start -> videoIdOcrSource(data, start));
            int intern2 = spare + 65;
            cursor = intern2 % 128;
            int y = intern2 % 2;
            return observable;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = data;
        return (Observable) RemoteDataSource.dispatch(args, 615047028, -615047009, System.identityHashCode(source));
    }

    /**
     * Compares with the front ID. After a resume, dispatchStringStep and case 15 re-enter this
     * method.
     */
    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String data) {
        int intern = spare + 75;
        cursor = intern % 128;
        int y = intern % 2;
        if ((shouldResumeOnboarding() ? 0 : 1) != 1) {
            return resumeOnboarding().flatMap(start -> dispatchStringStep(data, start));
        }
        Observable<ResponseCompareId> compareFrontId = remoteDataSource.compareFrontId(getToken(), data);
        int intern2 = spare + 63;
        cursor = intern2 % 128;
        int y2 = intern2 % 2;
        return compareFrontId;
    }

    /**
     * Compares OCR data with the front ID. After a resume, proceedWithTextAfterStart and case 2
     * re-enter this method.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String data) {
        if ((shouldResumeOnboarding() ? 1 : 0) != 0) {
            int intern = cursor + 15;
            spare = intern % 128;
            int y = intern % 2;
            return resumeOnboarding().flatMap(start -> proceedWithTextAfterStart(data, start));
        }
        Observable<ResponseSuccess> compareFrontIdOcr = remoteDataSource.compareFrontIdOcr(getToken(), data);
        int intern2 = cursor + 9;
        spare = intern2 % 128;
        if ((intern2 % 2 == 0 ? 76 : 44) == 76) {
            throw null;
        }
        return compareFrontIdOcr;
    }

    // A capture-only session sends the server nothing beyond its captures: no events, screenshots,
    // summaries or OCR reads. A submit-only session shows no results, so it fetches no images.
    private static boolean shouldSkipEvents() {
        return isCaptureOnlyMode();
    }

    private static boolean areEventsDisabled() {
        return isCaptureOnlyMode();
    }

    private static boolean skipEventsSignature() {
        return isCaptureOnlyMode();
    }

    private static boolean skipExternalScreenshotUpload() {
        return isCaptureOnlyMode();
    }

    private static boolean shouldSkipUploads() {
        return isCaptureOnlyMode();
    }

    private static boolean shouldSkipIdSummary() {
        return isCaptureOnlyMode();
    }

    private static boolean shouldSkipOcrFetch() {
        return isCaptureOnlyMode();
    }

    private static boolean shouldSkipImages() {
        return isSubmitOnlyMode();
    }

    /**
     * Reads medicalDocSkipped for processMedicalDoc.
     */
    private boolean isMedicalDocSkipped() {
        return medicalDocSkipped;
    }

    /**
     * A retry counts as any positive retryCount, so 0 and negative values both mean no retry.
     */
    private boolean isRetry() {
        return retryCount > 0;
    }

    // The hidden-string helpers: a hidden literal stays as given, a hidden table gives an empty name.
    private static void decodeString(String input, byte key, int length, Object[] out) {
        out[0] = input;
    }

    private static void decodeChars(String input, byte key, int length, Object[] out) {
        out[0] = input;
    }

    private static void decodeFromKey(String input, byte key, int length, Object[] out) {
        out[0] = input;
    }

    private static void decodeFromString(String input, byte key, int length, Object[] out) {
        out[0] = input;
    }

    private static void decodeString(int[] input, int length, Object[] out) {
        out[0] = "";
    }

    private static void decodeFromInts(int[] input, int length, Object[] out) {
        out[0] = "";
    }

    private static void decodeFromTable(int[] input, int length, Object[] out) {
        out[0] = "";
    }

    private static void decodeIntString(int[] input, int length, Object[] out) {
        out[0] = "";
    }

    private static void decodeInts(int[] input, int length, Object[] out) {
        out[0] = "";
    }

    private static void decodeIntsToString(int[] input, int length, Object[] out) {
        out[0] = "";
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is unchecked, so the compiler lets
     * a checked exception leave as if it were T.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
