package collector

import android.content.Context
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import elnovio.AppThreatScanner
import emulator.EmulatorSettings
import inspection.ThreatType
import java.util.EnumSet
import provider.ProviderImpl
import state.DeviceStateProvider
import syrilin.CertificateDetectorConfig
import state.StateHolder
import state.StateListener
import y.Container
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as Named

/**
 * What one detection reads: the settings, the parts that check root, emulator, identity and
 * apps, the agent's state, the round's emulator state (provider) and, when the certificate
 * detector is on, where its check connects.
 */
class DetectionCollector(
    val configuration: Configuration,
    val emulatorChecker: EmulatorChecker,
    val rootChecker: RootChecker,
    val identityCollector: IdentityCollector,
    val appScanner: AppThreatScanner,
    val stateProvider: Any,
    val provider: Any,
    val certificateCheck: Lazy<CertificateDetectorConfig>?
) {
    class Configuration(
        val emulatorDebugAnalysis: EmulatorDebugAnalysis,
        val rootDetection: Boolean,
        val appAnalysis: Boolean,
        val appScanTypes: EnumSet<ThreatType>
    )

    class EmulatorChecker(val settings: EmulatorSettings, val context: Context)

    class RootChecker(val context: Context)

    class IdentityCollector(val enabled: Boolean, val context: Context, val anonymize: Boolean)
}

/**
 * Builds the collector from the configuration's switches, as scan.ScannerFactory maps them in the
 * other version: root, emulator analysis and the monitored app pass through, and each app check
 * is scanned only when its switch is on.
 */
object DetectionCollectorFactory : (Container) -> DetectionCollector {
    override fun invoke(scope: Container): DetectionCollector {
        fun flag(name: String) = scope.get(Boolean::class, Named(name))
        val context = scope.get(Context::class, DefaultQualifier)
        val scanTypes = EnumSet.noneOf(ThreatType::class.java).apply {
            if (flag("mock_location_enabled")) add(ThreatType.MOCK_LOCATION)
            if (flag("package_analysis_enabled")) add(ThreatType.SMS)
            if (flag("task_injection_enabled")) add(ThreatType.TASK_INJECTION)
            if (flag("vpn_detector_enabled")) add(ThreatType.VPN)
        }
        return DetectionCollector(
            DetectionCollector.Configuration(
                scope.get(EmulatorDebugAnalysis::class, Named("emulator_detection_analysis")),
                flag("root_detector_enabled"),
                flag("monitored_app_enabled"),
                scanTypes
            ),
            // The places the advanced emulator check looks at are not in this version.
            DetectionCollector.EmulatorChecker(EmulatorSettings(emptyList(), emptyList(), emptyList()), context),
            DetectionCollector.RootChecker(context),
            DetectionCollector.IdentityCollector(flag("collect_sensitive_identifiers"), context, flag("hash_sensitive_identifiers")),
            scope.get(AppThreatScanner::class, DefaultQualifier),
            DeviceStateProvider(scope.get(StateListener::class, DefaultQualifier) as StateHolder),
            ProviderImpl(flag("default_enabled")),
            if (flag("certificate_detector_enabled")) lazy { scope.get(CertificateDetectorConfig::class, DefaultQualifier) } else null
        )
    }
}
