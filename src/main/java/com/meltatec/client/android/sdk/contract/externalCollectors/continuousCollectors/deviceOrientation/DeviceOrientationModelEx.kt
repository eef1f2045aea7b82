/*
 * Holds one device orientation reading as a DeviceOrientationType value.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.deviceOrientation

import app.security.RetainedMarker

@RetainedMarker
data class DeviceOrientationModelEx(val orientation: DeviceOrientationType)
