package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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

    public Observable<ResponseSuccess> addConsent(String token, boolean isSigned, String consentId) {
        return smileToOnboardService.addConsent(token, requestBody("consentId", consentId, "status", isSigned))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseAddCurp> addCurp(String token, String curp) {
        return smileToOnboardService.addCurp(token, json("curp", curp))
                .map(body -> (ResponseAddCurp) ResponseAddCurp.Companion.map(body));
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String token, String queueName) {
        return videoConferenceService.addCustomerToInterviewQueue(token, json("queueName", queueName))
                .map(body -> (ResponseAddToQueue) ResponseAddToQueue.Companion.map(body));
    }

    public Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        return smileToOnboardService.addDocumentId(token, json("documentId", documentId))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseAddFace> addFace(String token, String image, Map<String, Float> coords, boolean videoSelfie) {
        return smileToOnboardService.addFace(token, requestBody("base64Image", image,
                        "faceCoordinates", coords == null ? null : new JSONObject(coords), "videoSelfie", videoSelfie))
                .map(body -> (ResponseAddFace) ResponseAddFace.Companion.map(body));
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive(String token) {
        return smileToOnboardService.addNOM151Archive(token)
                .map(body -> (ResponseAddNOM151Archive) ResponseAddNOM151Archive.Companion.map(body));
    }

    public Observable<ResponseSuccess> addPhone(String token, String phone, boolean otpVerification, boolean skipIfExists) {
        return smileToOnboardService.addPhone(token, requestBody("phone", phone, "otpVerification", otpVerification,
                        "skipIfExists", skipIfExists))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> addQrCodeText(String token, String text) {
        return smileToOnboardService.addQrCodeText(token, json("text", text))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> addUserConsent(String token, String title, String content, boolean status) {
        return smileToOnboardService.addUserConsent(token, requestBody("title", title, "content", content, "status", status))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String token, String clientReferenceId, float faceScore, float liveness) {
        return smileToOnboardService.addVoiceConsentFace(token, requestBody("clientReferenceId", clientReferenceId,
                        "faceScore", faceScore, "liveness", liveness))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseMedicalDoc> approval(String token) {
        return smileToOnboardService.approval(token)
                .map(body -> (ResponseMedicalDoc) ResponseMedicalDoc.Companion.map(body));
    }

    public Observable<ResponseApproveCustomer> approve(String token, String clientReferenceId) {
        return smileToOnboardService.approve(token, json("clientReferenceId", clientReferenceId))
                .map(ResponseApproveCustomer::fromBody);
    }

    public Observable<ResponseSuccess> bankAccountLogin(String token, String accountId, String userName, String password) {
        return smileToOnboardService.bankAccountLogin(token, requestBody("accountId", accountId, "userName", userName,
                        "password", password))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseCompareId> compareBackId(String token, String data) {
        return smileToOnboardService.compareId(token, "back", json("base64Image", data))
                .map(body -> (ResponseCompareId) ResponseCompareId.Companion.map(body));
    }

    public Observable<ResponseCompareId> compareFrontId(String token, String data) {
        return smileToOnboardService.compareId(token, "front", json("base64Image", data))
                .map(body -> (ResponseCompareId) ResponseCompareId.Companion.map(body));
    }

    public Observable<ResponseSuccess> compareFrontIdOcr(String token, String data) {
        return smileToOnboardService.compareId(token, "front-ocr", json("ocr", data))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseDecryptedData> decrypt(String token, String encryptedInfo) {
        return smileToOnboardService.decrypt(token, json("encryptedInfo", encryptedInfo))
                .map(body -> (ResponseDecryptedData) ResponseDecryptedData.Companion.map(body));
    }

    public Observable<ResponseFetchAllFlows> fetchAllFlows(String customerUuid) {
        return smileToOnboardServiceUnsecured.fetchAllFlows(customerUuid)
                .map(body -> (ResponseFetchAllFlows) ResponseFetchAllFlows.Companion.map(body));
    }

    public Observable<ResponseConsent> fetchConsent(String token, String regulationType, String language, String type) {
        return smileToOnboardService.fetchConsent(token, regulationType, language, type)
                .map(body -> (ResponseConsent) ResponseConsent.Companion.map(body));
    }

    public Observable<ResponseInitFaceAuth> fetchFaceAuth(String service) {
        return smileToOnboardServiceUnsecured.fetchFaceAuth(service)
                .map(body -> (ResponseInitFaceAuth) ResponseInitFaceAuth.Companion.map(body));
    }

    public Observable<List<ResponseFeatureConfig>> fetchFeatureConfig(String token) {
        return smileToOnboardService.fetchFeatureConfig(token).map(ResponseFeatureConfig::fromResponse);
    }

    public Observable<ResponseFinished> fetchFinishedStatus(String token) {
        return smileToOnboardService.fetchFinishedStatus(token)
                .map(body -> (ResponseFinished) ResponseFinished.Companion.map(body));
    }

    public Observable<Flow> fetchFlow(String customerUuid, String journeyId) {
        return smileToOnboardServiceUnsecured.fetchFlow(customerUuid, journeyId)
                .map(body -> (Flow) Flow.Companion.map(body));
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration(String token) {
        return smileToOnboardService.fetchFlowConfiguration(token)
                .map(body -> (ResponseFlowConfiguration) ResponseFlowConfiguration.Companion.map(body));
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes(String token) {
        return smileToOnboardService.fetchFlowIndexes(token)
                .map(body -> (ResponseFlowIndexes) ResponseFlowIndexes.Companion.map(body));
    }

    public Observable<ResponseIdSummary> fetchIdSummary(String token) {
        return smileToOnboardService.fetchIdSummary(token)
                .map(body -> (ResponseIdSummary) ResponseIdSummary.Companion.map(body));
    }

    /** The OCR data of the session's ID, or of its second ID; the repository's fetchOcrData and getOcrData calls too. */
    public Observable<ResponseOCRData> fetchOCRData(String token, boolean secondId) {
        return smileToOnboardService.fetchOCRData(token, secondId)
                .map(body -> (ResponseOCRData) ResponseOCRData.Companion.map(body));
    }

    public Observable<ResponsePaymentProofInfo> fetchPaymentProofInfo(String token) {
        return smileToOnboardService.fetchPaymentProofInfo(token)
                .map(body -> (ResponsePaymentProofInfo) ResponsePaymentProofInfo.Companion.map(body));
    }

    public Single<ResponseBody> fetchPublicKeyE2EE(String token) {
        return smileToOnboardService.fetchPublicKeyE2EE(token);
    }

    public Observable<ResponseResults> fetchResults(String token) {
        return smileToOnboardService.fetchResults(token)
                .map(body -> (ResponseResults) ResponseResults.Companion.map(body));
    }

    public Observable<ResponseWorkflowNode> fetchWorkflowRootNode(String token) {
        return smileToOnboardService.fetchWorkflowRootNode(token)
                .map(body -> ResponseWorkflowNode.fromJson(new JSONObject(body.string())));
    }

    public Observable<List<Workflow>> fetchWorkflows(String country, int appId, int appVersionId, String sdkKey) {
        return smileToOnboardServiceUnsecured.fetchWorkflows(country, appId, appVersionId, sdkKey).map(Workflow::fromResponse);
    }

    private static RequestBody requestBody(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return RequestBody.create(json.toString(), JSON);
    }

    private static RequestBody json(String key, String value) {
        try {
            return RequestBody.create(new JSONObject().put(key, value).toString(), JSON);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
