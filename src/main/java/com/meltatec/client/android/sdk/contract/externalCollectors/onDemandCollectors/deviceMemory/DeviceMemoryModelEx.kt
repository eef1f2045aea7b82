/*
 * Holds the device memory value a host passes to DeviceMemoryCollectorEx.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.deviceMemory

import app.security.RetainedMarker

@RetainedMarker
data class DeviceMemoryModelEx(
    val deviceMemory: Double
)
