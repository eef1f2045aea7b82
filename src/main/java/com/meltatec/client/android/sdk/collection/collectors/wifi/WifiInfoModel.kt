package com.meltatec.client.android.sdk.collection.collectors.wifi

import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

class WifiInfoModel(
    val contextID: Int,
    val eventID: Long,
    val collectionTime: Long,
    val ssid: String,
    val bssid: String?,
    val ip: String?
) : CollectionItem() {
    override fun toJSONArray(): JSONArray =
        JSONArray().put(contextID).put(eventID).put(collectionTime).put(ssid).put(clearNull(bssid)).put(clearNull(ip))
}
