/*
 * Collects multi-SIM data on demand by handing the whole job to MultiSimService and returning the
 * MultiSimDataModel it builds. The other overrides give the ID, config key and name for this
 * collector.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.collection.StaticCollectionItem

@RetainedMarker
class MultiSimDataCollector(private val multiSimService: MultiSimService) :
    OnDemandCollector<StaticCollectionItem>() {

    /**
     * Kotlin lets an override return a subtype, so this can return MultiSimDataModel where the
     * base type expects StaticCollectionItem.
     */
    override fun runCollection(): MultiSimDataModel {
        return multiSimService.collectMultiSimDataModel()
    }

    override fun getCollectorID(): CollectorID = CollectorID.SimExtData

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableMultiSimDataFeature

    override fun getFriendlyName(): String = "sim_ext_data"
}
