/*
 * Fetches the names of the sensors that SensorService reports as supported and wraps them in a
 * SensorListModel each time runCollection is called. The other overrides give the name, config key
 * and ID that identify this collector.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.collection.SensorService

@RetainedMarker
class SensorListCollector(private var sensorService: SensorService) :
    OnDemandCollector<SensorListModel>() {

    override fun getFriendlyName(): String = "sensor_list"

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isSensorList

    override fun getCollectorID(): CollectorID = CollectorID.SensorList

    override fun runCollection(): SensorListModel {
        // The list goes into the model unchanged, so an empty list from the service gives a model
        // with an empty array.
        val sensorList = sensorService.getSupportedSensors()
        return SensorListModel(sensorList)
    }
}
