package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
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

import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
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
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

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

    public Observable<ResponseSuccess> processPaymentProof(String token) {
        return smileToOnboardService.processPaymentProof(token)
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
        return RequestBody.create(fieldsJson(keysAndValues).toString(), JSON);
    }

    public Observable<ResponseSuccess> sendOtp(String token, OtpCommunicationChannel channel) {
        return smileToOnboardService.sendOtp(token, jsonOf("channel", channel.name()))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> compareOtp(String token, String otp, OtpCommunicationChannel channel) {
        return smileToOnboardService.compareOtp(token, jsonOf("otp", otp, "channel", channel.name()))
                .map(response -> (ResponseSuccess) ResponseSuccess.Companion.map(response));
    }

    public Observable<ResponseSuccess> deleteCustomer(String token, String clientReferenceId) {
        return smileToOnboardService.deleteCustomer(token, jsonOf("clientReferenceId", clientReferenceId))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> deleteUser(String token, String customerUUID) {
        return smileToOnboardService.deleteUser(token, jsonOf("customerUUID", customerUUID))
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
        return smileToOnboardService.addCurp(token, jsonOf("curp", curp))
                .map(body -> (ResponseAddCurp) ResponseAddCurp.Companion.map(body));
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String token, String queueName) {
        return videoConferenceService.addCustomerToInterviewQueue(token, jsonOf("queueName", queueName))
                .map(body -> (ResponseAddToQueue) ResponseAddToQueue.Companion.map(body));
    }

    public Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        return smileToOnboardService.addDocumentId(token, jsonOf("documentId", documentId))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseAddFace> addFace(String token, String image, Map<String, Float> coords, boolean videoSelfie) {
        return smileToOnboardService.addFace(token, jsonOf("base64Image", image,
                        "faceCoordinates", coords == null ? null : new JSONObject(coords), "videoSelfie", videoSelfie))
                .map(body -> (ResponseAddFace) ResponseAddFace.Companion.map(body));
    }

    public Observable<ResponseAddFace> addFaceWithCaptureType(String token, String image, Map<String, Float> coords,
            CaptureType captureType) {
        return smileToOnboardService.addFace(token, jsonOf("base64Image", image,
                        "faceCoordinates", coords == null ? null : new JSONObject(coords), "captureType", captureType.name()))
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
        return smileToOnboardService.addQrCodeText(token, jsonOf("text", text))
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
        return smileToOnboardService.approve(token, jsonOf("clientReferenceId", clientReferenceId))
                .map(ResponseApproveCustomer::fromBody);
    }

    public Observable<ResponseSuccess> bankAccountLogin(String token, String accountId, String userName, String password) {
        return smileToOnboardService.bankAccountLogin(token, jsonOf("accountId", accountId, "userName", userName,
                        "password", password))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseCompareId> compareBackId(String token, String data) {
        return smileToOnboardService.compareId(token, "back", jsonOf("base64Image", data))
                .map(body -> (ResponseCompareId) ResponseCompareId.Companion.map(body));
    }

    public Observable<ResponseCompareId> compareFrontId(String token, String data) {
        return smileToOnboardService.compareId(token, "front", jsonOf("base64Image", data))
                .map(body -> (ResponseCompareId) ResponseCompareId.Companion.map(body));
    }

    public Observable<ResponseSuccess> compareFrontIdOcr(String token, String data) {
        return smileToOnboardService.compareId(token, "front-ocr", jsonOf("ocr", data))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseDecryptedData> decrypt(String token, String encryptedInfo) {
        return smileToOnboardService.decrypt(token, jsonOf("encryptedInfo", encryptedInfo))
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

    // The calls the repository reaches through its flattened dispatcher, each under the session token.

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String token) {
        return smileToOnboardService.getInterviewerInfo(token)
                .map(body -> (ResponseGetInterviewerInfo) ResponseGetInterviewerInfo.Companion.map(body));
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(String token, boolean manualCheckNeeded) {
        return smileToOnboardService.requestManualSelfieCheck(token, jsonOf("manualCheckNeeded", manualCheckNeeded))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseSuccess> submitDynamicForm(String token, String endpoint, String payload, String interviewId) {
        return smileToOnboardService.submitDynamicForm(token, endpoint, jsonOf("interviewId", interviewId, "payload", payload))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> addSpeech(String token, File speech) {
        return smileToOnboardService.addSpeech(token, RequestBody.create(speech, OCTET_STREAM))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseEKYB> submitEkybForm(String token, EKYBForm form) {
        return smileToOnboardService.submitEkybForm(token, jsonOf("businessName", form.getBusinessName(),
                        "houseNumber", form.getHouseNumber(), "street", form.getStreet(), "addressLine2", form.getAddressLine2(),
                        "country", form.getCountry(), "city", form.getCity(), "state", form.getState(),
                        "zipCode", form.getZipCode(), "taxId", form.getTaxId()))
                .map(body -> (ResponseEKYB) ResponseEKYB.Companion.map(body));
    }

    public Observable<ResponseOnboardingStart> startOnboarding(String interviewId, String interviewToken,
            Map<String, String> tracingHeaders, String skipGlareBackId, String spanishEnabled) {
        return smileToOnboardService.startOnboarding(tracingHeaders, jsonOf("interviewId", interviewId,
                        "interviewToken", interviewToken, "skipGlareBackId", skipGlareBackId, "spanishEnabled", spanishEnabled))
                .map(body -> (ResponseOnboardingStart) ResponseOnboardingStart.Companion.map(body));
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String token, String curp, String name, String firstLastName,
            String secondLastName, String birthDate, String gender) {
        return smileToOnboardService.addCurpV2(token, jsonOf("curp", curp, "name", name, "firstLastName", firstLastName,
                        "secondLastName", secondLastName, "birthDate", birthDate, "gender", gender))
                .map(body -> (ResponseAddCurpV2) ResponseAddCurpV2.Companion.map(body));
    }

    public Observable<ResponseRegions> fetchRegions() {
        return smileToOnboardServiceUnsecured.fetchRegions()
                .map(body -> (ResponseRegions) ResponseRegions.Companion.map(body));
    }

    public Single<ResponseCreateSession> createOpenTokSession(String token, String clientReferenceId) {
        return smileToOnboardService.createSession(token, jsonOf("clientReferenceId", clientReferenceId))
                .map(body -> (ResponseCreateSession) ResponseCreateSession.Companion.map(body));
    }

    public Observable<ResponseSuccess> sendDocumentScan(String token, DocumentType type, File document, String ocrBack,
            UploadProgressRequestBody.UploadProgressListener listener, int faceDistance) {
        return smileToOnboardService.sendDocumentScan(token, type.name(), ocrBack, faceDistance,
                        new UploadProgressRequestBody(RequestBody.create(document, OCTET_STREAM), listener, false))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token, String interviewId) {
        return smileToOnboardService.getQueuePosition(token, jsonOf("interviewId", interviewId))
                .map(body -> (ResponseGetCustomerQueuePosition) ResponseGetCustomerQueuePosition.Companion.map(body));
    }

    public Single<Map<String, Object>> getCustomConfig(String token) {
        return smileToOnboardService.getCustomConfig(token).map(body -> {
            JSONObject json = new JSONObject(body.string());
            Map<String, Object> config = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, json.get(key));
            }
            return config;
        });
    }

    public Observable<ResponseSuccess> sendUnsafeEnvironment(String token) {
        return smileToOnboardService.sendUnsafeEnvironment(token)
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String token, String cpu, String rooted, String ram,
            String network) {
        return smileToOnboardService.sendDeviceInfo(token, jsonOf("cpu", cpu, "rooted", rooted, "ram", ram, "network", network))
                .map(body -> (ResponseDeviceFingerprint) ResponseDeviceFingerprint.Companion.map(body));
    }

    public Observable<ResponseAttachFlow> attachFlow(String token, List<String> indexes, boolean forceAttach) {
        return smileToOnboardService.attachFlow(token, jsonOf("indexes", new JSONArray(indexes), "forceAttach", forceAttach))
                .map(body -> (ResponseAttachFlow) ResponseAttachFlow.Companion.map(body));
    }

    public Observable<ResponseSuccess> addName(String token, String name) {
        return smileToOnboardService.addName(token, jsonOf("name", name))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseEventReport> getEventReport(String token, String folder, File report) {
        return smileToOnboardService.uploadEventReport(token, folder, RequestBody.create(report, OCTET_STREAM))
                .map(body -> (ResponseEventReport) ResponseEventReport.Companion.map(body));
    }

    public Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events) {
        JSONArray array = new JSONArray();
        for (InterviewEvent event : events) {
            array.put(fieldsJson("eventName", event.getEventName(), "module", event.getModuleName(),
                    "screen", event.getScreenName(), "payload",
                    event.getPayload() == null ? null : new JSONObject(event.getPayload()), "timestamp", event.getEventTimeStamp()));
        }
        return smileToOnboardService.sendEvents(token, jsonOf("events", array))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> compareBackIdOcr(String token, String data) {
        return smileToOnboardService.compareBackIdOcr(token, jsonOf("data", data))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseSuccess> addEmail(String token, String email, boolean otpVerification) {
        return smileToOnboardService.addEmail(token, jsonOf("email", email, "otpVerification", otpVerification))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseAntifraud> processAntifraud(String token) {
        return smileToOnboardService.processAntifraud(token)
                .map(body -> (ResponseAntifraud) ResponseAntifraud.Companion.map(body));
    }

    public Observable<ResponseGetImages> getImages(String token, ImageType[] types, boolean grayFilter) {
        JSONArray names = new JSONArray();
        for (ImageType type : types) {
            names.put(type.name());
        }
        return smileToOnboardService.getImages(token, jsonOf("types", names, "grayFilter", grayFilter))
                .map(body -> (ResponseGetImages) ResponseGetImages.Companion.map(body));
    }

    public Observable<ResponseSuccess> insertLivenessStat(String securityInfo, float first, float second, float third,
            float fourth, float fifth, float sixth, FaceProcessingUtils.DetectionData data, String value,
            String optionalValue, SelfieScan.FaceAuthMode mode) {
        return smileToOnboardService.insertLivenessStat(securityInfo, jsonOf("stats",
                        new JSONArray(List.of(first, second, third, fourth, fifth, sixth)), "value", value,
                        "optionalValue", optionalValue, "mode", mode.name()))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Single<ResponseSuccess> sendLivenessStat(String securityToken, String screenshotId, float liveness,
            float brightness, float motion, float processingTime, FaceProcessingUtils.DetectionData data,
            String suspicious, boolean forcedSave, float faceOccupancy, SelfieScan.FaceAuthMode mode) {
        return smileToOnboardService.updateLivenessStat(securityToken, jsonOf("screenshotId", screenshotId,
                        "liveness", liveness, "brightness", brightness, "motion", motion, "processingTime", processingTime,
                        "suspicious", suspicious, "forcedSave", forcedSave, "faceOccupancy", faceOccupancy,
                        "mode", mode.name()))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseEKYC> submitEkycForm(String token, EKYCForm form) {
        return smileToOnboardService.submitEkycForm(token, RequestBody.create(new JSONObject(form.getValues()).toString(), JSON))
                .map(ResponseEKYC::parse);
    }

    public Observable<ResponseSuccess> submitIdInfo(String token, IdInfoModel info, boolean decode) {
        return smileToOnboardService.submitIdInfo(token, jsonOf("fullName", info.getFullName(),
                        "dateOfBirth", info.getDateOfBirth(), "sex", info.getSex(), "address", info.getAddress(),
                        "documentNumber", info.getDocumentNumber(), "expiryDate", info.getExpiryDate(), "decode", decode))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    public Observable<ResponseIdScan> uploadIdScan(String token, UploadIdScanRequest request) {
        return smileToOnboardService.uploadIdScan(token, request.getIdCategory().name(), request.getAttempt(),
                        request.getMetadata(), RequestBody.create(request.getImage(), OCTET_STREAM))
                .map(body -> (ResponseIdScan) ResponseIdScan.Companion.map(body));
    }

    public Single<ResponseBody> addGlobalWatchlistData(String token, GlobalWatchlistModel model) {
        return smileToOnboardService.addGlobalWatchlistData(token, jsonOf("firstName", model.getFirstName(),
                "surname", model.getSurname(), "birthYear", model.getBirthYear(), "country", model.getCountry()));
    }

    public Observable<ResponseSuccess> addNfcData(String token, boolean processNfcData, NfcScanResult result) {
        return smileToOnboardService.addNfcData(token, jsonOf("process", processNfcData,
                        "dataGroups", new JSONObject(result.dataGroups)))
                .map(body -> (ResponseSuccess) ResponseSuccess.Companion.map(body));
    }

    /**
     * The repository's flattened calls: the case is key + mask, args[0] this data source and the
     * call's arguments after it in order.
     */
    public static Object dispatch(Object[] args, int key, int mask, int seed) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        switch (key + mask) {
            case 1:
                return source.setManualSelfieCheckNeeded((String) args[1], (Boolean) args[2]);
            case 2:
                return source.submitDynamicForm((String) args[1], (String) args[2], (String) args[3], (String) args[4]);
            case 3:
                return source.addSpeech((String) args[1], (File) args[2]);
            case 4:
                return source.submitEkybForm((String) args[1], (EKYBForm) args[2]);
            case 5:
                return source.startOnboarding((String) args[1], (String) args[2], (Map<String, String>) args[3],
                        (String) args[4], (String) args[5]);
            case 6:
                return source.addCurpV2((String) args[1], (String) args[2], (String) args[3], (String) args[4],
                        (String) args[5], (String) args[6], (String) args[7]);
            case 7:
                return source.fetchRegions();
            case 8:
                return source.createOpenTokSession((String) args[1], (String) args[2]);
            case 9:
                return source.sendDocumentScan((String) args[1], (DocumentType) args[2], (File) args[3], (String) args[4],
                        (UploadProgressRequestBody.UploadProgressListener) args[5], (Integer) args[6]);
            case 10:
                return source.getCustomerInterviewPosition((String) args[1], (String) args[2]);
            case 11:
                return source.getCustomConfig((String) args[1]);
            case 13:
                return source.sendUnsafeEnvironment((String) args[1]);
            case 14:
                return source.sendDeviceInfo((String) args[1], (String) args[2], (String) args[3], (String) args[4],
                        (String) args[5]);
            case 15:
                return source.attachFlow((String) args[1], (List<String>) args[2], (Boolean) args[3]);
            case 16:
                return source.addName((String) args[1], (String) args[2]);
            case 17:
                return source.getEventReport((String) args[1], (String) args[2], (File) args[3]);
            case 18:
                return source.sendEvents((String) args[1], (List<InterviewEvent>) args[2]);
            case 19:
                return source.compareBackIdOcr((String) args[1], (String) args[2]);
            case 20:
                return source.addEmail((String) args[1], (String) args[2], (Boolean) args[3]);
            case 21:
                return source.processAntifraud((String) args[1]);
            default:
                return source.getInterviewerInfo((String) args[1]);
        }
    }

    private static JSONObject fieldsJson(Object... keyValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
