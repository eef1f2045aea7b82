/*
 * Wraps a read-only list of network names as a data class with value equality.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.wifiHistory

import app.security.RetainedMarker

@RetainedMarker
public data class WifiHistoryModelEx(
    public val ssids: List<String>
)
