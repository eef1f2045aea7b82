package com.telrofen.welcome_sdk.data.remote.api

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The video conference server's calls: the interview code, the queue (and adding to it) and the session's recording. */
interface VideoConferenceService {
    @POST("interview/code")
    fun generateInterviewCode(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("interview/code/verify")
    fun verifyInterviewCode(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("queue/timeout")
    fun setQueueTimeout(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>

    @POST("recording/start")
    fun startRecording(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("recording/stop")
    fun stopRecording(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Single<ResponseBody>

    @POST("recording/upload-url")
    fun generateSessionRecordingUploadUrl(@Body body: RequestBody): Single<ResponseBody>

    @POST("interview/queue/add")
    fun addCustomerToInterviewQueue(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>
}
