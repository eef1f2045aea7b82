package com.meltatec.client.android.sdk.collection.collectors.application

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

class ApplicationVersionModel(val version: String) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.ApplicationVersion.staticFieldName, version)
}
