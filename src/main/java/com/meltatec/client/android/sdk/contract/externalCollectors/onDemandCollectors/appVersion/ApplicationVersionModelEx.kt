package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.appVersion

import app.security.RetainedMarker

/**
 * Represents an output of a app version collector.
 */
@RetainedMarker
data class ApplicationVersionModelEx(
    /**
     * Gets the application version.
     */
    val version: String
)
