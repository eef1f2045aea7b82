/*
 * Names the three orientation values DeviceOrientationModelEx carries: NONE, PORTRAIT, LANDSCAPE.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.deviceOrientation

import app.security.RetainedMarker

@RetainedMarker
enum class DeviceOrientationType {
    NONE,
    PORTRAIT,
    LANDSCAPE
}
