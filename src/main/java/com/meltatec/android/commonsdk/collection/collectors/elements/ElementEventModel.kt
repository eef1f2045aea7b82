package com.meltatec.android.commonsdk.collection.collectors.elements

import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

class ElementEventModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val type: ElementEventType,
    val hash: Int,
    val length: Int,
    val elementValue: String
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().apply {
        put(contextID)
        put(eventID)
        put(timestamp)
        put(type.ordinal)
        put(hash)
        put(length)
        put(elementValue)
    }
}
