package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.os

import app.security.RetainedMarker

/**
 * A public model that contains OS version information.
 * @param [os] [String] OS version information
 */
@RetainedMarker
data class OSModelEx(
    val os: String
)
