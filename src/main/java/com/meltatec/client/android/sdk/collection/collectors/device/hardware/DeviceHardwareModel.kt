/*
 * Carries the hardware string and emits it as a static JSON entry, keyed by the DeviceHardware
 * field name through buildStatic.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.hardware

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import app.security.RetainedMarker

@RetainedMarker
internal class DeviceHardwareModel(
    val hardware: String,
) : StaticCollectionItem() {

    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.DeviceHardware.staticFieldName, hardware)
}
