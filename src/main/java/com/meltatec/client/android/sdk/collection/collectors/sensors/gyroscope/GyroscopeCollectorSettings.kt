/*
 * Supplies gyroscope collection settings by reading each one from the configuration repository
 * every time its property is accessed. Nothing is cached here, so each read returns whatever value
 * the repository currently holds.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope

import app.security.Marker4
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings

@Marker4
internal class GyroscopeCollectorSettings constructor(private val configurationRepository: ConfigurationRepository) : InteractionSensorSettings() {

    override val samplePeriod: Long
        get() = this.configurationRepository.getLong(configurationKey = "gyroEventsSamplePeriod")

    override val sensorRegistrationDelay: Int
        get() = this.configurationRepository.getInt(configurationKey = "gyroEventsSensorRegistrationDelay")

    override val isMotionAroundTouch: Boolean
        get() = this.configurationRepository.getBoolean("isMotionAroundTouch")

    /**
     * Unlike the other keys in this class, this key has no gyro prefix.
     */
    override val sensorPrecision: Int
        get() = this.configurationRepository.getInt("sensorsDecimalPrecisionPoints")

    /**
     * This property is not an override, so only callers holding this concrete type, not the
     * InteractionSensorSettings base, can read it.
     */
    val threshold: Double
        get() = this.configurationRepository.getDouble(configurationKey = "gyroEventsThreshold")
}
