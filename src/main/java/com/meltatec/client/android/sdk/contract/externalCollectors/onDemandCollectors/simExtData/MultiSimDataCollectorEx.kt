/*
 * Converts an app-supplied multi-SIM record into the SDK's MultiSimDataModel for an on-demand
 * collector. Subclasses supply collectedItem. collectItem maps each entry to a SimDataModel and
 * parses its codes to Int, and the overrides bind this collector to its own config key, ID and
 * friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simExtData

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.simData.MultiSimDataModel
import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.Marker4

@Marker4
abstract class MultiSimDataCollectorEx : OnDemandCollectorEx() {
    abstract val collectedItem: MultiSimDataModelEx?

    override fun collectItem(): MultiSimDataModel? {
        return collectedItem?.run {
            MultiSimDataModel(simType,
                simDataList.map {
                    SimDataModel(
                        it.carrierName, it.isoCountryCode,
                        it.mobileCountryCode.toInt(), it.mobileNetworkCode.toInt(),
                        false
                    )
                }.toMutableList())
        }
    }

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableMultiSimDataFeature
    override fun getCollectorID(): CollectorID = CollectorID.SimExtData
    override fun getFriendlyName(): String = "sim_ext_data"
}
