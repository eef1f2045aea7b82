package com.telrofen.welcome_sdk.data;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.modules.Modules;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters driving the obfuscated control flow of the methods below
    private static int counterA;
    private static int counterB;
    private ScreenName currentScreenName;
    private boolean drawableStateFlag;
    private int editOcrViewsCount;
    private Modules currentModule;
    private final boolean displayHintEnabled;
    private int expiryCheckDigit;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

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
                resumeOnboarding().flatMap(start -> finishOnboardingAfterResume(start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> finishOnboardingAfterResume(start));
        }
        return remoteDataSource.finishOnboarding(getToken());
    }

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

    public List<TemplateModel> getAllTemplates() {
        int i = counterB + 55;
        counterA = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[1];
        List list = (List) LocalDataSource.dispatchCall(args, 1603984828, -1603984817,
                System.identityHashCode(args[0] = localDataSource));
        int j = counterA + 19;
        counterB = j % 128;
        int jMod = j % 2;
        return list;
    }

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
                resumeOnboarding().flatMap(start -> getAndSaveImagesAfterResume(types, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> getAndSaveImagesAfterResume(types, start));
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

    public ScreenName getCurrentScreenName() {
        int i = counterA + 83;
        counterB = i % 128;
        if ((i % 2 == 0 ? 25 : 84) != 84) {
            throw null;
        }
        return currentScreenName;
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int i = counterB + 85;
        counterA = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Single single = (Single) RemoteDataSource.dispatchCall(args, -2033805922, 2033805933,
                System.identityHashCode(source));
        int j = counterA + 21;
        counterB = j % 128;
        if ((j % 2 == 0 ? 73 : 38) != 73) {
            return single;
        }
        int trap = 20 / 0;
        return single;
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String interviewId) {
        int i = counterB + 53;
        counterA = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = interviewId;
        Observable observable = (Observable) RemoteDataSource.dispatchCall(args, 1996934280, -1996934270,
                System.identityHashCode(source));
        int j = counterA + 13;
        counterB = j % 128;
        if ((j % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return observable;
    }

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

    public Observable<ResponseEventReport> getEventReport(String folder, File file) {
        int i = counterB + 25;
        counterA = i % 128;
        if ((i % 2 != 0 ? 87 : 39) != 87) {
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = folder;
            args[3] = file;
            return (Observable) RemoteDataSource.dispatchCall(args, 2025896637, -2025896620,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = folder;
        args[3] = file;
        Observable observable = (Observable) RemoteDataSource.dispatchCall(args, 2025896637, -2025896620,
                System.identityHashCode(source));
        throw null;
    }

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

    public String getExpireAt() {
        int i = counterA + 67;
        counterB = i % 128;
        int iMod = i % 2;
        Object[] args = new Object[1];
        String expireAt = (String) LocalDataSource.dispatchCall(args, 1169756119, -1169756097,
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

    public String getExternalId() {
        int i = counterA + 89;
        counterB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            localDataSource.getExternalId();
            throw null;
        }
        return localDataSource.getExternalId();
    }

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

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerId) {
        int i = counterB + 109;
        counterA = i % 128;
        if ((i % 2 != 0 ? 79 : 69) == 69) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = customerId;
            Maybe maybe = (Maybe) LocalDataSource.dispatchCall(args, -346773884, 346773884,
                    System.identityHashCode(source));
            int j = counterB + 13;
            counterA = j % 128;
            int jMod = j % 2;
            return maybe;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = customerId;
        Maybe maybe = (Maybe) LocalDataSource.dispatchCall(args, -346773884, 346773884,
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
}
