/*
 * Assembles a DeviceScanner from the DependencyScope: named boolean and analysis settings are
 * packed into a ScanFlags, and six detectors are resolved under the default qualifier. Every
 * lookup result is cast to its expected type, so a binding of another type throws while the
 * scanner is being built.
 */
package scan

import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis

import java.util.EnumSet

import adb.AdbAccessibilityDetector
import adb.AdbDetector
import certificate.VpnCertDetector
import checks.AppCheck
import emulator.EmulatorDetector
import root.RootDetector
import vpn.VpnDetector

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import y.StringKey as NamedQualifier

@Suppress("UNCHECKED_CAST")
object DeviceScannerFactory : (DependencyScope) -> DeviceScanner {
    /**
     * Each call resolves every dependency again and returns a new DeviceScanner.
     */
    override fun invoke(scope: DependencyScope) =
        with(DefaultQualifier) {
            // Settings use NamedQualifier lookups, while detectors use the DefaultQualifier bound
            // by with.
            DeviceScanner(
                ScanFlags(
                    rootDetectorEnabled = scope.get(Boolean::class, NamedQualifier("root_detector_enabled")) as Boolean,
                    emulatorDebugAnalysis = scope.get(EmulatorDebugAnalysis::class, NamedQualifier("emulator_detection_analysis")) as EmulatorDebugAnalysis,
                    monitoredAppEnabled = scope.get(Boolean::class, NamedQualifier("monitored_app_enabled")) as Boolean,
                    apps = EnumSet.noneOf(AppCheck::class.java).apply {
                        // apps starts as an empty EnumSet and gains one AppCheck per enabled
                        // setting; for example, only mock_location_enabled and
                        // vpn_detector_enabled true gives {MOCK_LOCATION, VPN}.
                        if (scope.get(Boolean::class, NamedQualifier("mock_location_enabled")) as Boolean) add(AppCheck.MOCK_LOCATION)
                        // The package_analysis_enabled setting controls AppCheck.SMS.
                        if (scope.get(Boolean::class, NamedQualifier("package_analysis_enabled")) as Boolean) add(AppCheck.SMS)
                        if (scope.get(Boolean::class, NamedQualifier("task_injection_enabled")) as Boolean) add(AppCheck.TASK_INJECTION)
                        if (scope.get(Boolean::class, NamedQualifier("vpn_detector_enabled")) as Boolean) add(AppCheck.VPN)
                    }
                ),
                rootDetector = scope.get(RootDetector::class, this) as RootDetector,
                emulatorDetector = scope.get(EmulatorDetector::class, this) as EmulatorDetector,
                vpnDetector = scope.get(VpnDetector::class, this) as VpnDetector,
                vpnSyriLin = scope.get(VpnCertDetector::class, this) as VpnCertDetector,
                adbDetector = scope.get(AdbDetector::class, this) as AdbDetector,
                adbDetectorAccessibility = scope.get(AdbAccessibilityDetector::class, this) as AdbAccessibilityDetector
            )
        }
}
