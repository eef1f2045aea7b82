package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.sensorList

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist.SensorListModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

/**
 * Collects a list of available sensors on device. Returns a [SensorListModel] as an object.
 */
@RetainedMarker
abstract class SensorListCollectorEx : OnDemandCollectorEx() {

    /**
     * Identity, name and config key are fixed here; implementations supply only collectedItem.
     */
    override fun getCollectorID(): CollectorID = CollectorID.SensorList

    override fun getFriendlyName(): String = "sensor_list"

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isSensorList

    /**
     * A function that returns collected item or null.
     * @see [OnDemandCollectorEx.collectItem]
     */
    internal override fun collectItem(): SensorListModel? {
        // collectedItem is read once per call. Null means no sensor data, while an empty list
        // still produces a SensorListModel, so "no sensors" and "nothing collected" stay distinct.
        return collectedItem?.let { SensorListModel(it.sensorList) }
    }

    /**
     * A variable that represents a list of available sensors on device.
     * Returns an instance of [SensorListModelEx] which contains a list of available sensors on device.
     */
    abstract val collectedItem: SensorListModelEx?
}
