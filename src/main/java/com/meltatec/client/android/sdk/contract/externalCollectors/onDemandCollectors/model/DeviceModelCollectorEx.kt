/*
 * Lets code outside the SDK supply the device model. Each collectItem call reads the subclass's
 * collectedItem once and wraps its model string in the SDK's DeviceModelModel, under the
 * device-model config key and collector ID.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.model

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.RetainedMarker

@RetainedMarker
abstract class DeviceModelCollectorEx() : OnDemandCollectorEx() {
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDeviceModelFeature

    override fun getCollectorID(): CollectorID = CollectorID.DeviceModel

    override fun getFriendlyName(): String = "device_model"

    abstract val collectedItem: DeviceModelModelEx?

    internal override fun collectItem(): DeviceModelModel? {
        // Null from the subclass yields null rather than an empty model.
        val collectedItem = this.collectedItem ?: return null
        return DeviceModelModel(
            collectedItem.model
        )
    }

}
