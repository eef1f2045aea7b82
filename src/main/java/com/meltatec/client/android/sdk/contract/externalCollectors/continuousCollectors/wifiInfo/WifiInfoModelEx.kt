package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.wifiInfo

import app.security.RetainedMarker

/**
 * All fields may be null. The collector hashes ssid (null as empty), while bssid and ip are passed
 * through unchanged.
 */
@RetainedMarker
class WifiInfoModelEx (
    /**
     *  SSID stands for Service Set Identifier. This is the "name" of your wireless network.
     */
    val ssid: String?,
    val bssid: String?,
    val ip: String?)
