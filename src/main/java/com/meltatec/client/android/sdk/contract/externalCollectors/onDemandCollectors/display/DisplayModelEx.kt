package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.display

import app.security.RetainedMarker

/**
 * Host-facing display values; no colour depth field, so the collector supplies -1.
 */
@RetainedMarker
data class DisplayModelEx(
    val width: Int,
    val height: Int,
    val xdpi: Float,
    val ydpi: Float
)
