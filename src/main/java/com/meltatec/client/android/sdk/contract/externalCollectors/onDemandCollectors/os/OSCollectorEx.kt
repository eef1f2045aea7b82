package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.os

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.os.OSModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

/**
 * Collects information about device OS version. Creates an [OSModel] out of an [OSModelEx].
 */
@RetainedMarker
abstract class OSCollectorEx : OnDemandCollectorEx() {

    /**
     * Identity, name and config key are fixed here, so an implementation only has to supply
     * collectedItem.
     */
    override fun getCollectorID(): CollectorID = CollectorID.OS
    override fun getFriendlyName(): String = "os"
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableOSVersionFeature

    /**
     * A function that returns collected item or null.
     * @see [OnDemandCollectorEx.collectItem]
     */
    internal override fun collectItem(): OSModel? {
        // The getter is read once per call; a null result means nothing was collected and is
        // passed on as null.
        return collectedItem?.let { OSModel(it.os) }
    }

    /**
     * The collected data, or null if there is none.
     * Returns an instance of [OSModelEx] which contains only OS version information.
     */
    abstract val collectedItem: OSModelEx?
}
