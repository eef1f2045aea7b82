/*
 * Declares the sample period and registration delay that each sensor collector's settings supply.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors

import app.security.Marker4

@Marker4
abstract class SensorCollectorSettings {
    abstract val samplePeriod: Long
    abstract val sensorRegistrationDelay: Int
}
