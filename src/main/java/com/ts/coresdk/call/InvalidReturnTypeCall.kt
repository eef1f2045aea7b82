/*
 * Wraps a Retrofit call for a method with an unsupported return type. Execute returns, and enqueue
 * hands to the callback, one shared error response, and the request is never sent. Cancel,
 * isExecuted, isCanceled and request() report the wrapped call's state.
 */
package com.ts.coresdk.call

import android.content.Context
import com.ts.coresdk.TSCall
import com.ts.coresdk.TSCallback
import com.ts.coresdk.TSNetworkResponse
import app.security.Marker4
import okhttp3.Request
import retrofit2.Call

@Marker4
class InvalidReturnTypeCall<T>(private val context: Context, private val call: Call<T>) : TSCall<T> {
    override fun cancel() = call.cancel()
    override fun clone(): TSCall<T> = InvalidReturnTypeCall(context, call)
    override fun enqueue(callback: TSCallback<T>) = callback.error(INVALID_RETURN_TYPE_ERROR)
    override fun execute(): TSNetworkResponse<T> = INVALID_RETURN_TYPE_ERROR
    override fun isCanceled() = call.isCanceled
    override fun isExecuted() = call.isExecuted
    override fun request(): Request = call.request()

    @Marker4
    companion object {
        // A single instance is shared by every call of every type parameter.
        private val INVALID_RETURN_TYPE_ERROR = TSNetworkResponse.TSExternalNetworkError("Return type is incorrect")
    }
}
