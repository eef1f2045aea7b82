package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import java.net.UnknownHostException
import retrofit2.HttpException

// A failure that comes from having no network: the screens offer a retry for it.
fun Throwable.isNoConnectivityException(): Boolean =
    this is NoConnectivityException || this is UnknownHostException

// A failure answered by the server with the given HTTP status.
fun Throwable.isHttpError(code: Int): Boolean = this is HttpException && code() == code

// The server refused the request as malformed.
fun Throwable.isBadRequestError(): Boolean = isHttpError(400)
