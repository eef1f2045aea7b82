/*
 * Adapts a Retrofit call into a TSCall that always fails with the return-type error.
 */
package com.ts.coresdk.network.adapter

import android.content.Context
import com.ts.coresdk.TSCall
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * The factory supplies String as responseType whenever a TSCall response type cannot be used.
 */
internal class TSCallAdapter<T>(private val context: Context, private val responseType: Type) :
    CallAdapter<T, TSCall<T>> {
    override fun responseType(): Type = responseType
    override fun adapt(call: Call<T>): TSCall<T> = call.toTSCall()

    private fun Call<T>.toTSCall(): TSCall<T> {
        return InvalidReturnTypeCall(context, this)
    }
}
