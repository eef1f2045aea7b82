package com.meltatec.client.android.sdk.collection.collectors.gestures

import annotations.Marker
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

/**
 * Collection item for a single tap event.
 */
@Marker
class TapEventModel(val contextID: Int, val eventID: Long, val timestamp: Long, val x: Float, val y: Float) : CollectionItem() {

    /***
     * Creates the required JsonArray for the backend.
     */
    override fun toJSONArray(): JSONArray {
        val event = JSONArray()
        event.put(contextID)
        event.put(eventID)
        event.put(timestamp)
        event.put(x.toDouble())
        event.put(y.toDouble())
        return event
    }
}
