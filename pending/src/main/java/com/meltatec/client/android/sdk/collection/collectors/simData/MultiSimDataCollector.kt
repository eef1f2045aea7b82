package com.meltatec.client.android.sdk.collection.collectors.simData

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.collection.StaticCollectionItem

@RetainedMarker
class MultiSimDataCollector(private val multiSimService: MultiSimService) :
    OnDemandCollector<StaticCollectionItem>() {

    override fun runCollection(): MultiSimDataModel {
        return multiSimService.collectMultiSimDataModel()
    }

    override val collectorID: CollectorID
        get() = CollectorID.SimExtData

    override val configKey: ConfigKeys
        get() = ConfigKeys.enableMultiSimDataFeature

    override val friendlyName: String
        get() = "sim_ext_data"
}
