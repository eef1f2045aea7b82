/*
 * On-demand collector that reports the device's core count by asking HardwareService for
 * numberOfCores on each runCollection call and wrapping the number in a DeviceCoresModel. The
 * other overrides tie it to the DeviceCores collector ID, the enableCoresFeature config key and
 * the name "cores".
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.device.HardwareService

@RetainedMarker
class DeviceCoresCollector(private val hardwareService: HardwareService) :
        OnDemandCollector<DeviceCoresModel>() {
    /**
     * Nothing is cached here, so each collection queries hardwareService again.
     */
    override fun runCollection(): DeviceCoresModel =
            DeviceCoresModel(hardwareService.numberOfCores())

    override fun getCollectorID(): CollectorID = CollectorID.DeviceCores

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableCoresFeature

    override fun getFriendlyName(): String = "cores"
}
