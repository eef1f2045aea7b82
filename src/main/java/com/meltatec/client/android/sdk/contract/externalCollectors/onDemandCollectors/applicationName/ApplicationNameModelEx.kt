package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.applicationName

import app.security.RetainedMarker

/**
 * @param applicationName The application name.
 * @param packageName The application package name.
 */
@RetainedMarker
data class ApplicationNameModelEx(val applicationName:String, val packageName:String)
