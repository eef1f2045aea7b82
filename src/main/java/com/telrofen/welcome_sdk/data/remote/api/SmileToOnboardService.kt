package com.telrofen.welcome_sdk.data.remote.api

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The onboarding server's calls made from RxJava: the session's steps, under the token in the header. */
interface SmileToOnboardService {
    @POST("onboarding/start")
    fun resumeOnboarding(@Body body: RequestBody): Single<ResponseBody>

    @GET("face/blocklist")
    fun getBlocklistTemplates(@Header("X-Blocklist-Key") blocklistKey: String): Observable<ResponseBody>

    @POST("id/process")
    fun uploadId(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("video-selfie/url")
    fun generateVideoSelfieUrl(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("events/signature")
    fun getEventsSignature(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("screenshots/url")
    fun getExternalScreenshotUploadUrl(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("face/template")
    fun getFaceTemplate(@Body body: RequestBody): Observable<ResponseBody>

    @POST("video-selfie/questions")
    fun getVideoSelfieQuestions(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("face/login/one-to-n")
    fun loginFaceOneToN(@Body body: RequestBody): Single<ResponseBody>

    @POST("face/login/one-to-one")
    fun loginFaceOneToOne(@Body body: RequestBody): Single<ResponseBody>

    @GET("workflow/node")
    fun obtainWorkflowNode(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("address-statement/process")
    fun processAddressStatement(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("payment-proof/process")
    fun processPaymentProof(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("custom-watchlist/process")
    fun processCustomWatchList(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("face/process")
    fun processFace(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("government-validation/process")
    fun processGovernmentValidation(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("labor-history/process")
    fun processLaborHistory(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("id/manual-check")
    fun requestManualIdCheck(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("events")
    fun sendEvent(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("geolocation")
    fun sendGeolocation(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("signature")
    fun sendSignature(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("id/zoomed-frame")
    fun sendZoomedFrame(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("form/value")
    fun submitValue(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Single<ResponseBody>

    @PUT("upload/screenshots/{screenshotId}")
    fun uploadScreenshot(@Path("screenshotId") screenshotId: String, @Body body: RequestBody): Observable<ResponseBody>

    @PUT
    fun uploadVideo(@Url url: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("rfc/validate")
    fun validateRfc(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("face/verify")
    fun verifyFace(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("otp/send")
    fun sendOtp(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("otp/compare")
    fun compareOtp(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("customer/delete")
    fun deleteCustomer(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("user/delete")
    fun deleteUser(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("interviewer/info")
    fun getInterviewerInfo(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("selfie/manual-check")
    fun requestManualSelfieCheck(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST
    fun submitDynamicForm(@Header("X-Onboarding-Token") token: String, @Url endpoint: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("speech/add")
    fun addSpeech(@Header("X-Onboarding-Token") token: String, @Body speech: RequestBody): Observable<ResponseBody>

    @POST("ekyb/check")
    fun submitEkybForm(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("onboarding/start")
    fun startOnboarding(@HeaderMap tracingHeaders: Map<String, String>, @Body body: RequestBody): Observable<ResponseBody>

    @POST("curp/add-v2")
    fun addCurpV2(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @GET("regions")
    fun fetchRegions(): Observable<ResponseBody>

    @POST("video-call/session")
    fun createSession(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("document/scan")
    fun sendDocumentScan(@Header("X-Onboarding-Token") token: String, @Query("type") type: String, @Query("ocrBack") ocrBack: String?,
        @Query("faceDistance") faceDistance: Int, @Body document: RequestBody): Observable<ResponseBody>

    @POST("video-call/queue-position")
    fun getQueuePosition(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @GET("config/custom")
    fun getCustomConfig(@Header("X-Onboarding-Token") token: String): Single<ResponseBody>

    @POST("device/unsafe-environment")
    fun sendUnsafeEnvironment(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("device/info")
    fun sendDeviceInfo(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("flow/attach")
    fun attachFlow(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("name/add")
    fun addName(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("events/report")
    fun uploadEventReport(@Header("X-Onboarding-Token") token: String, @Query("folder") folder: String, @Body report: RequestBody): Observable<ResponseBody>

    @POST("events/send")
    fun sendEvents(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("id/compare-back-ocr")
    fun compareBackIdOcr(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("email/add")
    fun addEmail(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("antifraud/process")
    fun processAntifraud(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("images/get")
    fun getImages(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("liveness/stat")
    fun insertLivenessStat(@Header("X-Security-Info") securityInfo: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("liveness/stat/update")
    fun updateLivenessStat(@Header("X-Security-Token") securityToken: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("ekyc/check")
    fun submitEkycForm(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("id/info")
    fun submitIdInfo(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("id/scan")
    fun uploadIdScan(@Header("X-Onboarding-Token") token: String, @Query("category") category: String, @Query("attempt") attempt: Int,
        @Query("metadata") metadata: String?, @Body image: RequestBody): Observable<ResponseBody>

    @POST("global-watchlist/add")
    fun addGlobalWatchlistData(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("nfc/add")
    fun addNfcData(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("onboarding/finish")
    fun finishOnboarding(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("consent/add")
    fun addConsent(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("curp/add")
    fun addCurp(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("document-id/add")
    fun addDocumentId(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("face/add")
    fun addFace(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("nom151/add")
    fun addNOM151Archive(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("phone/add")
    fun addPhone(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("qr-code/add")
    fun addQrCodeText(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("user-consent/add")
    fun addUserConsent(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("voice-consent/face")
    fun addVoiceConsentFace(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("medical-doc/process")
    fun approval(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("customer/approve")
    fun approve(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("bank-account/login")
    fun bankAccountLogin(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("id/compare/{side}")
    fun compareId(@Header("X-Onboarding-Token") token: String, @Path("side") side: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("data/decrypt")
    fun decrypt(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @GET("flows")
    fun fetchAllFlows(@Query("customerUuid") customerUuid: String): Observable<ResponseBody>

    @GET("consent")
    fun fetchConsent(@Header("X-Onboarding-Token") token: String, @Query("regulationType") regulationType: String,
        @Query("language") language: String, @Query("type") type: String): Observable<ResponseBody>

    @GET("face-auth")
    fun fetchFaceAuth(@Query("service") service: String): Observable<ResponseBody>

    @GET("feature-config")
    fun fetchFeatureConfig(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("onboarding/finished")
    fun fetchFinishedStatus(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("flow")
    fun fetchFlow(@Query("customerUuid") customerUuid: String, @Query("journeyId") journeyId: String): Observable<ResponseBody>

    @GET("flow/configuration")
    fun fetchFlowConfiguration(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("flow/indexes")
    fun fetchFlowIndexes(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("id/summary")
    fun fetchIdSummary(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("ocr-data")
    fun fetchOCRData(@Header("X-Onboarding-Token") token: String, @Query("secondId") secondId: Boolean): Observable<ResponseBody>

    @GET("payment-proof")
    fun fetchPaymentProofInfo(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("e2ee/public-key")
    fun fetchPublicKeyE2EE(@Header("X-Onboarding-Token") token: String): Single<ResponseBody>

    @GET("results")
    fun fetchResults(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("workflow/root")
    fun fetchWorkflowRootNode(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @GET("workflows")
    fun fetchWorkflows(@Query("country") country: String, @Query("appId") appId: Int,
        @Query("appVersionId") appVersionId: Int, @Query("sdkKey") sdkKey: String): Observable<ResponseBody>
}
