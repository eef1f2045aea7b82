package com.meltatec.client.android.sdk.collection

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Handler
import com.meltatec.android.commonsdk.backend.CollectionItem
import com.meltatec.android.commonsdk.collection.DataQueue
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.events.EventsSubscriber

/**
 * A sensor collector. Samples pass the gate keeper's sample period; with motion around touch on,
 * they are kept in the history buffer instead of being queued for sending.
 */
abstract class InteractionRelativeSensorEvent<T : CollectionItem>(
    private val historyBuffer: DataQueue,
    private val sensorService: SensorService,
    private val sensorGateKeeper: SensorGateKeeper,
    private val sensorThreadHandler: Handler,
    protected val utils: Utils,
    protected val eventsSubscriber: EventsSubscriber,
    private val settings: InteractionSensorSettings
) : ContinuousCollector<T>(), SensorEventListener {

    protected var sensorPrecision = settings.sensorPrecision

    abstract fun getSensorFriendlyName(): String

    abstract fun getSensorType(): Int

    abstract fun getSensorTypeString(): String

    abstract fun handleSensorChange(event: SensorEvent)

    override fun configure(configurationRepository: ConfigurationRepository) {
        sensorPrecision = settings.sensorPrecision
    }

    open fun shouldRecordSample(event: SensorEvent): Boolean =
        sensorGateKeeper.shouldRecord(getSensorType(), event.timestamp, settings.samplePeriod)

    protected fun addToBuffer(item: T) {
        if (settings.isMotionAroundTouch) historyBuffer.enqueue(item) else addToQueue(item)
    }

    override fun start() {
        if (!sensorService.registerListener(this, getSensorType(), settings.sensorRegistrationDelay, sensorThreadHandler)) {
            Log.logger.warning("${getSensorFriendlyName()} sensor is not available")
        }
    }

    override fun stop() {
        sensorService.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        try {
            if (shouldRecordSample(event)) handleSensorChange(event)
        } catch (t: Throwable) {
            Log.logger.error("An error has occurred while collecting ${getSensorFriendlyName()} events", t)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
