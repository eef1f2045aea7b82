/*
 * Holds one battery reading from a subclass of BatteryStatusCollectorEx, which copies all three
 * fields into a BatteryStatusModel.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.batteryStatus

import app.security.RetainedMarker
import com.meltatec.client.android.sdk.collection.collectors.hardware.PowerSource

@RetainedMarker
data class BatteryStatusModelEx(
    val chargeLevel: Float,
    val isCharging: Boolean,
    val powerSource: PowerSource
)
