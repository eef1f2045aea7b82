package com.meltatec.client.android.sdk.collection.collectors.hardware

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import org.json.JSONObject

class DisplaysModel(val displays: List<DisplayModel>) : StaticCollectionItem() {

    class DisplayModel(val width: Int, val height: Int, val xdpi: Float, val ydpi: Float, val name: String)

    override fun toJSONArray(): JSONArray = buildStatic(
        CollectorID.Displays.staticFieldName,
        JSONArray(displays.map {
            JSONObject().put("width", it.width).put("height", it.height).put("xdpi", it.xdpi.toDouble())
                .put("ydpi", it.ydpi.toDouble()).put("name", it.name)
        })
    )
}
