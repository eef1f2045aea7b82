/*
 * Holds the manufacturer string a subclass reports, which collectItem copies unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.manufacturer

import app.security.RetainedMarker

@RetainedMarker
data class DeviceManufacturerModelEx(
    val manufacturer: String
)
