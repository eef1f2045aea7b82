package com.telrofen.welcome_sdk.data;

import android.util.TypedValue;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Application-scoped repository that sends each onboarding request to the remote source, passing
 * the session token where the request needs one.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private final RemoteDataSource remoteDataSource;

    private final LocalDataSource localDataSource;

    private int pendingRetries;
    private int attempts;

    private boolean cacheEnabled;
    private static int spare;
    private static int cursor;

    private boolean sessionReady;

    /**
     * Passes the upload straight to the remote source, with no token and no session check.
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
        // With a session present, onboarding is resumed first and the face check is chained on its
        // start response. Without a session, the call goes out directly.
        if ((hasSession() ? 0 : 1) != 1) {
            int intern = spare + 33;
            cursor = intern % 128;
            int y = intern % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.verifyFaceAfterResume(data, start));
        }
        Observable<ResponseVerifyFace> call;
        // Building the call can throw before anything subscribes, so the failure is caught here
        // instead of reaching the caller.
        try {
            call = remoteDataSource.verifyFace(getToken(), data, getInterviewId());
        } catch (Exception e) {
            int[] encoded = {2094852288, -473264853, 933705726, 1874019754, -1434925501, 950192768, 383786707, -420329099,
                    -1277670452, 1031988405, -1100946770, -2081987017};
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so length is always 22.
            int length = 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            // decodes the log message into decoded[0]
            decodeString(encoded, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            // The exception comes back as an error emission, so callers handle every failure
            // through the stream.
            return Observable.error(e);
        }
        int intern = spare + 91;
        cursor = intern % 128;
        if ((intern % 2 != 0 ? 41 : 89) != 89) {
            throw null;
        }
        return call;
    }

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

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String data) {
        // Same rule as the other comparisons: resume onboarding when a session exists, otherwise
        // call the remote source with the token.
        if (hasSession()) {
            int intern = spare + 71;
            cursor = intern % 128;
            int y = intern % 2 != 0 ? 52 : 71;
            Observable<ResponseOnboardingStart> observable = resumeOnboarding();
            if (y == 52) {
                IncodeWelcomeRepository repository = this;
                observable.flatMap(start -> repository.compareBackIdAfterResume(data, start));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return observable.flatMap(start -> repository.compareBackIdAfterResume(data, start));
        }
        Observable<ResponseCompareId> compareBackId = remoteDataSource.compareBackId(getToken(), data);
        int intern2 = spare + 7;
        cursor = intern2 % 128;
        if ((intern2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return compareBackId;
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String data) {
        int intern = spare + 91;
        cursor = intern % 128;
        if ((intern % 2 != 0 ? 1 : 0) == 1) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.compareBackIdOcrAfterResume(data, start));
            int intern2 = spare + 65;
            cursor = intern2 % 128;
            int y = intern2 % 2;
            return observable;
        }
        Object[] args = new Object[3];
        // The order is fixed: receiver first, then token, then data.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = data;
        // Goes through the remote source's dispatch entry point and not a direct method call. The
        // result is cast without a check.
        return (Observable) RemoteDataSource.dispatch(args, 615047028, -615047009, System.identityHashCode(source));
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String data) {
        int intern = spare + 75;
        cursor = intern % 128;
        int y = intern % 2;
        if ((hasSession() ? 0 : 1) != 1) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareFrontIdAfterResume(data, start));
        }
        Observable<ResponseCompareId> compareFrontId = remoteDataSource.compareFrontId(getToken(), data);
        int intern2 = spare + 63;
        cursor = intern2 % 128;
        int y2 = intern2 % 2;
        return compareFrontId;
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String data) {
        if ((hasSession() ? 1 : 0) != 0) {
            int intern = cursor + 15;
            spare = intern % 128;
            int y = intern % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareFrontIdOcrAfterResume(data, start));
        }
        Observable<ResponseSuccess> compareFrontIdOcr = remoteDataSource.compareFrontIdOcr(getToken(), data);
        int intern2 = cursor + 9;
        spare = intern2 % 128;
        if ((intern2 % 2 == 0 ? 76 : 44) == 76) {
            throw null;
        }
        return compareFrontIdOcr;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the generic cast is
     * unchecked. The RuntimeException return type lets callers write "throw rethrow(e)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
