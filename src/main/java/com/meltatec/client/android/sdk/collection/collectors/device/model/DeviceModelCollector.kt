/*
 * An on-demand collector that reads the model string from the injected BuildInfo wrapper and wraps
 * it in a DeviceModelModel. The collector ID, config key and friendly name bind it to the
 * DeviceModel slot.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.model

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo

/**
 * Collector to extract device model name.
 *
 * @property buildInfo SDK abstraction for build properties
 */
@RetainedMarker
class DeviceModelCollector(
        private val buildInfo: BuildInfo) : OnDemandCollector<DeviceModelModel>() {

    override fun getCollectorID(): CollectorID = CollectorID.DeviceModel

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDeviceModelFeature

    override fun getFriendlyName(): String = "device_model"

    /**
     * Reads buildInfo.model on every call, so the value reflects the build properties at
     * collection time, not at construction.
     */
    override fun runCollection() = DeviceModelModel(buildInfo.model)

}
