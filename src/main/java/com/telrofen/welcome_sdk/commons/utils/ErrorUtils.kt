package com.telrofen.welcome_sdk.commons.utils

import retrofit2.HttpException

/** The HTTP status a failed server call was answered with (0: no answer), and what sending it again could change. */
object ErrorUtils {
    @JvmStatic
    fun getErrorCode(error: Throwable): Int = (error as? HttpException)?.code() ?: 0

    /** The server refused what the request holds: sending the same again gets the same answer (not a timeout or a rate limit). */
    @JvmStatic
    fun isUnrecoverableErrorCode(code: Int): Boolean = code in 400..499 && code != 408 && code != 429

    /** The server answered the request with a refusal. */
    @JvmStatic
    fun isHandledErrorCode(code: Int): Boolean = code in 400..499
}
