/*
 * One interface entry, whose name and address collectItem writes as JSON keys.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces

import app.security.RetainedMarker

@RetainedMarker
data class NetworkInterfaceModelEx(
    val name: String,
    val address: String
)
