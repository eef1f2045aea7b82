/*
 * Input for ElementEventsCollectorEx.onCollectedData, where elementValue is masked by elementID
 * and its raw length is kept.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.collectors.elements.ElementEventType

@RetainedMarker
data class ElementEventsModelEx(
    val type: ElementEventType,
    val hash: Int,
    val elementID: String,
    val elementValue: String
)
