/*
 * Adds value precision and a motion-around-touch flag to the base sensor settings.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors

import app.security.Marker4

@Marker4
abstract class InteractionSensorSettings: SensorCollectorSettings() {
    abstract val sensorPrecision: Int
    abstract val isMotionAroundTouch: Boolean
}
