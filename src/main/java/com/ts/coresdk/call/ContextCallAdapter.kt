/*
 * Adapter for methods whose return type is not TSCall. It wraps each Retrofit call in
 * InvalidReturnTypeCall, so the request is never sent.
 */
package com.ts.coresdk.call

import android.content.Context
import com.ts.coresdk.TSCall
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ContextCallAdapter<T>(
    private val context: Context,
    private val responseType: Type
) : CallAdapter<T, TSCall<T>> {

    override fun adapt(call: Call<T>): TSCall<T> {
        return adaptCall(call)
    }

    fun adaptCall(call: Call<T>): TSCall<T> {
        return InvalidReturnTypeCall(context, call)
    }

    override fun responseType() = responseType
}
