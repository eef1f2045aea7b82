/*
 * Holds the collected device memory figure and serializes it through buildStatic as a single
 * double value under the DeviceMemory collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
class DeviceMemoryModel(
        val deviceMemory: Double
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray =
            buildStatic(
                    fieldName = CollectorID.DeviceMemory.staticFieldName,
                    value = deviceMemory
            )
}
