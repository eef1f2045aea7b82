/*
 * Supplies proximity sampling settings from the configuration repository. It extends
 * SensorCollectorSettings rather than the interaction variant, so it overrides only the period and
 * delay, and each access performs a fresh lookup.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity

import app.security.Marker4
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.collection.collectors.sensors.SensorCollectorSettings

@Marker4
class ProximityCollectorSettings(private val configurationRepository: ConfigurationRepository) : SensorCollectorSettings() {
    override val samplePeriod: Long get() = configurationRepository.getLong("proximityEventsSamplePeriod")
    override val sensorRegistrationDelay: Int get() = configurationRepository.getInt("proximityEventsSensorRegistrationDelay")
}
