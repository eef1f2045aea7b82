/*
 * Value holder that a DeviceHardwareCollectorEx subclass fills with the hardware string.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.hardware

import app.security.RetainedMarker

@RetainedMarker
data class DeviceHardwareModelEx(val hardware: String)
