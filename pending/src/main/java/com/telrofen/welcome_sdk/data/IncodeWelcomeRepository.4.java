package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters that steer the guarded branches in the methods below.
    private static int branchCounter;
    private static int branchSeed;
    private int stateValue;
    private boolean stateFlag;
    private boolean sessionFlag;
    private int stepIndex;
    private boolean captureFlag;
    private final boolean configFlag;
    private int attemptCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private void storeSecondIdOcrData(ResponseOCRData ocrData) {
        localDataSource.setFullNameSecondId(ocrData.getFullName());
        localDataSource.setFirstNameSecondId(ocrData.getFirstName());
        localDataSource.setMiddleNameSecondId(ocrData.getMiddleName());
        LocalDataSource.dispatchCall(new Object[]{localDataSource, ocrData.getLastName()}, -1641624843, 1641624867, System.identityHashCode(localDataSource));
        localDataSource.setGenderSecondId(ocrData.getGender());
        localDataSource.setAddressSecondId(ocrData.getAddress());
        LocalDataSource.dispatchCall(new Object[]{localDataSource, ocrData.getGivenNameMrz()}, 1156837405, -1156837404, System.identityHashCode(localDataSource));
        localDataSource.setLastNameMrzSecondId(ocrData.getLastNameMrz());
        ResponseOCRData.ResponseAddressFields addressFields = ocrData.getAddressFields();
        localDataSource.setStateSecondId(addressFields.getState());
        LocalDataSource.dispatchCall(new Object[]{localDataSource, addressFields.getCity()}, 1259465489, -1259465486, System.identityHashCode(localDataSource));
        String street = (String) ResponseOCRData.ResponseAddressFields.dispatchCall(new Object[]{addressFields}, 244783611, -244783611, System.identityHashCode(addressFields));
        localDataSource.setStreetSecondId(street);
        LocalDataSource.dispatchCall(new Object[]{localDataSource, addressFields.getPostalCode()}, -1185504308, 1185504323, System.identityHashCode(localDataSource));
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
        if (expiryValue != null) {
            setExpireAtSecondId(expiryValue.toString());
        } else {
            setExpireAtSecondId("");
        }
    }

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
                setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatchCall(new Object[]{statementAddress}, 244783611, -244783611, System.identityHashCode(statementAddress)));
                throw null;
            }
            setPoaState(ocrData.getAddressFieldsFromStatement().getState());
            setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
            setPoaPostalCode(ocrData.getAddressFieldsFromStatement().getPostalCode());
            ResponseOCRData.ResponseAddressFields statementAddress = ocrData.getAddressFieldsFromStatement();
            setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatchCall(new Object[]{statementAddress}, 244783611, -244783611, System.identityHashCode(statementAddress)));
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(ocrData));
    }

    private ObservableSource addEmailSource(String email, boolean enabled, ResponseOnboardingStart response) {
        int step = branchCounter + 45;
        branchSeed = step % 128;
        boolean even = step % 2 == 0;
        Observable<ResponseSuccess> observable = addEmail(email, enabled);
        if (even) {
            int crash = 49 / 0;
        }
        return observable;
    }

    private ObservableSource approveSource(String token, ResponseOnboardingStart response) {
        return (ObservableSource) dispatchCall(new Object[]{this, token, response}, 1292895425, -1292895418, System.identityHashCode(this));
    }

    private ObservableSource addConsentSource(boolean granted, String text, ResponseOnboardingStart response) {
        int step = branchSeed + 19;
        branchCounter = step % 128;
        Observable<ResponseSuccess> observable = addConsent(granted, text);
        int next = branchCounter + 7;
        branchSeed = next % 128;
        return observable;
    }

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

    private boolean hasInterview() {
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

    private static ObservableSource mapError(Throwable throwable) {
        int step = branchSeed + 41;
        branchCounter = step % 128;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 400) {
                try {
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

    private ObservableSource fetchConsentSource(String token, String code, String value, ResponseOnboardingStart response) {
        int step = branchSeed + 107;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            fetchConsent(token, code, value);
            throw null;
        }
        return fetchConsent(token, code, value);
    }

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

    private ObservableSource resultsSource(boolean enabled, ResponseOnboardingStart response) {
        int step = branchSeed + 37;
        branchCounter = step % 128;
        Observable<ResponseResults> results = getResults(enabled);
        int next = branchSeed + 73;
        branchCounter = next % 128;
        return results;
    }

    private ObservableSource faceVideoSource(boolean enabled, ResponseOnboardingStart response) {
        int step = branchCounter + 125;
        branchSeed = step % 128;
        Observable<ResponseProcessFace> observable = processFaceVideoSelfie(enabled);
        int next = branchCounter + 5;
        branchSeed = next % 128;
        return observable;
    }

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

    private ObservableSource imagesSourceWithFlag(ImageType[] types, boolean enabled, ResponseOnboardingStart response) {
        int step = branchSeed + 1;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            getImages(types, enabled);
            throw null;
        }
        return getImages(types, enabled);
    }

    private SingleSource callbackSingleSource(String text, Function0 callback, ResponseOnboardingStart response) {
        return (SingleSource) dispatchCall(new Object[]{this, text, callback, response}, 669128601, -669128585, System.identityHashCode(this));
    }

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
        setStreet((String) ResponseOCRData.ResponseAddressFields.dispatchCall(new Object[]{addressFields}, 244783611, -244783611,
                System.identityHashCode(addressFields)));
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(ocrData.getBirthDate());
        setIssuingCountry(ocrData.getIssuingCountry());
        setCurp(ocrData.getCurp());
        setIdCic(ocrData.getCic());
        Map<String, Object> extendedData = ocrData.getExtendedOcrJsonData();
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

    private void clearSession() {
        int step = branchCounter + 97;
        branchSeed = step % 128;
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        resetSessionState();
        clearOcrData();
        VideoRecordingStatus.reset();
        File[] files = getImagesDirectory().listFiles();
        int length = files.length;
        for (int index = 0; index < length; index++) {
            int next = branchSeed + 105;
            branchCounter = next % 128;
            files[index].delete();
        }
        resetCaptureKitState();
        resetStoredState();
        clearUUID();
    }
}
