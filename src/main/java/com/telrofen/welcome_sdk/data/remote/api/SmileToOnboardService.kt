package com.telrofen.welcome_sdk.data.remote.api

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The onboarding server's calls made from RxJava: the session's steps, under the token in the header. */
interface SmileToOnboardService {
    @POST("otp/send")
    fun sendOtp(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("otp/compare")
    fun compareOtp(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("customer/delete")
    fun deleteCustomer(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("user/delete")
    fun deleteUser(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @POST("onboarding/finish")
    fun finishOnboarding(@Header("X-Onboarding-Token") token: String): Observable<ResponseBody>
}
