/*
 * Immutable record of one access point's level, SSID and BSSID values.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints

import app.security.RetainedMarker

@RetainedMarker
data class AccessPointModelEx(val level: Int, val ssid: String, val bssid: String)
