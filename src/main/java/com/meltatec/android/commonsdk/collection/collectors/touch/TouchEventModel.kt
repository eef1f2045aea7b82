package com.meltatec.android.commonsdk.collection.collectors.touch

import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

class TouchEventModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val action: TouchActions,
    val hash: Int,
    val x: Int,
    val y: Int,
    val pointerID: Int,
    val touchSizeMajor: Float,
    val touchSizeMinor: Float,
    val pressure: Float,
    val sourceType: Int,
    val size: Double,
    val orientation: Float
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().apply {
        put(contextID)
        put(eventID)
        put(timestamp)
        put(action.ordinal)
        put(hash)
        put(x)
        put(y)
        put(pointerID)
        put(touchSizeMajor.toDouble())
        put(touchSizeMinor.toDouble())
        put(pressure.toDouble())
        put(sourceType)
        put(size)
        put(orientation.toDouble())
    }
}
