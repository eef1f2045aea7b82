/*
 * Holds the collected core count and serializes it through buildStatic as a single integer value
 * under the DeviceCores collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
class DeviceCoresModel(
        val deviceCores: Int
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray =
            buildStatic(
                    fieldName = CollectorID.DeviceCores.staticFieldName,
                    value = deviceCores
            )
}
