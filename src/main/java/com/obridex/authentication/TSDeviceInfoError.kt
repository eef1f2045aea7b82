/*
 * Closed set of device-info failures; each subclass forwards its message as errorMessage, and
 * internal constructors keep creation inside this module while callers can match exhaustively.
 */
package com.obridex.authentication

import androidx.annotation.Keep
import app.security.Marker4

@Marker4
@Keep
sealed class TSDeviceInfoError(val errorMessage: String, val throwable: Throwable?) {

    @Marker4
    data class GenerateDeviceKeyError internal constructor(val message: String) :
        TSDeviceInfoError(message,null)

    @Marker4
    data class LoadDeviceKeyError internal constructor(val message: String) :
        TSDeviceInfoError(message,null)

    /**
     * The only case carrying a cause; the others pass null.
     */
    @Marker4
    data class InternalError internal constructor(
        val message: String,
        val t: Throwable?
    ) : TSDeviceInfoError(message, t)

    @Marker4
    data class SDKNotInitialized internal constructor(val message: String) :
        TSDeviceInfoError(message,null)

}
