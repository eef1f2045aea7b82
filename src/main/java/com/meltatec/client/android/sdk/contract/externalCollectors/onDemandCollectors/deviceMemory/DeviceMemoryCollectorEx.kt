/*
 * Lets a host app supply device memory through the abstract collectedItem, which collectItem turns
 * into the internal DeviceMemoryModel, or into null when the host returns null.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.deviceMemory

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceMemoryModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@SuppressWarnings("kotlin:S1176","unused", "kotlin:S2306")
@RetainedMarker
public abstract class DeviceMemoryCollectorEx : OnDemandCollectorEx() {
    override fun getFriendlyName(): String = "device_memory"

    /**
     * Read once per collectItem call through ?.let. The Double deviceMemory is copied unchanged,
     * so whatever unit the host uses carries through.
     */
    abstract val collectedItem: DeviceMemoryModelEx?

    internal override fun collectItem(): DeviceMemoryModel? = collectedItem?.let { DeviceMemoryModel(it.deviceMemory) }

    override fun getCollectorID(): CollectorID = CollectorID.DeviceMemory

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableMemoryFeature
}
