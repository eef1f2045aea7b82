/*
 * Holds one gyroscope reading, tagged with context and event IDs, and turns it into a positional
 * JSON array. Readers find each field by its index, not by a name.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope

import app.security.Marker4
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@Marker4
internal class GyroscopeEventModel constructor(val contextID: Int, val eventID: Long, val timestamp: Long, val x: Double, val y: Double, val z: Double) : CollectionItem(){

    /**
     * Puts seven elements in a fixed order: contextID, eventID, timestamp, a constant true, then
     * x, y and z. Inserting or reordering elements shifts every index after the change.
     */
    override fun toJSONArray(): JSONArray {
        return JSONArray().apply {
            put(this@GyroscopeEventModel.contextID)
            put(this@GyroscopeEventModel.eventID)
            put(this@GyroscopeEventModel.timestamp)
            put(true)
            put(this@GyroscopeEventModel.x)
            put(this@GyroscopeEventModel.y)
            put(this@GyroscopeEventModel.z)
        }
    }

}
