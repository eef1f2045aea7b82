package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.sensorList

import app.security.RetainedMarker

/**
 * A public model that contains list of available sensors on device.
 * @param [sensorList] [List] of sensor that device supports.
 */
@RetainedMarker
data class SensorListModelEx(
    val sensorList: List<String>
)
