/*
 * Adapts calls for methods that return TSCall by checking the request URL against substring
 * patterns. A match yields a ForbiddenUrlCall, and otherwise a TimedCall stamped with the current
 * time is returned.
 */
package com.ts.coresdk.call

import android.content.Context
import com.ts.coresdk.TSCall
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class UrlFilterCallAdapter<T>(private val context: Context, private val responseType: Type, private val urlPatterns: List<String>?) : CallAdapter<T, TSCall<T>> {

    override fun adapt(call: Call<T>): TSCall<T> {
        return adaptCall(call)
    }

    fun adaptCall(call: Call<T>): TSCall<T> {
        val url = call.request().url.toString()
        // Empty patterns are skipped because every URL contains the empty string, and a null list
        // blocks nothing; for example, the pattern "/v1/" blocks any URL containing that segment.
        return if (urlPatterns?.any { it.isNotEmpty() && url.contains(it) } == true)
            ForbiddenUrlCall(context, call) else TimedCall(context, call, System.currentTimeMillis())
    }

    override fun responseType() = responseType
}
