/*
 * Holds the scan settings passed to DeviceScanner, including the set of enabled AppCheck values.
 */
package scan

import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis

import java.util.EnumSet

import checks.AppCheck

data class ScanFlags(
    val rootDetectorEnabled: Boolean,
    val emulatorDebugAnalysis: EmulatorDebugAnalysis,
    val monitoredAppEnabled: Boolean,
    val apps: EnumSet<AppCheck>
)
