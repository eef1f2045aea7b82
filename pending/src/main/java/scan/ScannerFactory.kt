/*
 * Assembles a Scanner from the dependency container. Named configuration values become a ScanFlags
 * bundle, and the package collector and five detectors (root, mock location, VPN, emulator and
 * debugger) come from default-qualified lookups. Every lookup runs on each invoke, so each Scanner
 * gets the values the container holds when it is built.
 */
package scan

import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import y.StringKey as NamedQualifier
import emulator.DebuggerDetector
import emulator.EmulatorDetector
import features.MonitoredFeature
import java.util.EnumSet
import kotlin.jvm.internal.Lambda
import location.MockLocationDetector
import packageinfo.PackageInfoCollector
import root.RootDetector
import vpn.VpnDetector

internal object ScannerFactory : Lambda<Scanner>(1), (DependencyScope) -> Scanner {
    override fun invoke(provider: DependencyScope): Scanner {
        // The root, emulator and debug analysis, and monitored-app settings go straight into
        // ScanFlags, unlike the per-feature switches collected below.
        val rootDetectorEnabled = provider.get(Boolean::class, NamedQualifier("root_detector_enabled"))
        val emulatorDebugAnalysis = provider.get(EmulatorDebugAnalysis::class, NamedQualifier("emulator_detection_analysis"))
        val monitoredAppEnabled = provider.get(Boolean::class, NamedQualifier("monitored_app_enabled"))

        // Only features switched on in the configuration are scanned.
        val apps = EnumSet.noneOf(MonitoredFeature::class.java).apply {
            // The set starts empty and each true flag adds one feature, so if all four flags are
            // false the set is empty rather than null.
            if (provider.get(Boolean::class, NamedQualifier("mock_location_enabled"))) add(MonitoredFeature.MOCK_LOCATION)
            if (provider.get(Boolean::class, NamedQualifier("package_analysis_enabled"))) add(MonitoredFeature.SMS)
            if (provider.get(Boolean::class, NamedQualifier("task_injection_enabled"))) add(MonitoredFeature.TASK_INJECTION)
            if (provider.get(Boolean::class, NamedQualifier("vpn_detector_enabled"))) add(MonitoredFeature.VPN)
        }

        // ScanFlags takes the three values in the order they were read, followed by the feature
        // set.
        return Scanner(ScanFlags(rootDetectorEnabled, emulatorDebugAnalysis, monitoredAppEnabled,
                apps),
            provider.get(PackageInfoCollector::class, DefaultQualifier),
            provider.get(RootDetector::class, DefaultQualifier),
            provider.get(MockLocationDetector::class, DefaultQualifier),
            provider.get(VpnDetector::class, DefaultQualifier),
            provider.get(EmulatorDetector::class, DefaultQualifier),
            provider.get(DebuggerDetector::class, DefaultQualifier))
    }
}
