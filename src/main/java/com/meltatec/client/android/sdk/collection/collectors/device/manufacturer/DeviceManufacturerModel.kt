/*
 * Holds the manufacturer string and serializes it as a static item, where buildStatic pairs the
 * DeviceManufacturer field name with the value.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.manufacturer

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import app.security.RetainedMarker

@RetainedMarker
internal class DeviceManufacturerModel(
    val manufacturer: String,
) : StaticCollectionItem() {

    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.DeviceManufacturer.staticFieldName, manufacturer)
}
