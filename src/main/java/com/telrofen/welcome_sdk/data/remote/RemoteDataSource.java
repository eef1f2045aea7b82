package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The repository's calls to the onboarding server, each under the session token. */
public class RemoteDataSource {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileToOnboardServiceUnsecured;
    private final VideoConferenceService videoConferenceServiceUnsecured;
    private final boolean enableLogging;

    public RemoteDataSource(SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService,
            SmileToOnboardService smileToOnboardServiceUnsecured, VideoConferenceService videoConferenceServiceUnsecured,
            boolean enableLogging) {
        this.smileToOnboardService = smileToOnboardService;
        this.videoConferenceService = videoConferenceService;
        this.smileToOnboardServiceUnsecured = smileToOnboardServiceUnsecured;
        this.videoConferenceServiceUnsecured = videoConferenceServiceUnsecured;
        this.enableLogging = enableLogging;
    }

    public Observable<ResponseSuccess> sendOtp(String token, OtpCommunicationChannel channel) {
        return smileToOnboardService.sendOtp(token, json("channel", channel.name()))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> compareOtp(String token, String otp, OtpCommunicationChannel channel) {
        RequestBody body;
        try {
            body = RequestBody.create(new JSONObject().put("otp", otp).put("channel", channel.name()).toString(), JSON);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return smileToOnboardService.compareOtp(token, body)
                .map(response -> (ResponseSuccess) ResponseSuccess.Companion.map(response));
    }

    public Observable<ResponseSuccess> deleteCustomer(String token, String clientReferenceId) {
        return smileToOnboardService.deleteCustomer(token, json("clientReferenceId", clientReferenceId))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> deleteUser(String token, String customerUUID) {
        return smileToOnboardService.deleteUser(token, json("customerUUID", customerUUID))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseFinishOnboarding> finishOnboarding(String token) {
        return smileToOnboardService.finishOnboarding(token)
                .map(body -> (ResponseFinishOnboarding) ResponseFinishOnboarding.Companion.map(body));
    }

    private static RequestBody json(String key, String value) {
        try {
            return RequestBody.create(new JSONObject().put(key, value).toString(), JSON);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
