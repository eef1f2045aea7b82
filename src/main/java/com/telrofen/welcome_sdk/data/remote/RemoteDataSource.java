package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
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
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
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
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import java.io.File;
import java.util.Map;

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

    public Observable<ResponseGenerateInterviewCode> generateInterviewCode(String token) {
        return videoConferenceService.generateInterviewCode(token)
                .map(body -> (ResponseGenerateInterviewCode) ResponseGenerateInterviewCode.Companion.map(body));
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String token, String code) {
        return videoConferenceService.verifyInterviewCode(token, jsonOf("code", code))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> setQueueTimeout(String token) {
        return videoConferenceService.setQueueTimeout(token)
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseSuccess> startRecording(String token, String screenshotId, String archiveId,
            String openTokSessionId) {
        return videoConferenceService.startRecording(token, jsonOf("screenshotId", screenshotId, "archiveId", archiveId,
                "sessionId", openTokSessionId)).map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseSuccess> stopRecording(String token, String archiveId) {
        return videoConferenceService.stopRecording(token, jsonOf("archiveId", archiveId))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(String sessionId,
            String verificationId) {
        return videoConferenceServiceUnsecured.generateSessionRecordingUploadUrl(jsonOf("sessionId", sessionId,
                "verificationId", verificationId))
                .map(body -> (ResponseGenerateSessionRecordingUrl) ResponseGenerateSessionRecordingUrl.Companion.map(body));
    }

    public Single<ResponseOnboardingStart> resumeOnboarding(String interviewId, String externalId,
            String externalCustomerId) {
        return smileToOnboardServiceUnsecured.resumeOnboarding(jsonOf("interviewId", interviewId, "externalId", externalId,
                "externalCustomerId", externalCustomerId))
                .map(body -> (ResponseOnboardingStart) ResponseOnboardingStart.Companion.map(body));
    }

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(String token) {
        return smileToOnboardService.generateVideoSelfieUrl(token)
                .map(body -> (ResponseGenerateVideoSelfieUrl) ResponseGenerateVideoSelfieUrl.Companion.map(body));
    }

    public Observable<ResponseSignature> getEventsSignature(String token) {
        return smileToOnboardService.getEventsSignature(token)
                .map(body -> (ResponseSignature) ResponseSignature.Companion.map(body));
    }

    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String token, String fileName) {
        return smileToOnboardService.getExternalScreenshotUploadUrl(token, jsonOf("fileName", fileName)).map(body ->
                (ResponseExternalScreenGenerateUploadUrl) ResponseExternalScreenGenerateUploadUrl.Companion.map(body));
    }

    public Observable<ResponseFaceTemplate> getFaceTemplate(String first, String second, String third, String fourth) {
        return smileToOnboardServiceUnsecured.getFaceTemplate(jsonOf("first", first, "second", second, "third", third,
                "fourth", fourth)).map(body -> (ResponseFaceTemplate) ResponseFaceTemplate.Companion.map(body));
    }

    public Observable<ResponseVideoSelfieQuestions> getVideoSelfieQuestions(String token, int count, boolean withAnswers) {
        return smileToOnboardService.getVideoSelfieQuestions(token, jsonOf("count", count, "withAnswers", withAnswers))
                .map(body -> (ResponseVideoSelfieQuestions) ResponseVideoSelfieQuestions.Companion.map(body));
    }

    public Single<ResponseFaceLogin> loginFaceOneToN(String token, String selfieToken, Map<String, Float> scores,
            boolean advancePolicy, String externalId, long timestampLogin) {
        return smileToOnboardServiceUnsecured.loginFaceOneToN(jsonOf("token", token, "selfieToken", selfieToken,
                "scores", scores == null ? null : new JSONObject(scores), "advancePolicy", advancePolicy,
                "externalId", externalId, "timestamp", timestampLogin))
                .map(body -> (ResponseFaceLogin) ResponseFaceLogin.Companion.map(body));
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(String customerUUID, String faceToken,
            Map<String, Float> effectorValues, String externalId, boolean ekycUrl, String transactionId,
            long timestampLogin) {
        return smileToOnboardServiceUnsecured.loginFaceOneToOne(jsonOf("customerUUID", customerUUID, "faceToken", faceToken,
                "scores", effectorValues == null ? null : new JSONObject(effectorValues), "externalId", externalId,
                "ekycUrl", ekycUrl, "transactionId", transactionId, "timestamp", timestampLogin))
                .map(body -> (ResponseFaceLogin) ResponseFaceLogin.Companion.map(body));
    }

    public Observable<ResponseWorkflowNode> obtainWorkflowNode(String token) {
        return smileToOnboardService.obtainWorkflowNode(token)
                .map(body -> ResponseWorkflowNode.fromJson(new JSONObject(body.string())));
    }

    public Observable<ResponseSuccess> processAddressStatement(String token) {
        return smileToOnboardService.processAddressStatement(token)
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> processCustomWatchList(String token) {
        return smileToOnboardService.processCustomWatchList(token)
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseProcessFace> processFace(String token, boolean isVideoSelfie) {
        return smileToOnboardService.processFace(token, jsonOf("videoSelfie", isVideoSelfie))
                .map(body -> (ResponseProcessFace) ResponseProcessFace.Companion.map(body));
    }

    public Single<ResponseProcessFace> processFace(String token, FaceMatch.MatchType matchType, boolean initializeSequence) {
        return smileToOnboardService.processFace(token, jsonOf("matchType", matchType.name(),
                "initializeSequence", initializeSequence)).firstOrError()
                .map(body -> (ResponseProcessFace) ResponseProcessFace.Companion.map(body));
    }

    public Observable<ResponseGovernmentValidation> processGovernmentValidation(String token) {
        return smileToOnboardService.processGovernmentValidation(token)
                .map(body -> (ResponseGovernmentValidation) ResponseGovernmentValidation.Companion.map(body));
    }

    public Observable<ResponseSuccess> processLaborHistory(String token, String tag) {
        return smileToOnboardService.processLaborHistory(token, jsonOf("tag", tag))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> requestManualIdCheck(String token, boolean manualCheckNeeded) {
        return smileToOnboardService.requestManualIdCheck(token, jsonOf("manualCheckNeeded", manualCheckNeeded))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseInterviewEventsSingle> sendEvent(String token, InterviewEvent event) {
        return smileToOnboardService.sendEvent(token, jsonOf("eventName", event.getEventName(), "module",
                event.getModuleName(), "screen", event.getScreenName(), "payload",
                event.getPayload() == null ? null : new JSONObject(event.getPayload()), "timestamp", event.getEventTimeStamp()))
                .map(body -> (ResponseInterviewEventsSingle) ResponseInterviewEventsSingle.Companion.map(body));
    }

    public Observable<ResponseGeolocation> sendGeolocation(String token, double latitude, double longitude, String country,
            String state, String city, String town, String street, String floor, String apartment, String postalCode,
            String formattedAddress) {
        return smileToOnboardService.sendGeolocation(token, jsonOf("latitude", latitude, "longitude", longitude,
                "country", country, "state", state, "city", city, "town", town, "street", street, "floor", floor,
                "apartment", apartment, "postalCode", postalCode, "formattedAddress", formattedAddress))
                .map(body -> (ResponseGeolocation) ResponseGeolocation.Companion.map(body));
    }

    public Observable<ResponseSuccess> sendSignature(String token, File attachment,
            UploadProgressRequestBody.UploadProgressListener listener) {
        return smileToOnboardService.sendSignature(token, new UploadProgressRequestBody(
                RequestBody.create(attachment, MediaType.get("image/png")), listener, false))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> sendZoomedFrame(String token, String frame, String cameraResolution) {
        return smileToOnboardService.sendZoomedFrame(token, jsonOf("frame", frame, "cameraResolution", cameraResolution))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseSuccess> submitValue(String token, String value) {
        return smileToOnboardService.submitValue(token, jsonOf("value", value))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseBody> uploadScreenshot(String screenshotId, File image) {
        return smileToOnboardServiceUnsecured.uploadScreenshot(screenshotId,
                RequestBody.create(image, MediaType.get("image/jpeg")));
    }

    public Single<ResponseBody> uploadVideo(String url, File video) {
        return smileToOnboardServiceUnsecured.uploadVideo(url, RequestBody.create(video, MediaType.get("video/mp4")));
    }

    public Observable<ResponseBody> getBlocklistTemplates(String blocklistKey) {
        return smileToOnboardServiceUnsecured.getBlocklistTemplates(blocklistKey);
    }

    public Observable<ResponseSuccess> uploadId(String token, String queueName, boolean isBack) {
        return smileToOnboardService.uploadId(token, jsonOf("queueName", queueName, "back", isBack))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseValidateRfc> validateRfc(String token, String rfc) {
        return smileToOnboardService.validateRfc(token, jsonOf("rfc", rfc))
                .map(body -> (ResponseValidateRfc) ResponseValidateRfc.Companion.map(body));
    }

    public Observable<ResponseVerifyFace> verifyFace(String token, String image, String interviewId) {
        return smileToOnboardService.verifyFace(token, jsonOf("image", image, "interviewId", interviewId))
                .map(body -> (ResponseVerifyFace) ResponseVerifyFace.Companion.map(body));
    }

    /** A JSON body of the given keys and values; a null value leaves its key out. */
    private static RequestBody jsonOf(Object... keysAndValues) {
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
        return smileToOnboardService.addConsent(token, jsonOf("consentId", consentId, "status", isSigned))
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
        return smileToOnboardService.addFace(token, jsonOf("base64Image", image,
                        "faceCoordinates", coords == null ? null : new JSONObject(coords), "videoSelfie", videoSelfie))
                .map(body -> (ResponseAddFace) ResponseAddFace.Companion.map(body));
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive(String token) {
        return smileToOnboardService.addNOM151Archive(token)
                .map(body -> (ResponseAddNOM151Archive) ResponseAddNOM151Archive.Companion.map(body));
    }

    public Observable<ResponseSuccess> addPhone(String token, String phone, boolean otpVerification, boolean skipIfExists) {
        return smileToOnboardService.addPhone(token, jsonOf("phone", phone, "otpVerification", otpVerification,
                        "skipIfExists", skipIfExists))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> addQrCodeText(String token, String text) {
        return smileToOnboardService.addQrCodeText(token, json("text", text))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> addUserConsent(String token, String title, String content, boolean status) {
        return smileToOnboardService.addUserConsent(token, jsonOf("title", title, "content", content, "status", status))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String token, String clientReferenceId, float faceScore, float liveness) {
        return smileToOnboardService.addVoiceConsentFace(token, jsonOf("clientReferenceId", clientReferenceId,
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
        return smileToOnboardService.bankAccountLogin(token, jsonOf("accountId", accountId, "userName", userName,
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

    private static RequestBody json(String key, String value) {
        try {
            return RequestBody.create(new JSONObject().put(key, value).toString(), JSON);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
