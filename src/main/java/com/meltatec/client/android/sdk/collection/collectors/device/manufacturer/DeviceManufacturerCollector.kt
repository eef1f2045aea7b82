/*
 * Supplies the device manufacturer on request. runCollection copies the value from BuildInfo into
 * a DeviceManufacturerModel. The collector ID, config key and friendly name let the
 * OnDemandCollector base identify and gate it.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.manufacturer

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo
import app.security.RetainedMarker

/**
 * Collects and returns the build's manufacturer info.
 * @param buildInfo Utility wrapper for looking up Build info.
 */
@RetainedMarker
internal class DeviceManufacturerCollector(
    private val buildInfo: BuildInfo,
) : OnDemandCollector<DeviceManufacturerModel>() {

    override fun getCollectorID() = CollectorID.DeviceManufacturer

    override fun getConfigKey() = ConfigKeys.enableDeviceManufacturerFeature

    /**
     * Lower-case, underscore-joined label that follows the same pattern as the other device
     * collectors.
     */
    override fun getFriendlyName() = "device_manufacturer"

    /**
     * Reads the wrapper afresh on every call, so the result always reflects the current BuildInfo
     * value.
     */
    override fun runCollection() = DeviceManufacturerModel(
        manufacturer = buildInfo.manufacturer,
    )
}
