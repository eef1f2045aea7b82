package com.meltatec.android.commonsdk.configuration

import com.meltatec.android.commonsdk.collection.ConfigKeys
import org.json.JSONObject

/**
 * Settings by key: the defaults below, overwritten by the configuration that the server answers with.
 * Every collector's config key is on by default.
 */
class ConfigurationRepository {
    private val values = HashMap<String, Any>().apply {
        ConfigKeys.values().forEach { put(it.name, true) }
        put("enableGlobalTouchCollectionMode", false)
        put("isMotionAroundTouch", false)
        put("touchSizePrecision", 4)
        put("sensorsDecimalPrecisionPoints", 4)
        for (sensor in listOf("accelerometer", "gyro", "orientation", "proximity")) {
            put("${sensor}EventsSamplePeriod", 100L)
            put("${sensor}EventsSensorRegistrationDelay", 20000)
            put("${sensor}EventsThreshold", 0.3)
        }
        put("bluetoothNameTruncationLength", 8)
        put("displaysNameTruncationLength", 8)
        put("ssidTruncationLength", 8)
        put("wupDispatchRate", 5000L)
    }

    @Synchronized
    fun update(configuration: JSONObject) {
        configuration.keys().forEach { values[it] = configuration.get(it) }
    }

    @Synchronized
    fun getInt(configurationKey: String): Int = (values[configurationKey] as Number).toInt()

    @Synchronized
    fun getLong(configurationKey: String): Long = (values[configurationKey] as Number).toLong()

    @Synchronized
    fun getDouble(configurationKey: String): Double = (values[configurationKey] as Number).toDouble()

    @Synchronized
    fun getBoolean(configurationKey: String): Boolean = values[configurationKey] == true
}
