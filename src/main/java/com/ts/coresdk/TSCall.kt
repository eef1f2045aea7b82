package com.ts.coresdk

import okhttp3.Request

/** A Retrofit call whose answer comes as a [TSNetworkResponse]. */
interface TSCall<T> {
    fun cancel()
    fun clone(): TSCall<T>
    fun enqueue(callback: TSCallback<T>)
    fun execute(): TSNetworkResponse<T>
    fun isCanceled(): Boolean
    fun isExecuted(): Boolean
    fun request(): Request
}

interface TSCallback<T> {
    fun success(response: TSNetworkResponse<T>)
    fun error(response: TSNetworkResponse<T>)
}
