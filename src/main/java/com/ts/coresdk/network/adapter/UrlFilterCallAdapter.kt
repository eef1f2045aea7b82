/*
 * Wraps each call so that URLs matching a configured filter fail immediately, while all others run
 * as timed calls.
 */
package com.ts.coresdk.network.adapter

import android.content.Context
import com.ts.coresdk.TSCall
import com.ts.coresdk.call.TimedCall
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class UrlFilterCallAdapter<T>(private val context: Context, private val responseType: Type, private val urlFilters: kotlin.collections.List<String>?) :
    CallAdapter<T, TSCall<T>> {
    override fun responseType(): Type = responseType
    override fun adapt(call: Call<T>): TSCall<T> = call.toTSCall()

    private fun Call<T>.toTSCall(): TSCall<T> {
        val url = request().url.toString()
        urlFilters?.forEach {
            if (it.isNotEmpty() && url.contains(it)) {
                return ForbiddenUrlCall(context, this)
            }
        }
        // The start time is taken when the call is adapted, not when it is executed.
        return TimedCall(context, this, System.currentTimeMillis())
    }
}
