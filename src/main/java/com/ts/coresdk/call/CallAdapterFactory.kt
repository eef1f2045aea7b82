/*
 * Chooses a call adapter for each Retrofit method. Methods that return TSCall get a URL-filtering
 * adapter for their type argument. Every other return type gets an adapter whose calls only report
 * an invalid-return-type error.
 */
package com.ts.coresdk.call

import android.content.Context
import com.ts.coresdk.TSCall
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class CallAdapterFactory(private val context: Context, private val urlWhitelist: List<String>?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != TSCall::class.java) return ContextCallAdapter<String>(context, String::class.java)
        // A raw TSCall with no type argument fails here with IllegalStateException.
        if (returnType !is ParameterizedType) error("Check failed.")
        val tType = getParameterUpperBound(0, returnType)
        return tType?.let { UrlFilterCallAdapter<Any>(context, tType, urlWhitelist) }
            ?: ContextCallAdapter<String>(context, String::class.java)
    }
}
