/*
 * Records one orientation event as an unkeyed, positional JSON array instead of a static named
 * field.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.orientation

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@RetainedMarker
class DeviceOrientationModel(val contextID: Int,
                             val eventID: Long,
                             val timestamp: Long,
                             val orientation: Int) : CollectionItem() {

    /**
     * The array has no keys, so position alone identifies each value: contextID 3, eventID 17,
     * timestamp 1000 and orientation 1 give [3,17,1000,1].
     */
    override fun toJSONArray(): JSONArray {
        val output = JSONArray()
        output.put(contextID)
        output.put(eventID)
        output.put(timestamp)
        output.put(orientation)
        return output
    }

}
