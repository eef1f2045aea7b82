/*
 * Builds a Retrofit client for one base URL and returns a typed service proxy from it.
 * createService calls buildRetrofit, which puts together an OkHttp client with three interceptors,
 * a lenient Gson converter and a call adapter factory that gets the context and public keys.
 * Retrofit then creates the service implementation. A new client is built on every call, and the
 * object keeps no state between calls.
 */
package com.ts.coresdk.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.call.CallAdapterFactory
import com.ts.coresdk.interceptor.ConnectivityInterceptor2
import com.ts.coresdk.interceptor.HeaderInterceptor
import com.ts.coresdk.interceptor.HttpLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {

    private fun buildRetrofit(
        context: Context,
        info: ITSModuleInfo,
        baseUrl: String,
        publicKeys: List<String>?,
        useSignatureVerification: Boolean,
        externalHeaders: Map<String, String>?
    ): Retrofit {
        val logging = HttpLoggingInterceptor(HttpLogger(context, info)).apply {
            // BODY level logs headers and the full request and response bodies of every call
            // through HttpLogger.
            setLevel(HttpLoggingInterceptor.Level.BODY)
        }
        // Application interceptors run in the order they are added, so logging is outermost and
        // records each request before HeaderInterceptor adds to it.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(
                HeaderInterceptor(
                    useSignatureVerification,
                    externalHeaders
                )
            )
            .addInterceptor(ConnectivityInterceptor2(context))
            .build()
        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of
        // failing to parse it.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(CallAdapterFactory(context, publicKeys))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }

    /**
     * Helper method to create an instance of the service interface.
     * Returns null if the service could not be created.
     */
    fun <T> createService(
        context: Context,
        info: ITSModuleInfo,
        baseUrl: String,
        publicKeys: List<String>?,
        serviceClass: Class<T>,
        useSignatureVerification: Boolean,
        externalHeaders: Map<String, String>?
    ): T? {

        return try {
            buildRetrofit(
                context,
                info,
                baseUrl,
                publicKeys,
                useSignatureVerification,
                externalHeaders
            ).create(serviceClass)
        } catch (e: Throwable) {
            null
        }
    }
}
