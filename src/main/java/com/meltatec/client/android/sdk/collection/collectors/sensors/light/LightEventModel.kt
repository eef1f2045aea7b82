/*
 * Holds one light-sensor reading, tagged with context and event IDs, and turns it into a
 * four-element positional JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.light

import app.security.Marker4
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@Marker4
internal class LightEventModel constructor

(val contextID: Int, val eventID:Long, val timestamp:Long, val luminance: Double):
    CollectionItem() {

    // The order is contextID, eventID, timestamp, luminance. There is no constant boolean here, so
    // luminance is at index 3.
    override fun toJSONArray(): JSONArray {
        return JSONArray().apply {
            put(this@LightEventModel.contextID)
            put(this@LightEventModel.eventID)
            put(this@LightEventModel.timestamp)
            put(this@LightEventModel.luminance)
        }
    }
}
