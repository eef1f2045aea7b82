/*
 * Raw tap position passed to TapEventCollectorEx.onCollectedData, which masks it before queuing.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent

import app.security.RetainedMarker

@RetainedMarker
public data class TapEventModelEx(
    val x: Float,
    val y: Float
)
