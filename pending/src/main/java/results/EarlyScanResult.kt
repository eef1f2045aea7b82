/*
 * Holds the root, telephony and emulator findings plus an optional monitored app. On resolve it
 * splits them into two signals aimed at the same target, and it is always selected through
 * DeviceSelector.
 */
package results

import apps.AppInfo
import emulator.AdvancedEmulatorResult
import emulator.BasicEmulatorResult
import routing.SignalTarget
import routing.TargetedSignal
import scan.ScanResult
import selector.DeviceSelector
import signals.EmulatorSignal
import signals.RootTelephonySignal

data class EarlyScanResult(
    val isRooted: Boolean?,
    val telephony: TelephonyResult?,
    val isEmulated: Boolean,
    val basicEmulator: BasicEmulatorResult?,
    val advancedEmulator: AdvancedEmulatorResult?,
    val monitoredApp: AppInfo?
) : ScanResult {

    /**
     * Always yields exactly two signals in a fixed order: the root and telephony one first, then
     * the emulator one, with isEmulated passed into both.
     */
    override fun resolve(query: SignalTarget) = listOf(
        TargetedSignal(query, RootTelephonySignal(isRooted, telephony, isEmulated, monitoredApp)),
        TargetedSignal(query, EmulatorSignal(isEmulated, basicEmulator, advancedEmulator))
    )
    override fun getSelector() = DeviceSelector
}
