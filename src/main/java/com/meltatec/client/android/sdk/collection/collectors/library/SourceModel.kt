/*
 * Carries the device source string and writes it out as one static field keyed by the DeviceSource
 * collector ID's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
internal class SourceModel(
    val source: String
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.DeviceSource.staticFieldName, source)
    }
}
