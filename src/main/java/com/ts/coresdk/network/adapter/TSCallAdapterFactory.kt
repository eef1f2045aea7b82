/*
 * Chooses how a Retrofit service method's return type is adapted into a TSCall.
 */
package com.ts.coresdk.network.adapter

import android.content.Context
import com.ts.coresdk.TSCall
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class TSCallAdapterFactory(private val context: Context, private val urlFilters: kotlin.collections.List<String>?): CallAdapter.Factory() {

    override fun get(
        type: java.lang.reflect.Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(type)
        if (rawType != TSCall::class.java) {
            // A method not declared to return TSCall still gets an adapter, so calling it fails
            // with the return-type error rather than Retrofit rejecting the interface.
            return TSCallAdapter<Any>(context, String::class.java)
        }

        // A raw TSCall with no type argument fails here with IllegalStateException. For
        // TSCall<User>, the response type passed on is User.
        check(type is ParameterizedType)
        return getParameterUpperBound(0, type)?.let { UrlFilterCallAdapter<Any>(context, it, urlFilters) } ?: TSCallAdapter<Any>(context, String::class.java)


    }

}
