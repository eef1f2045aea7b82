/*
 * Holds one buffered accelerometer sample and serializes it as a positional JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

import app.security.Marker4
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@Marker4
class AccelerometerEventModel(
        val contextID: Int,
        val eventID: Long,
        val timestamp: Long,
        val x: Double,
        val y: Double,
        val z: Double) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray =
        JSONArray().apply {
            put(contextID)
            put(eventID)
            put(timestamp)
            put(x)
            put(y)
            put(z)
        }
}
