/*
 * Lets a subclass supply the MAC address through getCollectedItem. collectItem converts it into
 * the SDK's MACAddressModel. The remaining overrides tie the collector to its MAC address ID,
 * feature key and friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.macAddress

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.device.macAddress.MACAddressModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.RetainedMarker

@RetainedMarker
abstract class MACAddressCollectorEx : OnDemandCollectorEx() {

    abstract fun getCollectedItem(): MACAddressModelEx?

    override fun collectItem(): MACAddressModel? {
        // Returns null whenever the subclass returns null. An empty string is passed through
        // unchanged.
        return getCollectedItem()?.macAddress?.let {
            MACAddressModel(it)
        }
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.MACAddress
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableMACAddressFeature
    }

    override fun getFriendlyName(): String {
        return "mac_address"
    }

}
