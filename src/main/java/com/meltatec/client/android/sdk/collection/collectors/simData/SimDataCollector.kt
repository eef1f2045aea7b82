/*
 * Collects single-SIM data on demand and returns whatever SimDataModel SingleSimService builds.
 * The other overrides give the sim_data name, the enableSimDataFeature key and the SimData ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.collection.StaticCollectionItem

@RetainedMarker
class SimDataCollector(private val singleSimService: SingleSimService) :
    OnDemandCollector<StaticCollectionItem>() {
    /**
     * Because this override returns SimDataModel, that type must be a subtype of
     * StaticCollectionItem, the type the base class is declared with.
     */
    override fun runCollection(): SimDataModel {
        return singleSimService.collectSimDataModel()
    }

    override fun getFriendlyName(): String = "sim_data"

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableSimDataFeature

    override fun getCollectorID(): CollectorID = CollectorID.SimData
}
