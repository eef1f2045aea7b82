/*
 * Exception for an invalid state; message may be null, cause optional.
 */
package com.meltatec.client.android.sdk.contract.exceptions

import app.security.Marker4

@Marker4
class InvalidStateException(message: String?, cause: Throwable? = null) : Exception(message, cause)
