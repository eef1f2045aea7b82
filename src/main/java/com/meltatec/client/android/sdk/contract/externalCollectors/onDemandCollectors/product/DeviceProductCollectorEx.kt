package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.product

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.device.product.DeviceProductModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

/**
 * Collects device product name. Creates a [DeviceProductModel] out of a [DeviceProductModelEx].
 */
@RetainedMarker
abstract class DeviceProductCollectorEx : OnDemandCollectorEx() {

    /**
     * These three values are fixed here, so an implementation only has to supply collectedItem.
     */
    override fun getCollectorID(): CollectorID = CollectorID.DeviceProduct
    override fun getFriendlyName(): String = "device_product"
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDeviceProductFeature

    /**
     * A function that returns collected item or null.
     * @see [OnDemandCollectorEx.collectItem]
     */
    internal override fun collectItem(): DeviceProductModel? {
        // collectedItem is read once per call; when it is null the collector reports nothing
        // instead of an empty product name, and otherwise only the product string is carried over.
        return collectedItem?.let { DeviceProductModel(it.product) }
    }

    /**
     * The collected data, or null if there is none.
     * Returns an instance of [DeviceProductModelEx] which contains only product name.
     */
    abstract val collectedItem: DeviceProductModelEx?
}
