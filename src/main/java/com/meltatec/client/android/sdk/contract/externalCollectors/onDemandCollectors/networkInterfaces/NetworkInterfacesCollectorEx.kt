/*
 * Lets code outside the SDK supply network interfaces. Each NetworkInterfaceModelEx in the
 * subclass's list becomes a JSONObject, and the resulting list is wrapped in the SDK's
 * NetworkInterfacesModel.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.device.network.NetworkInterfacesModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import org.json.JSONObject
import app.security.RetainedMarker

@RetainedMarker
abstract class NetworkInterfacesCollectorEx() : OnDemandCollectorEx() {
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableNetworkInterfacesFeature

    override fun getCollectorID(): CollectorID = CollectorID.NetworkInterfaces

    override fun getFriendlyName(): String = "network_interfaces"

    abstract val collectedItem: NetworkInterfacesModelEx?

    internal override fun collectItem(): NetworkInterfacesModel? {
        // Null from the subclass yields null, but an empty list still yields a model holding an
        // empty list.
        val collectedItem = this.collectedItem ?: return null
        return NetworkInterfacesModel(
            collectedItem.networkInterfaces.map {
                // Each entry becomes an object with exactly the keys name and address, kept in
                // input order. The result is copied into a new mutable list.
                JSONObject()
                    .put("name", it.name)
                    .put("address", it.address)
            }.toMutableList()
        )
    }

}
