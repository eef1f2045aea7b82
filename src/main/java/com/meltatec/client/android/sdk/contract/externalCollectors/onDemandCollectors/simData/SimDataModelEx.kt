/*
 * Plain holder for one SIM's details, whose codes stay strings until a collector converts them.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData

import app.security.Marker4

@Marker4
data class SimDataModelEx(val carrierName: String?, val isoCountryCode: String?,
    val mobileCountryCode: String, val mobileNetworkCode: String)
