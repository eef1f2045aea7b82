/*
 * Singleton OkHttp interceptor that hands each chain to whatever Norrebex.okHttpInterceptor
 * returns at call time, so existing registrations keep working while callers are pointed to
 * Norrebex directly.
 */
package com.norrebex.mobile.detection.http.okhttp

import com.norrebex.mobile.detection.agent.Norrebex

import app.security.RetainedMarker

import okhttp3.Interceptor
import okhttp3.Response

@Deprecated(
    "",
    ReplaceWith("com.norrebex.mobile.detection.agent.Norrebex.okHttpInterceptor",
        "com.norrebex.mobile.detection.agent.Norrebex"
    ),
    DeprecationLevel.WARNING
)
@RetainedMarker
object OkHttpInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return Norrebex.okHttpInterceptor.intercept(chain)
    }
}
