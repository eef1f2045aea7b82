/*
 * Exception that carries a message and keeps the underlying exception as its cause.
 */
package com.meltatec.client.android.sdk.backend.communication.exceptions

import marker.Marker

@Marker
class HttpException(message: String, exception: Exception) : Exception(message, exception)
