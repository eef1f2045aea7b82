/*
 * Models each outcome of a network call as a closed set of cases that callers can match
 * exhaustively. Only Success carries a typed body. The error cases use Nothing, so the out
 * variance lets them stand in for any TSNetworkResponse<T>.
 */
package com.ts.coresdk

import androidx.annotation.Keep
import app.security.Marker4
import java.io.IOException
import okhttp3.ResponseBody

@Marker4

@Keep
sealed interface TSNetworkResponse<out T> {

    @Marker4

    @Keep
    data class Success<out T>(
        val body: T?,
        val responseHeaders: Map<String, List<String>>? = null,
        val callTotalTime: Long,
    ) : TSNetworkResponse<T>

    @Marker4

    @Keep
    data class ApiError(
        val body: ResponseBody,
        val code: Int,
    ) : TSNetworkResponse<Nothing>

    @Marker4

    @Keep
    data class TSExternalNetworkError(val error: String) : TSNetworkResponse<Nothing>

    @Marker4

    @Keep
    data class TSNetworkError(val error: IOException) : TSNetworkResponse<Nothing>

    /**
     * Both code and error are nullable, so handlers must not assume either is present.
     */
    @Marker4

    @Keep
    data class UnknownError(val code: Int? = null, val error: Throwable?) :
        TSNetworkResponse<Nothing>
}
