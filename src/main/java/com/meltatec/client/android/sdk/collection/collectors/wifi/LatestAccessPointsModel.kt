package com.meltatec.client.android.sdk.collection.collectors.wifi

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import org.json.JSONObject

class LatestAccessPointsModel(val accessPoints: List<JSONObject>) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray =
        buildStatic(CollectorID.LatestAccessPoints.staticFieldName, JSONArray(accessPoints))
}
