package com.telrofen.welcome_sdk.data;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

/**
 * Repository class of the SDK.
 * It offers remote and local data access.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters driving guard branches that fail on certain call parities.
    private static int guardCounter;
    private static int guardState;

    private int stateValue;
    private boolean stateFlag;
    private boolean dynamicLocalisationAvailable;
    private boolean dynamicStylingAvailable;
    private Modules currentModule;
    private boolean enoughRamAvailableForStreaming;
    private int modeValue;

    private final boolean configuredFlag;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private ScreenName currentScreenName;

    /**
     * Removes the stored face.
     */
    public void removeFace(String face) {
        int step = guardCounter + 25;
        guardState = step % 128;
        if (step % 2 == 0) {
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
        final Observable<ResponseOnboardingStart> observable = remoteDataSource
                .resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                .toObservable()
                .doOnNext(this::storeOnboardingStart);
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
        final Single<ResponseOnboardingStart> single = remoteDataSource
                .resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                .doOnSuccess(this::onOnboardingResumed);
        int nextStep = guardState + 35;
        guardCounter = nextStep % 128;
        return single;
    }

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
            needsOnboardingResume();
            int failure = 23 / 0;
        }
        if (needsOnboardingResume()) {
            return resumeOnboarding().flatMap(onboarding -> uploadBackIdScan(idScan, onboarding));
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
            needsOnboardingResume();
            throw null;
        }
        if (needsOnboardingResume()) {
            return resumeOnboarding().flatMap(onboarding -> uploadDocument(documentType, attachment, ocrBack, listener, faceDistance, onboarding));
        }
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
            runWithInterviewId(id -> uploadFrontIdScan(idScan, id));
            throw null;
        }
        return runWithInterviewId(id -> uploadFrontIdScan(idScan, id));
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
            needsOnboardingResume();
            throw null;
        }
        if (needsOnboardingResume()) {
            int nextStep = guardState + 41;
            guardCounter = nextStep % 128;
            return resumeOnboarding()
                    .flatMap(onboarding -> geolocation(latitude, longitude, country,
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
            needsOnboardingResume();
            throw null;
        }
        if (!needsOnboardingResume()) {
            final Observable<ResponseSuccess> observable = remoteDataSource.sendOtp(getToken(), otpCommunicationChannel);
            int nextStep = guardState + 85;
            guardCounter = nextStep % 128;
            return observable;
        }
        final Observable observable = resumeOnboarding().flatMap(onboarding -> requestOtp(otpCommunicationChannel, onboarding));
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
        if (needsOnboardingResume()) {
            int step = guardState + 111;
            guardCounter = step % 128;
            if (step % 2 != 0) {
                resumeOnboarding().flatMap(onboarding -> uploadSignature(attachment, listener, onboarding));
                throw null;
            }
            return resumeOnboarding().flatMap(onboarding -> uploadSignature(attachment, listener, onboarding));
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
            needsOnboardingResume();
            int failure = 32 / 0;
        }
        if (needsOnboardingResume()) {
            return resumeOnboarding().flatMap(onboarding -> unsafeEnvironment(onboarding));
        }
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
            needsOnboardingResume();
            throw null;
        }
        if (!needsOnboardingResume()) {
            final Observable<ResponseSuccess> observable = remoteDataSource.sendZoomedFrame(getToken(), frame, cameraResolution);
            int nextStep = guardCounter + 103;
            guardState = nextStep % 128;
            return observable;
        } else {
            int nextStep = guardState + 109;
            guardCounter = nextStep % 128;
            return resumeOnboarding().flatMap(onboarding -> zoomedFrame(frame, cameraResolution, onboarding));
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
        enoughRamAvailableForStreaming = status;
        if (step % 2 != 0) {
            int failure = 14 / 0;
        }
    }

}
