/*
 * A TSCall that fails every request with a fixed return-type error instead of running the wrapped
 * Retrofit call. Request, execution state and cancellation pass straight through to the wrapped
 * call.
 */
package com.ts.coresdk.network.adapter

import android.content.Context
import com.ts.coresdk.TSCall
import com.ts.coresdk.TSCallback
import com.ts.coresdk.TSNetworkResponse
import okhttp3.Request
import retrofit2.Call
import app.security.RetainedMarker

@RetainedMarker
internal class InvalidReturnTypeCall<T>(private val context: Context, private val call: Call<T>) :
    TSCall<T> {
    
    /**
     * Shares the same wrapped call, so cancelling the clone also cancels the original.
     */
    override fun clone(): TSCall<T> {
        return InvalidReturnTypeCall(context, call)
    }

    override fun request(): Request {
        return call.request()
    }

    /**
     * Calls the error callback synchronously, before returning; no request is sent.
     */
    override fun enqueue(callback: TSCallback<T>) {
        callback.error(INVALID_RETURN_TYPE_ERROR)
    }

    /**
     * Returns the same shared error instance on every call.
     */
    override fun execute(): TSNetworkResponse<T> {
        return INVALID_RETURN_TYPE_ERROR
    }

    override fun isExecuted(): Boolean {
        return call.isExecuted
    }

    override fun isCanceled(): Boolean {
        return call.isCanceled
    }

    override fun cancel() {
        call.cancel()
    }

    @RetainedMarker
    companion object {
        private val INVALID_RETURN_TYPE_ERROR =
            TSNetworkResponse.TSExternalNetworkError("Return type is incorrect")
    }

}
