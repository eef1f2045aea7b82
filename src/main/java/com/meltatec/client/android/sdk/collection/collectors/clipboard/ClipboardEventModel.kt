/*
 * Serializes one clipboard event as a positional JSON array, so readers find each field by its
 * index: context id, event id, timestamp, action ordinal, hash and text.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard

import com.meltatec.android.commonsdk.backend.CollectionItem
import app.security.RetainedMarker
import org.json.JSONArray

@RetainedMarker
class ClipboardEventModel(val contextID: Int, val eventID: Long, val timestamp: Long,
                          val eventType: ClipEventType, val hash: Int, val text: String?) : CollectionItem() {


    override fun toJSONArray(): JSONArray {
        val jArray = JSONArray()
        jArray.put(this.contextID)
        jArray.put(this.eventID)
        jArray.put(this.timestamp)

        // Writes the ordinal rather than the name, so CUT is sent as 2.
        jArray.put(this.eventType.ordinal)
        jArray.put(this.hash)
        jArray.put(this.clearNull(text))

        return jArray
    }
}
