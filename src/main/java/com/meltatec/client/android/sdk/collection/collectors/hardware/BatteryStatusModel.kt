package com.meltatec.client.android.sdk.collection.collectors.hardware

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

class BatteryStatusModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val chargeLevel: Float,
    val isCharging: Boolean,
    val powerSource: PowerSource
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray = buildStatic(
        CollectorID.BatteryStatus.staticFieldName,
        JSONArray().put(contextID).put(eventID).put(timestamp).put(chargeLevel.toDouble()).put(isCharging)
            .put(powerSource.ordinal)
    )
}
