package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Rolling counters that drive the branch checks in each accessor.
    private static int sequenceIndex;
    private static int sequenceCounter;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private boolean drawableStateReady;
    private int nfcScanAttemptCount;
    private boolean providesIdCaptureKitReady;
    private String optInCompanyName;

    public String getFrontSecondIdFaceCropPath() {
        // The path is the images directory followed by two decoded segments, appended in this
        // order. Reordering the appends changes the file name.
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (MotionEvent.axisFromString("") + 101);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] objArr = new Object[1];
        // complexToFraction(0, 0, 0) yields 0.0f, so the sign test gives 0 and the length argument
        // is 1 - 0 = 1.
        decodeChars("\u3619", b, 1 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {-389146756, 1144415933, -571758836, 455104059, -1262479293, 1779867702, 257916087, -1420927586, -162571394, -916221999, 879516967, 1988605918, -1647332774, 1468008962};
        // Color.argb(0, 0, 0, 0) packs to 0, so size is 25.
        int size = 25 - Color.argb(0, 0, 0, 0);
        Object[] objArr2 = new Object[1];
        decodeInts(iArr, size, objArr2);
        String path = append2.append(((String) objArr2[0]).intern()).toString();
        int i2 = sequenceCounter + 11;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getFullFrameSelfiePath() {
        // The same three-part layout as the other path builders: images directory, then the short
        // segment, then the longer segment.
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        // The pressed-state duration is a few tens of milliseconds, far below 65536, so the shift
        // gives 0 and b is 100.
        byte b = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 100);
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] objArr = new Object[1];
        // currentThreadTimeMillis() is never below zero, so this argument is always 1, the same
        // length passed by the other two path builders.
        decodeChars("\u3619", b, threadTimeMillis < -1L ? -1 : (threadTimeMillis == -1L ? 0 : 1), objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {-1732763960, -822662189, -1819226173, -1783277076, -1075526852, -508274541, -1745245929, 786282027, -2009589057, -1991172951};
        // Linux thread ids stay below 2^22, so the shift gives 0 and the offset is 17.
        int tidOffset = (android.os.Process.myTid() >> 22) + 17;
        Object[] objArr2 = new Object[1];
        decodeInts(iArr, tidOffset, objArr2);
        String path = append2.append(((String) objArr2[0]).intern()).toString();
        int i2 = sequenceCounter + 17;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getFullName() {
        int i = sequenceIndex + 77;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String fullNameValue = this.localDataSource.getFullNameValue();
        int i3 = sequenceIndex + 53;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return fullNameValue;
    }

    public String getFullNameSecondId() {
        int i = sequenceIndex + 85;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String fullNameSecondIdValue = this.localDataSource.getFullNameSecondIdValue();
        if (i2 != 0) {
            int i3 = 74 / 0;
        }
        return fullNameSecondIdValue;
    }

    public String getGender() {
        int i = sequenceIndex + 99;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String genderValue = this.localDataSource.getGenderValue();
        int i3 = sequenceIndex + 23;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return genderValue;
    }

    public String getGivenNameMrz() {
        int i = sequenceCounter + 89;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[1];
        // Slot 0 is filled inside the argument list. Java evaluates arguments left to right, so
        // the array already holds the source when the call runs, and the identity hash is taken
        // from that same object.
        Object invokeLocalKeyed = LocalDataSource.invokeLocalKeyed(objArr, -968226565, 968226590, System.identityHashCode(objArr[0] = this.localDataSource));
        int i3 = sequenceIndex + 55;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return (String) invokeLocalKeyed;
    }

    public String getHouseNumber() {
        int i = sequenceCounter + 35;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.localDataSource.getHouseNumberValue();
            throw null;
        }
        String houseNumberValue = this.localDataSource.getHouseNumberValue();
        int i3 = sequenceIndex + 71;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return houseNumberValue;
    }

    /**
     * Callers must handle null when no scan result is stored.
     */
    @Nullable
    public IdScanResult getIdBackResult() {
        int i = sequenceIndex + 43;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            this.localDataSource.getIdScanResult();
            throw null;
        }
        IdScanResult idScanResult = this.localDataSource.getIdScanResult();
        int i3 = sequenceCounter + 35;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return idScanResult;
    }

    public String getIdCic() {
        int i = sequenceIndex + 99;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String idCicValue = this.localDataSource.getIdCicValue();
        if (i2 != 0) {
            int i3 = 59 / 0;
        }
        return idCicValue;
    }

    /**
     * May return null. Callers must check before reading fields.
     */
    @Nullable
    public IdScanResult getIdFrontResult() {
        int i = sequenceCounter + 9;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        IdScanResult idFrontScanResult = this.localDataSource.getIdFrontScanResult();
        int i3 = sequenceIndex + 73;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return idFrontScanResult;
    }

    @Nullable
    public IdScan.IdType getIdType(IdCategory idCategory) {
        int i = sequenceIndex + 107;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[2];
        // The source goes in slot 0 and the category in slot 1, and the identity hash is taken
        // from the same source object.
        LocalDataSource source = (LocalDataSource) (objArr[0] = this.localDataSource);
        objArr[1] = idCategory;
        IdScan.IdType idType = (IdScan.IdType) LocalDataSource.invokeLocalKeyed(objArr, -1429071373, 1429071393, System.identityHashCode(source));
        if (i2 != 0) {
            throw null;
        }
        int i3 = sequenceIndex + 103;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return idType;
    }

    public File getImagesDirectory() {
        int i = sequenceCounter + 53;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // This is the directory used as the prefix by the three path builders above.
        File imagesDir = this.localDataSource.getImagesDir();
        int i3 = sequenceCounter + 87;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return imagesDir;
    }

    public File getInternalImagesDirectory() {
        int i = sequenceCounter + 95;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // This is a different directory from getImagesDirectory(). The path builders never use it.
        File internalImagesDir = this.localDataSource.getInternalImagesDir();
        if (i2 == 0) {
            int i5 = 70 / 0;
        }
        int i3 = sequenceCounter + 109;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 44 / 0;
        }
        return internalImagesDir;
    }

    public String getInterviewCode() {
        int i = sequenceCounter + 123;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        String interviewCodeValue = this.localDataSource.getInterviewCodeValue();
        int i4 = sequenceIndex + 23;
        sequenceCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 24 / 0;
        }
        return interviewCodeValue;
    }

    public String getInterviewId() {
        int i = sequenceIndex + 55;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[1];
        // As in the other keyed reads, the source is stored in slot 0 as part of the hash
        // argument, before the call body runs.
        Object invokeLocalKeyed = LocalDataSource.invokeLocalKeyed(objArr, -734242130, 734242137, System.identityHashCode(objArr[0] = this.localDataSource));
        int i3 = sequenceCounter + 77;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return (String) invokeLocalKeyed;
    }

    public String getInterviewSessionId() {
        int i = sequenceIndex + 23;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String interviewSessionIdValue = this.localDataSource.getInterviewSessionIdValue();
        if (i2 != 0) {
            int i5 = 33 / 0;
        }
        int i3 = sequenceCounter + 71;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return interviewSessionIdValue;
    }

    public String getInterviewToken() {
        int i = sequenceCounter + 67;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        String interviewTokenValue = this.localDataSource.getInterviewTokenValue();
        int i3 = sequenceIndex + 43;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return interviewTokenValue;
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        int i = sequenceIndex + 113;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (objArr[0] = this.remoteDataSource);
        objArr[1] = getToken();
        // The remote source fills slot 0 and a fresh token fills slot 1. getToken() runs before
        // the keyed call.
        Observable<ResponseGetInterviewerInfo> observable = (Observable) RemoteDataSource.invokeRemoteKeyed(objArr, 2033974865, -2033974865, System.identityHashCode(source));
        int i3 = sequenceCounter + 59;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public String getIssuingCountry() {
        int i = sequenceIndex + 103;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String issuingCountryValue = this.localDataSource.getIssuingCountryValue();
        int i3 = sequenceCounter + 123;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return issuingCountryValue;
    }

    public String getLastName() {
        int i = sequenceCounter + 53;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.localDataSource.getLastNameValue();
            throw null;
        }
        return this.localDataSource.getLastNameValue();
    }

    public String getLastNameMrz() {
        int i = sequenceCounter + 115;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        String lastNameMrzValue = this.localDataSource.getLastNameMrzValue();
        int i3 = sequenceCounter + 107;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return lastNameMrzValue;
    }

    public String getMiddleName() {
        int i = sequenceCounter + 117;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        String middleNameValue = this.localDataSource.getMiddleNameValue();
        int i3 = sequenceIndex + 113;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return middleNameValue;
    }

    public String getModelAndLibsPath() {
        int i = sequenceIndex + 91;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[1];
        // The result is cast to String, so the keyed call must return a String or null here.
        Object invokeLocalKeyed = LocalDataSource.invokeLocalKeyed(objArr, 1940705398, -1940705369, System.identityHashCode(objArr[0] = this.localDataSource));
        int i3 = sequenceIndex + 43;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return (String) invokeLocalKeyed;
    }

    public IdScan.IdType getNfcIdType() {
        int i = sequenceIndex + 23;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Unlike getIdType(IdCategory), this read passes no category.
        IdScan.IdType idType = this.localDataSource.getIdType();
        int i3 = sequenceCounter + 9;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return idType;
    }

    public int getNfcScanAttemptCount() {
        int i = sequenceIndex + 105;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Returns the field as held by this instance. Unlike the counters, it is not shared
        // between instances.
        int nfcScanAttemptCount = this.nfcScanAttemptCount;
        int i3 = sequenceIndex + 71;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return nfcScanAttemptCount;
    }

    public String getNfcSelfiePath() {
        // This is built under getImagesDirectory(), not the internal images directory.
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        // resolveOpacity(0, 0) returns 0 because both inputs are equal, so b is 100.
        byte b = (byte) (Drawable.resolveOpacity(0, 0) + 100);
        // The pressed-state duration shifted right by 16 is 0, so the offset is 1.
        int pressedOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] objArr = new Object[1];
        decodeChars("\u3619", b, pressedOffset, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {1636986592, 1259600000, 718752988, -1880469613, -386484409, 1028291324};
        // The static maximum drawing cache size is 1,536,000, which is below 2^24, so the shift
        // gives 0 and the offset is 10.
        int cacheOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
        Object[] objArr2 = new Object[1];
        decodeInts(iArr, cacheOffset, objArr2);
        String path = append2.append(((String) objArr2[0]).intern()).toString();
        int i3 = sequenceCounter + 73;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return path;
    }

    public String getOptInCompanyName() {
        int i = sequenceCounter + 25;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // Returned as held, so the result is null until the field is assigned.
        String str = this.optInCompanyName;
        int i3 = sequenceIndex + 85;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        Observable flatMap;
        // Resume onboarding first when required, then load the payment proof info from it.
        if (isResumeRequired()) {
            int i = sequenceCounter + 37;
            sequenceIndex = i % 128;
            int i2 = i % 2;
            // flatMap waits for resumeOnboarding() to emit a start response before loading proof
            // info from it. An error from the resume ends the stream, and no proof info is loaded.
            flatMap = resumeOnboarding().flatMap(start -> loadPaymentProofInfo(start));
            if (i2 == 0) {
                int i5 = 17 / 0;
            }
            int i3 = sequenceCounter + 95;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return flatMap;
        }
        // When no resume is needed, the proof info is fetched directly with the current token.
        return this.remoteDataSource.fetchPaymentProofInfo(getToken());
    }

    public CommonConfig getPersistedCommonConfig() {
        int i = sequenceIndex + 85;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        CommonConfig commonConfig = this.localDataSource.getCommonConfig();
        int i3 = sequenceCounter + 47;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return commonConfig;
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = sequenceIndex + 115;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // The feature map comes wrapped in a Single, so callers read it by subscribing.
        Single<Map<String, Boolean>> featureConfig = this.localDataSource.getFeatureConfig();
        int i3 = sequenceIndex + 25;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 99 / 0;
        }
        return featureConfig;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = sequenceCounter + 23;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.localDataSource.getServerConfig();
            throw null;
        }
        ResponseOnboardingStart serverConfig = this.localDataSource.getServerConfig();
        int i3 = sequenceIndex + 9;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 71 / 0;
        }
        return serverConfig;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = sequenceIndex + 25;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        SessionConfig sessionConfig = this.localDataSource.getSessionConfig();
        int i3 = sequenceIndex + 37;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return sessionConfig;
    }

    public String getPoaCity() {
        int i = sequenceIndex + 83;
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
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.getPoaPostalCodeValue();
            throw null;
        }
        return this.localDataSource.getPoaPostalCodeValue();
    }

    public String getPoaState() {
        int i = sequenceIndex + 93;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        String poaStateValue = this.localDataSource.getPoaStateValue();
        if (i2 != 0) {
            int i5 = 65 / 0;
        }
        int i3 = sequenceIndex + 33;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return poaStateValue;
    }

    public String getPoaStreet() {
        int i = sequenceCounter + 65;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        String poaStreetValue = this.localDataSource.getPoaStreetValue();
        int i3 = sequenceCounter + 77;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return poaStreetValue;
    }

    public String getPostalCode() {
        int i = sequenceCounter + 51;
        sequenceIndex = i % 128;
        if ((i % 2 == 0 ? 'T' : '5') != '5') {
            this.localDataSource.getPostalCodeValue();
            throw null;
        }
        return this.localDataSource.getPostalCodeValue();
    }

    public Single<ResponseBody> getPublicKeyE2EE() {
        int i = sequenceIndex + 55;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // The token is read at call time, so each call uses the token current at that moment.
        Single<ResponseBody> fetchPublicKeyE2EE = this.remoteDataSource.fetchPublicKeyE2EE(getToken());
        int i3 = sequenceIndex + 45;
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return fetchPublicKeyE2EE;
        }
        throw null;
    }

    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i, boolean z) {
        int i2 = sequenceCounter + 73;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        // The count and flag are passed on unchanged after the token.
        Observable<ResponseVideoSelfieQuestions> videoSelfieQuestions = this.remoteDataSource.getVideoSelfieQuestions(getToken(), i, z);
        int i4 = sequenceIndex + 35;
        sequenceCounter = i4 % 128;
        int i5 = i4 % 2;
        return videoSelfieQuestions;
    }

}
