package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The onboarding server's calls made from coroutines: session start and document signing. */
interface NetworkService {
    @POST("onboarding/start")
    suspend fun startOnboarding(@Body body: RequestBody): ResponseBody

    @GET("documents/unsigned")
    suspend fun getUnsignedDocuments(@Header("X-Onboarding-Token") token: String): ResponseBody

    @GET("documents/signed")
    suspend fun getSignedDocuments(@Header("X-Onboarding-Token") token: String): ResponseBody

    @POST("documents/sign")
    suspend fun signDocument(@Header("X-Onboarding-Token") token: String, @Body body: RequestBody): ResponseBody

    @GET("documents/upload-url")
    suspend fun getUploadUrl(@Header("X-Onboarding-Token") token: String): ResponseBody
}
