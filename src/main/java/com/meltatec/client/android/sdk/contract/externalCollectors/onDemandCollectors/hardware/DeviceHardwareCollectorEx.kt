/*
 * Turns a DeviceHardwareModelEx from a subclass into the SDK's DeviceHardwareModel on request. The
 * other overrides return fixed values for this collector: a friendly name, a CollectorID and a
 * ConfigKeys entry.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.device.hardware.DeviceHardwareModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@RetainedMarker
abstract class DeviceHardwareCollectorEx: OnDemandCollectorEx() {

    /**
     * The collectedItem getter runs once per call. A null item yields null; otherwise its hardware
     * string is passed into a new DeviceHardwareModel.
     */
    override fun collectItem(): DeviceHardwareModel? = collectedItem?.run { DeviceHardwareModel(hardware) }

    override fun getFriendlyName(): String = "device_hardware"
    override fun getCollectorID(): CollectorID = CollectorID.DeviceHardware
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDeviceHardwareFeature
    abstract val collectedItem: DeviceHardwareModelEx?
}
