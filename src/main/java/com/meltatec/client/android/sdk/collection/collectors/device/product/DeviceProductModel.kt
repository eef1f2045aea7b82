/*
 * Holds a single product string and turns it into a static collection entry keyed by the
 * DeviceProduct field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product

import app.security.Marker4
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@Marker4
class DeviceProductModel(
    val product: String
) : StaticCollectionItem() {
    /**
     * buildStatic, inherited from StaticCollectionItem, decides the layout of the array.
     */
    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.DeviceProduct.staticFieldName, product)
    }
}
