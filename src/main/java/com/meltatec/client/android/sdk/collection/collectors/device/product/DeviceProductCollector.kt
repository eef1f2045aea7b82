/*
 * Reads the product value from the injected BuildInfo wrapper and returns it as a
 * DeviceProductModel each time the collector runs. It identifies itself by the DeviceProduct ID,
 * the enableDeviceProductFeature config key and the name device_product.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product

import app.security.Marker4
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo

@Marker4
class DeviceProductCollector(private val buildInfo: BuildInfo) : OnDemandCollector<DeviceProductModel>() {
    override fun getCollectorID(): CollectorID {
        return CollectorID.DeviceProduct
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableDeviceProductFeature
    }

    override fun getFriendlyName(): String {
        return "device_product"
    }

    /**
     * Builds a new model on every call and keeps no state in the collector.
     */
    override fun runCollection(): DeviceProductModel {
        return DeviceProductModel(buildInfo.product)
    }
}
