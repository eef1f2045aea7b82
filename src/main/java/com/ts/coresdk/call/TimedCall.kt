package com.ts.coresdk.call

import android.content.Context
import com.ts.coresdk.TSCall
import com.ts.coresdk.TSCallback
import com.ts.coresdk.TSNetworkResponse
import java.io.IOException
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs the call and maps its outcome to a [TSNetworkResponse], timing it from [startTime]. */
class TimedCall<T>(private val context: Context, private val call: Call<T>, private val startTime: Long) : TSCall<T> {
    override fun cancel() = call.cancel()
    override fun clone(): TSCall<T> = TimedCall(context, call.clone(), System.currentTimeMillis())
    override fun isCanceled() = call.isCanceled
    override fun isExecuted() = call.isExecuted
    override fun request(): Request = call.request()

    override fun execute(): TSNetworkResponse<T> =
        try {
            toNetworkResponse(call.execute())
        } catch (t: Throwable) {
            toFailure(t)
        }

    override fun enqueue(callback: TSCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val result = toNetworkResponse(response)
                if (result is TSNetworkResponse.Success) callback.success(result) else callback.error(result)
            }

            override fun onFailure(call: Call<T>, t: Throwable) = callback.error(toFailure(t))
        })
    }

    private fun toNetworkResponse(response: Response<T>): TSNetworkResponse<T> {
        if (response.isSuccessful) {
            return TSNetworkResponse.Success(response.body(), response.headers().toMultimap(), System.currentTimeMillis() - startTime)
        }
        val errorBody = response.errorBody() ?: return TSNetworkResponse.UnknownError(response.code(), null)
        return TSNetworkResponse.ApiError(errorBody, response.code())
    }

    private fun toFailure(t: Throwable): TSNetworkResponse<T> =
        if (t is IOException) TSNetworkResponse.TSNetworkError(t) else TSNetworkResponse.UnknownError(null, t)
}
