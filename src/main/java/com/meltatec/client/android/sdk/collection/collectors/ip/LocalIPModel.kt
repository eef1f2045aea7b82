package com.meltatec.client.android.sdk.collection.collectors.ip

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

class LocalIPModel(val ipList: List<String>) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.LocalIP.staticFieldName, JSONArray(ipList))
}
