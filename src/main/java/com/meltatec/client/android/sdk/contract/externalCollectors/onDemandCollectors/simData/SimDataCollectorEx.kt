/*
 * Adapts an app-supplied SIM record into the SDK's SimDataModel for an on-demand collector.
 * Subclasses provide collectedItem. collectItem converts its country and network codes to Int, and
 * the other overrides bind this collector to its config key, ID and friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.Marker4

@Marker4
abstract class SimDataCollectorEx : OnDemandCollectorEx() {
    abstract val collectedItem: SimDataModelEx?

    override fun collectItem(): SimDataModel? {
        // A null collectedItem yields null. A code such as "310" becomes 310, and a non-numeric
        // code throws NumberFormatException.
        return collectedItem?.run {
            SimDataModel(carrierName, isoCountryCode,
                    mobileCountryCode.toInt(), mobileNetworkCode
                    .toInt())
        }
    }

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableSimDataFeature
    override fun getCollectorID(): CollectorID = CollectorID.SimData
    override fun getFriendlyName(): String = "sim_data"
}
