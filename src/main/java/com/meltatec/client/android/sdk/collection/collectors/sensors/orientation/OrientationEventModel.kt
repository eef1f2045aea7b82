/*
 * Holds one orientation reading and flattens it into a positional JSON array for the backend, so
 * the order of the put calls is the record's format.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation

import app.security.Marker4
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@Marker4
class OrientationEventModel(
        val contextID: Int,
        val eventID: Long,
        val timestamp: Long,
        val alpha: Double,
        val beta: Double,
        val gamma: Double
) : CollectionItem() {
    /**
     * The result always has seven elements, for example [contextID, eventID, timestamp, true,
     * alpha, beta, gamma], so alpha sits at index 4.
     */
    override fun toJSONArray(): JSONArray = JSONArray().apply {
        put(contextID)
        put(eventID)
        put(timestamp)
        // constant boolean field written into every orientation record
        put(true)
        put(alpha)
        put(beta)
        put(gamma)
    }
}
