/*
 * Holds one proximity reading and serialises it as a positional JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity

import app.security.Marker4
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@Marker4
class ProximityEventModel(
        val contextID: Int,
        val eventID: Long,
        val timestamp: Long,
        val proximity: Double
) : CollectionItem() {
    /**
     * Unlike the orientation record, this one has no constant boolean, so proximity lands at index
     * 3 of four.
     */
    override fun toJSONArray(): JSONArray = JSONArray().apply {
        put(contextID)
        put(eventID)
        put(timestamp)
        put(proximity)
    }
}
