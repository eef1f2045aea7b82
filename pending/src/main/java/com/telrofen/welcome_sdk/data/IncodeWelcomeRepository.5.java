package com.telrofen.welcome_sdk.data;

import android.annotation.SuppressLint;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static byte[] tableBytes;
    private static int tableBase;
    private static int sequenceIndex;
    private static int sequenceCount;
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
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    // Maps each feature's name to the flag read from its config.
    private static Map toFeatureMap(List list) {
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
                map.put(config.getFeatureName(),
                        ((Boolean) ResponseFeatureConfig.invokeMember(os, 842771706, -842771706,
                        System.identityHashCode(config))).booleanValue());
                continue;
            }
            Object[] os = new Object[1];
            ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
            os[0] = config;
            map.put(config.getFeatureName(),
                    ((Boolean) ResponseFeatureConfig.invokeMember(os, 842771706, -842771706,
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
            checkCount++;
            if ((!finished.isCompleted() ? 11 : 19) != 11) {
                return true;
            }
        }
        int i1 = sequenceIndex + 105;
        int i2 = sequenceCount = i1 % 128;
        if ((i1 % 2 == 0 ? 54 : 14) != 54 ? (checkCount == 7 ? 0 : 1) == 1
                : (checkCount == 8 ? 1 : 0) == 0) {
            int i3 = i2 + 73;
            sequenceIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 99 / 0;
            }
            return false;
        }
        return true;
    }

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

    @SuppressLint("CheckResult")
    private void reset() {
        unwrap(new Object[]{this}, -1544933916, 1544933928, System.identityHashCode(this));
    }

    private static void logError(Throwable e) {
        unwrap(new Object[]{e}, -574942227, 574942230, (int) System.currentTimeMillis());
    }

    private static void runAction(Function0 function, Disposable disposable) {
        int i = sequenceCount + 29;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        function.invoke();
        int i2 = sequenceCount + 65;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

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

    private boolean isFinished(ResponseFinished finished) {
        int i = sequenceIndex + 85;
        sequenceCount = i % 128;
        int i1 = i % 2;
        if (!finished.isCompleted()) {
            int i2 = sequenceCount + 3;
            sequenceIndex = i2 % 128;
            if (i2 % 2 != 0 ? (checkCount == 28 ? 89 : 4) == 4 : (checkCount == 7 ? 1 : 0) != 1) {
                return false;
            }
        }
        return true;
    }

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
        repository.remoteDataSource.fetchOcrData(repository.getToken(), false)
                .subscribe(data -> repository.onOcrDataFetched(data), e -> logError(e));
        return null;
    }

    private static Object verifyFaceStep(Object[] os) {
        int i = 0;
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        String s = (String) os[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) os[2];
        int i1 = sequenceIndex + 3;
        sequenceCount = i1 % 128;
        Observable<ResponseVerifyFace> observable;
        if ((i1 % 2 == 0 ? 57 : 7) != 7) {
            observable = repository.verifyFace(s);
            int i2 = 11 / 0;
        } else {
            observable = repository.verifyFace(s);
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
        prepareOnboardingStart();
        if (i1 == 1) {
            setToken(start.getToken());
            setInterviewId(start.getInterviewId());
            setInterviewCode(start.getInterviewCode());
            setOptInEnabled(start.isOptInEnabled());
            setOptInCompanyName((String) ResponseOnboardingStart.invokeMember(new Object[]{start}, -2023905454, 2023905455,
                    System.identityHashCode(start)));
            return;
        }
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName((String) ResponseOnboardingStart.invokeMember(new Object[]{start}, -2023905454, 2023905455,
                System.identityHashCode(start)));
        throw null;
    }

    static void initStatics() {
        tableBytes = new byte[]{};
        tableBase = 32;
    }

    public Observable<ResponseSuccess> addConsent(boolean z, String s) {
        // Resumes onboarding first when needed.
        if ((shouldResumeOnboarding() ? 90 : 19) != 19) {
            int i = sequenceCount + 109;
            sequenceIndex = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addConsentWithStart(z, s, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addConsent(getToken(), z, s);
        int i = sequenceIndex + 21;
        sequenceCount = i % 128;
        int i1 = i % 2;
        return observable;
    }

    public Observable<ResponseAddCurp> addCurp(String s) {
        int i = sequenceIndex + 29;
        sequenceCount = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddCurp> curpObservable = remoteDataSource.addCurp(getToken(), s);
        int i2 = sequenceCount + 119;
        sequenceIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return curpObservable;
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String s, String s1, String s2, String s3, String s4, String s5) {
        int i = sequenceIndex + 1;
        sequenceCount = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[8];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = s;
        os[3] = s1;
        os[4] = s2;
        os[5] = s3;
        os[6] = s4;
        os[7] = s5;
        Observable observable = (Observable) RemoteDataSource.invokeMember(os, 795688427, -795688421,
                System.identityHashCode(source));
        int i2 = sequenceCount + 55;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String s) {
        int i = sequenceIndex + 93;
        sequenceCount = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddToQueue> observable = remoteDataSource.addCustomerToInterviewQueue(getToken(), s);
        int i2 = sequenceIndex + 11;
        sequenceCount = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    public Observable<ResponseSuccess> addDocumentId(String s) {
        boolean resumeNeeded = shouldResumeOnboarding();
        int i = 0;
        if ((resumeNeeded ? 1 : 0) != 1) {
            Observable<ResponseSuccess> observable = remoteDataSource.addDocumentId(getToken(), s);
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
            IncodeWelcomeRepository repository = this;
            resumeOnboarding().flatMap(start -> repository.addDocumentIdWithStart(s, start));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.addDocumentIdWithStart(s, start));
    }

    public Observable<ResponseSuccess> addEmail(String s, boolean z) {
        if ((shouldResumeOnboarding() ? 43 : 82) != 82) {
            int i = sequenceIndex + 33;
            sequenceCount = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.addEmailWithStart(s, z, start));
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
        os[2] = s;
        os[3] = z;
        return (Observable) RemoteDataSource.invokeMember(os, -1102121277, 1102121297, System.identityHashCode(source));
    }

    public Observable<ResponseAddFace> addFaceVideoSelfie(String s, Map<String, Float> map, boolean z) {
        int i = sequenceIndex + 43;
        sequenceCount = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            IncodeWelcomeRepository repository = this;
            Observable observable = (Observable) unwrap(new Object[]{this, s,
                    (Function2<String, String, Observable>) (s1, s2) -> repository.uploadFaceVideoSelfie(map, z, s1, s2)},
                    860086963, -860086949, System.identityHashCode(this));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return (Observable) unwrap(new Object[]{this, s,
                (Function2<String, String, Observable>) (s1, s2) -> repository.uploadFaceVideoSelfie(map, z, s1, s2)},
                860086963, -860086949, System.identityHashCode(this));
    }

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

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        int i = sequenceCount + 73;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 4 : 64) != 64) {
            int i2 = sequenceIndex + 113;
            sequenceCount = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().flatMap(start -> repository.addNOM151ArchiveWithStart(start));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.addNOM151ArchiveWithStart(start));
            int i3 = sequenceCount + 59;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        return remoteDataSource.addNOM151Archive(getToken());
    }

    public Observable<ResponseSuccess> addName(String s) {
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
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.addNameWithStart(s, start));
            int i3 = sequenceCount + 3;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = s;
        return (Observable) RemoteDataSource.invokeMember(os, -855167947, 855167963, System.identityHashCode(source));
    }

    public Observable<ResponseSuccess> addNfcData(boolean z, NfcScanResult result) {
        int i = sequenceIndex + 23;
        sequenceCount = i % 128;
        if ((i % 2 == 0 ? 7 : 9) != 9) {
            remoteDataSource.addNfcData(getToken(), z, result);
            throw null;
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addNfcData(getToken(), z, result);
        int i1 = sequenceIndex + 103;
        sequenceCount = i1 % 128;
        int i2 = i1 % 2;
        return observable;
    }

    public Observable<ResponseSuccess> addOcrData(IdInfoModel model, boolean z) {
        int i = sequenceCount + 53;
        sequenceIndex = i % 128;
        if ((i % 2 != 0 ? 67 : 14) == 67) {
            IncodeWelcomeRepository repository = this;
            callWithToken(s -> repository.uploadOcrData(model, z, s));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return callWithToken(s -> repository.uploadOcrData(model, z, s));
    }

    public Observable<ResponseSuccess> addPhone(String s, boolean z, boolean z1) {
        boolean resumeNeeded = shouldResumeOnboarding();
        int i = 1;
        if ((resumeNeeded ? 1 : 0) != 0) {
            int i1 = sequenceIndex + 119;
            sequenceCount = i1 % 128;
            int i2 = i1 % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addPhoneWithStart(s, z, z1, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addPhone(getToken(), s, z, z1);
        int i1 = sequenceIndex + 9;
        sequenceCount = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : i) != 0) {
            return observable;
        }
        int i2 = 53 / 0;
        return observable;
    }

    public Observable<ResponseSuccess> addQrCodeText(String s) {
        int i = sequenceIndex + 23;
        sequenceCount = i % 128;
        if (i % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if ((shouldResumeOnboarding() ? 1 : 0) != 1) {
            Observable<ResponseSuccess> observable = remoteDataSource.addQrCodeText(getToken(), s);
            int i1 = sequenceCount + 115;
            sequenceIndex = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return observable;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.addQrCodeTextWithStart(s, start));
    }

    public Observable<ResponseSuccess> addSpeech(File file) {
        int i = sequenceCount + 105;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = file;
        Observable observable = (Observable) RemoteDataSource.invokeMember(os, 856716420, -856716417,
                System.identityHashCode(source));
        int i2 = sequenceIndex + 77;
        sequenceCount = i2 % 128;
        if ((i2 % 2 == 0 ? 99 : 32) == 99) {
            throw null;
        }
        return observable;
    }
}
