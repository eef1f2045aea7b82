/*
 * Reads the device RAM figure from HardwareService on demand, rounds it up to a power of two,
 * scales it down by 1024², and returns it as a DeviceMemoryModel, gated by the memory feature
 * config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.device.HardwareService
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.pow

@RetainedMarker
class MemoryCollector(private val hardwareService: HardwareService) :
    OnDemandCollector<DeviceMemoryModel>() {
    override fun getCollectorID(): CollectorID {
            return CollectorID.DeviceMemory
        }


    override fun getConfigKey(): ConfigKeys {
            return ConfigKeys.enableMemoryFeature
        }

    override fun getFriendlyName(): String {
            return "device_memory"
        }

    override fun runCollection(): DeviceMemoryModel {
        val ramSize: Double = hardwareService.ram
        // Round up to the next power of two, then divide by 1024^2
        val ramRounded: Double =
            if (ramSize >= 0.0) 2.0.pow(ceil(ln(ramSize) / ln(2.0))) / 1024.0.pow(2.0) else 0.0

        return DeviceMemoryModel(ramRounded)
    }
}
