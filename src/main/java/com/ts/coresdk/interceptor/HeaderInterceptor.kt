package com.ts.coresdk.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the caller's headers to every request. */
class HeaderInterceptor(
    private val useSignatureVerification: Boolean,
    private val externalHeaders: Map<String, String>?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        externalHeaders?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
