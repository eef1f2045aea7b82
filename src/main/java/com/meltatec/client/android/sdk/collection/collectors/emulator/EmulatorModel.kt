package com.meltatec.client.android.sdk.collection.collectors.emulator

import annotations.Marker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

/**
 * Static collection item telling whether the device is an emulator.
 */
@Marker
class EmulatorModel(val isEmulator:Boolean) : StaticCollectionItem() {

    /***
     * Creates the required JsonArray for the backend.
     */
    override fun toJSONArray(): JSONArray
    {
        // Sent as a static field keyed by the Emulator collector's static field name, carrying the
        // flag captured at construction.
        return buildStatic(CollectorID.Emulator.staticFieldName,isEmulator)
    }

}
