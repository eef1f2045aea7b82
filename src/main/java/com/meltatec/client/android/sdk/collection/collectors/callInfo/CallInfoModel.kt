/*
 * Serializes one call-state event as a positional JSON array of context ID, event ID, timestamp
 * and state.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo

import annotations.Marker
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@Marker
class CallInfoModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val state: CallState
) : CollectionItem() {
    override fun toJSONArray(): JSONArray {
        val itemArray = JSONArray()

        itemArray.put(contextID)
        itemArray.put(eventID)
        itemArray.put(timestamp)
        // Sends the enum ordinal, so reordering CallState changes every emitted code.
        itemArray.put(state.ordinal)

        return itemArray
    }
}
