/*
 * Holds one display's pixel size, per-axis density and name before the collector hashes it.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.displays

import app.security.RetainedMarker

@RetainedMarker
data class DisplayDataModelEx(
    val width: Int,
    val height: Int,
    val xdpi: Float,
    val ydpi: Float,
    val name: String
)
