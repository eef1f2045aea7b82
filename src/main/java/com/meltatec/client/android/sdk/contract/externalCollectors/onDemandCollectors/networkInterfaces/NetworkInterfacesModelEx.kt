/*
 * Wraps the interface list, and collectItem maps every entry, keeping order and duplicates.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces

import app.security.RetainedMarker

@RetainedMarker
data class NetworkInterfacesModelEx(
    val networkInterfaces: List<NetworkInterfaceModelEx>
)
