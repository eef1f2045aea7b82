package human

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

/**
 * Listens to the motion, proximity and light sensors while started, and keeps what a person
 * holding the device would cause.
 */
class SensorRecorder(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(SensorManager::class.java)
    private val last = HashMap<Int, FloatArray>()
    var hasAccelerationChanged: Boolean? = null
    var hasRotationChanged: Boolean? = null
    var isDeviceCloseToSurface: Boolean? = null
    var isEnvironmentDark: Boolean? = null

    fun start() {
        val manager = sensorManager ?: return
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_PROXIMITY, Sensor.TYPE_LIGHT)) {
            manager.getDefaultSensor(type)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> hasAccelerationChanged = changed(event.sensor.type, values) || hasAccelerationChanged == true
            Sensor.TYPE_GYROSCOPE -> hasRotationChanged = values.any { abs(it) > 0.01f } || hasRotationChanged == true
            Sensor.TYPE_PROXIMITY -> isDeviceCloseToSurface = values[0] < event.sensor.maximumRange
            Sensor.TYPE_LIGHT -> isEnvironmentDark = values[0] < 10f
        }
    }

    private fun changed(type: Int, values: FloatArray): Boolean {
        val before = last.put(type, values.copyOf()) ?: return false
        return values.indices.any { abs(values[it] - before[it]) > 0.1f }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}

class HumanDetector(val recorder: SensorRecorder)
