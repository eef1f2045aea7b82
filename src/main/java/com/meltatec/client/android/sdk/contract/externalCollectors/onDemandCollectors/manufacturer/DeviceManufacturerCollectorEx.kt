/*
 * Lets code outside the SDK supply the device manufacturer. A subclass provides collectedItem, and
 * collectItem converts it into the SDK's internal DeviceManufacturerModel under a fixed config
 * key, collector ID and friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.manufacturer

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.device.manufacturer.DeviceManufacturerModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.RetainedMarker

@RetainedMarker
abstract class DeviceManufacturerCollectorEx() : OnDemandCollectorEx() {
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDeviceManufacturerFeature

    override fun getCollectorID(): CollectorID = CollectorID.DeviceManufacturer

    override fun getFriendlyName(): String = "device_manufacturer"

    abstract val collectedItem: DeviceManufacturerModelEx?

    internal override fun collectItem(): DeviceManufacturerModel? {
        // A null item from the subclass short-circuits to null, so no model is built.
        val collectedItem = this.collectedItem ?: return null
        return DeviceManufacturerModel(collectedItem.manufacturer)
    }

}
