/*
 * Holds the core count a host passes to DeviceCoresCollectorEx.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.cores

import app.security.RetainedMarker

@RetainedMarker
data class DeviceCoresModelEx(
    val deviceCores: Int
)
