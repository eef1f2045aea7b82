package com.telrofen.welcome_sdk.data.remote.api

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The video conference server's calls: the interview queue, under the token in the header. */
interface VideoConferenceService {
    @POST("interview/queue/add")
    fun addCustomerToInterviewQueue(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>
}
