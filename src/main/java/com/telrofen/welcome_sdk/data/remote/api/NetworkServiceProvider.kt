package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/** Builds the HTTP pieces the SDK's network calls share. */
object NetworkServiceProvider {
    @JvmStatic
    fun createLoggingInterceptor() = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    @JvmStatic
    fun createNetworkService(baseUrl: String, enableLogging: Boolean): NetworkService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().apply { if (enableLogging) addInterceptor(createLoggingInterceptor()) }.build())
        .build()
        .create(NetworkService::class.java)
}
