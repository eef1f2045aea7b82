/*
 * Holds one significant-motion event and serializes it as a JSON array that is read by position,
 * not by key.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.significantMotion

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@RetainedMarker
class SignificantMotionEventModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long
) :
    CollectionItem() {

    public override fun toJSONArray(): JSONArray {
        // The order is fixed as contextID, eventID, timestamp, so contextID 2, eventID 9 and
        // timestamp 500 become [2,9,500].
        val jsonModel = JSONArray()
        jsonModel.put(contextID)
        jsonModel.put(eventID)
        jsonModel.put(timestamp)
        return jsonModel
    }
}
