/*
 * Holds the x and y coordinates of one long-press gesture.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.longPressEvent

import app.security.RetainedMarker

@RetainedMarker
data class LongPressEventModelEx(
        val x: Float,
        val y: Float
)
