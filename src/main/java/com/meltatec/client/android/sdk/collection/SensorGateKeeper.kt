package com.meltatec.client.android.sdk.collection

/**
 * Lets one sample of each sensor type through per sample period.
 */
class SensorGateKeeper {
    private val lastSampleNanos = HashMap<Int, Long>()

    @Synchronized
    fun shouldRecord(sensorType: Int, timestampNanos: Long, samplePeriodMillis: Long): Boolean {
        val last = lastSampleNanos[sensorType]
        if (last != null && timestampNanos - last < samplePeriodMillis * 1_000_000) return false
        lastSampleNanos[sensorType] = timestampNanos
        return true
    }
}
