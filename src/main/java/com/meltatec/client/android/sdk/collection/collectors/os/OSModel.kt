/*
 * Holds the OS version string and serializes it as a single static field keyed by the OS collector
 * ID's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
internal class OSModel(
    val os: String
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.OS.staticFieldName, os)
    }
}
