package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings

class AccelerometerCollectorSettings(private val configurationRepository: ConfigurationRepository) : InteractionSensorSettings() {
    override val samplePeriod: Long get() = configurationRepository.getLong("accelerometerEventsSamplePeriod")
    override val sensorRegistrationDelay: Int get() = configurationRepository.getInt("accelerometerEventsSensorRegistrationDelay")
    override val isMotionAroundTouch: Boolean get() = configurationRepository.getBoolean("isMotionAroundTouch")
    override val sensorPrecision: Int get() = configurationRepository.getInt("sensorsDecimalPrecisionPoints")
    val threshold: Double get() = configurationRepository.getDouble("accelerometerEventsThreshold")
}
