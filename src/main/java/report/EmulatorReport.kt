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
