package report

import eventdata.EmulatorEventData

data class BasicEmulator(val browser: String, val device: String, val os: String)

data class AdvancedEmulator(
    val signals: List<String>,
    val summary: Map<String, String>,
    val details: List<String>,
    val notes: List<String>
)

/**
 * What the emulator checks found.
 */
data class EmulatorReport(
    val isEmulated: Boolean,
    val basicEmulator: BasicEmulator?,
    val advancedEmulator: AdvancedEmulator?
) : EmulatorEventData

/**
 * Telephony ids of the device (hashed when asked) and its Wi-Fi MAC address.
 */
data class DeviceIdentity(val macAddress: String, val first: String?, val second: String?, val third: String?)

data class DeviceReport(
    val isRooted: Boolean?,
    val identity: DeviceIdentity?,
    val emulatorEnabled: Boolean,
    val emulatorResult: Any?,
    val advancedEmulator: emulator.AdvancedEmulatorResult?,
    val appInfo: apps.App?
)

data class StatusReport(val enabled: Boolean, val state: Any?, val scanResult: l0.ScanTarget?, val error: String?)
