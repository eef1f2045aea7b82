package report

import eventdata.EmulatorEventData
import eventdata.LifecycleEventData
import signal.Signal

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
) : Signal {
    /**
     * The emulator findings, as the dispatcher sends them: emulated when the detection ran and the
     * basic check found a result.
     */
    override fun eventData() = EmulatorReport(
        emulatorEnabled && emulatorResult != null,
        emulatorResult as? BasicEmulator,
        advancedEmulator?.let {
            AdvancedEmulator(
                it.files.map { file -> file.path },
                if (it.operatorName.isEmpty()) emptyMap() else mapOf("operator_name" to it.operatorName),
                it.properties,
                listOf(it.processLine).filter(String::isNotEmpty)
            )
        }
    )
}

/**
 * The end of a detection round: the agent's state, and the error that stopped the round, if one
 * did; sent as the round's lifecycle values.
 */
data class StatusReport(val enabled: Boolean, val state: Any?, val scanResult: l0.ScanTarget?, val error: String?) : Signal {
    override fun eventData() = LifecycleEventData(
        listOfNotNull("state" to state.toString(), "enabled" to enabled.toString(), error?.let { "error" to it }).toMap()
    )
}
