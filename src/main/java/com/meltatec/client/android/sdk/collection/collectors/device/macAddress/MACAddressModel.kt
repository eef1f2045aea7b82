/*
 * Carries a MAC address string and turns it into a static JSON entry keyed by the MACAddress field
 * name, using the same buildStatic path as the other device models.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.macAddress

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import app.security.RetainedMarker

@RetainedMarker
internal class MACAddressModel(
    val macAddress: String,
) : StaticCollectionItem() {

    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.MACAddress.staticFieldName, macAddress)
}
