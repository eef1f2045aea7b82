/*
 * Supplies the orientation collector's tuning values, each read from the configuration repository
 * by key. The getters have no backing field, so every access performs a fresh lookup and picks up
 * whatever the repository holds at that moment.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation

import app.security.Marker4
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings

@Marker4
class OrientationCollectorSettings(private val configurationRepository: ConfigurationRepository) : InteractionSensorSettings() {
    override val samplePeriod: Long get() = configurationRepository.getLong("orientationEventsSamplePeriod")
    /**
     * Unlike the other three keys, this one has no orientation prefix.
     */
    override val sensorPrecision: Int get() = configurationRepository.getInt("sensorsDecimalPrecisionPoints")
    override val sensorRegistrationDelay: Int get() = configurationRepository.getInt("orientationEventsSensorRegistrationDelay")
    override val isMotionAroundTouch: Boolean get() = configurationRepository.getBoolean("isMotionAroundTouch")
}
