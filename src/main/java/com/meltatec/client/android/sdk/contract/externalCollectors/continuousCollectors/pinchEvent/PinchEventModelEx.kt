/*
 * Holds one pinch gesture's unmasked x and y and its scale factor.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.pinchEvent

import app.security.RetainedMarker

@RetainedMarker
data class PinchEventModelEx(
        val x: Float,
        val y: Float,
        val scale: Float
)
