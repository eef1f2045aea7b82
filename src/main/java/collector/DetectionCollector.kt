package collector

import android.content.Context
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import elnovio.AppThreatScanner
import emulator.EmulatorSettings
import inspection.ThreatType
import java.util.EnumSet

/**
 * What one detection reads: the settings, and the parts that check root, emulator, identity and
 * apps.
 */
class DetectionCollector(
    val configuration: Configuration,
    val emulatorChecker: EmulatorChecker,
    val rootChecker: RootChecker,
    val identityCollector: IdentityCollector,
    val appScanner: AppThreatScanner,
    val stateProvider: Any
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
