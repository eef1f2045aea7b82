package com.meltatec.client.android.sdk.collection

import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler

class SensorService(private val sensorManager: SensorManager) {
    fun getSupportedSensors(): List<String> = sensorManager.getSensorList(android.hardware.Sensor.TYPE_ALL).map { it.name }

    /**
     * False when the device has no sensor of that type.
     */
    fun registerListener(listener: SensorEventListener, sensorType: Int, samplingPeriodUs: Int, handler: Handler): Boolean {
        val sensor = sensorManager.getDefaultSensor(sensorType) ?: return false
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs, handler)
    }

    fun unregisterListener(listener: SensorEventListener) {
        sensorManager.unregisterListener(listener)
    }
}
