package com.meltatec.client.android.sdk.collection.collectors.accessibility

import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

class AccessibilityEventModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val isAccessibility: Boolean,
    val isTouchExploration: Boolean
) : CollectionItem() {
    override fun toJSONArray(): JSONArray =
        JSONArray().put(contextID).put(eventID).put(timestamp).put(isAccessibility).put(isTouchExploration)
}
