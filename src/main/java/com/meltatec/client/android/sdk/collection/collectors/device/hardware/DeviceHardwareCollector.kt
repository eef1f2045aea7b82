/*
 * Supplies the device hardware name on request. runCollection copies it from BuildInfo into a
 * DeviceHardwareModel. The ID, config key and friendly name let the OnDemandCollector base
 * identify and gate this collector.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.hardware

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo
import app.security.RetainedMarker

/**
 * Collects and returns the build's hardware.
 * @param buildInfo Utility wrapper for looking up Build info.
 */
@RetainedMarker
internal class DeviceHardwareCollector(
    private val buildInfo: BuildInfo,
) : OnDemandCollector<DeviceHardwareModel>() {

    override fun getCollectorID() = CollectorID.DeviceHardware

    override fun getConfigKey() = ConfigKeys.enableDeviceHardwareFeature

    override fun getFriendlyName() = "device_hardware"

    /**
     * Builds a new model on each call from the current wrapper value, keeping no state between
     * collections.
     */
    override fun runCollection() = DeviceHardwareModel(
        hardware = buildInfo.hardware,
    )
}
