/*
 * Turns accelerometer events into AccelerometerEventModel entries in the history buffer, keeping
 * only readings that differ enough from the previous one. It gives its
 * InteractionRelativeSensorEvent base the sensor type and names, rejects events without exactly
 * three values, and measures the change between consecutive readings. The threshold is copied from
 * the settings at construction and again each time configure runs. A second start without a stop
 * throws.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Handler
import app.security.Marker4
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.DataQueue
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.InteractionRelativeSensorEvent
import com.meltatec.client.android.sdk.collection.SensorGateKeeper
import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.events.EventsSubscriber
import kotlin.math.pow
import kotlin.math.sqrt

@Marker4
class AccelerometerCollector(
        sensorService: SensorService,
        sensorThreadHandler: Handler,
        sensorGateKeeper: SensorGateKeeper,
        historyBuffer: DataQueue,
        utils: Utils,
        eventsSubscriber: EventsSubscriber,
        private val accelerometerSettings: AccelerometerCollectorSettings) :
        InteractionRelativeSensorEvent<AccelerometerEventModel>(
                historyBuffer,
                sensorService,
                sensorGateKeeper,
                sensorThreadHandler,
                utils,
                eventsSubscriber,
                accelerometerSettings) {
    /**
     * Minimum Euclidean distance between consecutive readings for a sample to be buffered.
     */
    private var threshold = accelerometerSettings.threshold
    /**
     * These hold the previous reading and are updated on every event, even one that is not
     * buffered, so the distance is measured against the reading just before, not the last one
     * recorded. Because they start at zero, the first distance is the full vector length, e.g. (0,
     * 0, 9.8) gives 9.8.
     */
    private var lastX = 0.0
    private var lastY = 0.0
    private var lastZ = 0.0

    @Synchronized
    override fun configure(configurationRepository: ConfigurationRepository) {
        super.configure(configurationRepository)

        // The threshold is read again after the base configure, so the collector uses the value
        // the settings expose once configuration has run.
        threshold = accelerometerSettings.threshold
    }

    override fun getCollectorID(): CollectorID = CollectorID.AccelerometerEvents

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isAccelerometerEvents

    override fun getFriendlyName(): String = "accelerometerEvents"

    override fun getSensorFriendlyName(): String = "Accelerometer"

    override fun getSensorType(): Int = Sensor.TYPE_ACCELEROMETER

    override fun getSensorTypeString(): String = "android.sensor.accelerometer"

    override fun handleSensorChange(event: SensorEvent) {
        val x = event.values[0].toDouble()
        val y = event.values[1].toDouble()
        val z = event.values[2].toDouble()

        // Example: previous (0, 0, 9.8) and current (0.3, 0.4, 9.8) give dSquared 0.25 and d 0.5,
        // so a threshold of 0.5 keeps the sample.
        val dSquared = (x - lastX).pow(2) + (y - lastY).pow(2) + (z - lastZ).pow(2)
        val d = sqrt(dSquared)
        lastX = x; lastY = y; lastZ = z

        // Truncation to sensorPrecision applies only to the stored values; the threshold test uses
        // the full-precision readings.
        val truncX = utils.truncate(x, sensorPrecision)
        val truncY = utils.truncate(y, sensorPrecision)
        val truncZ = utils.truncate(z, sensorPrecision)

        // Only record samples that moved at least the threshold distance since the previous reading
        if (d >= threshold) {
            // Read once, so the model gets a single snapshot of the event ID.
            val currentEventId = currentEventId

            addToBuffer(
                    AccelerometerEventModel(
                            contextIDCache.get(),
                            currentEventId,
                            utils.upTimeToEpoch(event.timestamp),
                            truncX,
                            truncY,
                            truncZ))
        }
    }

    /**
     * Adds a check for exactly three values, the three indices that handleSensorChange reads, on
     * top of the base class checks.
     */
    override fun shouldRecordSample(event: SensorEvent): Boolean =
            super.shouldRecordSample(event) && event.values.size == 3

    override fun start() {
        // A second start without a stop in between is logged and then rejected with
        // InvalidOperationException.
        if (isStarted) {
            val message = "Accelerometer events collector is already started. Aborting the start operation."

            Log.logger.error(message)

            throw InvalidOperationException(message)
        }

        super.start()

        // Set only after super.start returns, so if it throws, the collector still counts as
        // stopped.
        isStarted = true
    }

    override fun stop() {
        // There is no started check, so stopping a collector that is already stopped still calls
        // super.stop.
        super.stop()

        isStarted = false
    }
}
