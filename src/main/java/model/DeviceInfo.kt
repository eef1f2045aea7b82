package model

/**
 * What the agent reports about the device.
 */
data class DeviceInfo(
    val deviceModel: String,
    val osVersion: String,
    val deviceName: String,
    val secureSetting: String,
    val manufacturer: String,
    val serialNumber: String,
    val manufacturerLabel: String,
    val configuration: String,
    val globalSettingEnabled: Boolean
)
