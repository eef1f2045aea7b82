/*
 * Carries the model string that collectItem passes into DeviceModelModel unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.model

import app.security.RetainedMarker

@RetainedMarker
data class DeviceModelModelEx(
    val model: String
)
