/*
 * Holds already-built JSON objects describing network interfaces and emits them as one static
 * item.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.network

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import org.json.JSONObject

@RetainedMarker
class NetworkInterfacesModel(val networkInterfaces: List<JSONObject>) : StaticCollectionItem() {
    /**
     * Wrapping the list in a JSONArray keeps all interfaces as one value under a single field
     * name.
     */
    override fun toJSONArray() =
            buildStatic(CollectorID.NetworkInterfaces.staticFieldName, JSONArray(networkInterfaces))

}
