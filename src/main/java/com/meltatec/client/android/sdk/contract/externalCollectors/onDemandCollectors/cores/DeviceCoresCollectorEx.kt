/*
 * Lets a host app supply the device core count through the abstract collectedItem, which
 * collectItem wraps in the internal DeviceCoresModel. A null item yields null rather than a model.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.cores

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceCoresModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@SuppressWarnings("kotlin:S1176","unused", "kotlin:S2306")
@RetainedMarker
public abstract class DeviceCoresCollectorEx : OnDemandCollectorEx() {

    override fun getFriendlyName(): String = "cores"

    /**
     * Read once per collectItem call. Its deviceCores passes through unchanged, so 8 becomes
     * DeviceCoresModel(8).
     */
    abstract val collectedItem: DeviceCoresModelEx?

    internal override fun collectItem(): DeviceCoresModel? = collectedItem?.let { DeviceCoresModel(it.deviceCores) }

    override fun getCollectorID(): CollectorID = CollectorID.DeviceCores

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableCoresFeature
}
