/*
 * Holds one pinch gesture sample and writes it as a positional JSON array: context ID, event ID,
 * timestamp, focus X, focus Y, scale factor.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures

import annotations.Marker
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

/**
 * Collection item for a single pinch event.
 */
@Marker
class PinchEventModel(val contextID: Int, val eventID: Long, val timestamp: Long, val focusX: Float, val focusY:Float, val scaleFactor:Float) : CollectionItem() {

    /***
     * Creates the required JsonArray for the backend.
     */
    override fun toJSONArray(): JSONArray {
        val event = JSONArray()
        event.put(contextID)
        event.put(eventID)
        event.put(timestamp)
        // The Floats are widened to Double so JSONArray's put(double) overload is used, and the
        // order of these puts sets each value's position.
        event.put(focusX.toDouble())
        event.put(focusY.toDouble())
        event.put(scaleFactor.toDouble())
        return event
    }
}
