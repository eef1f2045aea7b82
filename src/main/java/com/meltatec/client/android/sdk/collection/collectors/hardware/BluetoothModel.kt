/*
 * Wraps a list of Bluetooth entries as a static collection item, serialized by buildStatic as one
 * JSON array under the Bluetooth collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import org.json.JSONObject

/** Represents a snapshot of the collected Bluetooth entries for a specific device. */
@RetainedMarker
class BluetoothModel(
        val bluetoothList: List<JSONObject>
) : StaticCollectionItem() {
    /**
     * An empty list is still passed to buildStatic, as an empty JSONArray value.
     */
    override fun toJSONArray(): JSONArray =
            buildStatic(
                    fieldName = CollectorID.Bluetooth.staticFieldName,
                    value = JSONArray(bluetoothList)
            )
}
