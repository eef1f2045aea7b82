package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters driving the opaque branch predicates
    private static int branchIndex;
    private static int branchSeed;
    private static int[] decodeTable;
    private static char decodeKey;
    private int ocrViewsTotal;
    private boolean optInEnabled;
    private boolean dynamicLocalisationAvailable;
    private int editOcrViewsCount;
    private boolean dynamicStylingAvailable;
    private boolean enoughRamAvailableForStreaming;
    private int nfcScanAttemptCount;
    private boolean skipGlareBackId;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public Observable<ResponseResults> getResults(boolean skipTokenValidation) {
        int i = branchSeed + 55;
        branchIndex = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 0 : 1) != 0) {
            if ((skipTokenValidation ? 51 : 30) != 30) {
                IncodeWelcomeRepository repository = this;
                // Poll until processing has finished, then fetch the results
                return remoteDataSource.fetchFinishedStatus(getToken()).subscribeOn(Schedulers.io())
                        .repeatWhen(observable -> repeatPolling(observable)).takeUntil(finished -> {
                    return repository.isPollingComplete(finished);
                }).filter(finished -> repository.isResultReady(finished))
                        .flatMap(finished -> repository.fetchResultsWhenFinished(skipTokenValidation, finished))
                        .doOnTerminate(() -> repository.onResultsPollingTerminated());
            }
            return remoteDataSource.fetchResults(getToken());
        }
        int i2 = branchSeed + 7;
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.fetchResultsAfterResume(skipTokenValidation, start));
    }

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

    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int i = branchSeed + 55;
        branchIndex = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 60 : 11) != 11) {
            int i2 = branchIndex + 85;
            branchSeed = i2 % 128;
            if ((i2 % 2 == 0 ? 65 : 1) == 65) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().flatMap(start -> repository.fetchManualCorrectionStatus(start));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.fetchManualCorrectionStatus(start));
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
}
